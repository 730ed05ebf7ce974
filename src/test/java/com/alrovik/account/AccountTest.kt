package com.alrovik.account

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.AppTest
import com.alrovik.R
import com.alrovik.data.model.User
import com.alrovik.data.network.NetworkInterceptor
import com.alrovik.ui.base.Application
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/** Account-area tests start from a user signed up through the stand-in's own route. */
abstract class AccountTest : AppTest() {

    /** Signs a user up on the stand-in and stores it (tokens included) as the app's logged-in user. */
    fun signedIn(first: String = "Ann", last: String = "Lee", phone: String = ""): User = stored(signUp(first, last, phone))

    /** Stores the user as the app's logged-in user near SW1A 1AA. */
    fun stored(user: User): User {
        // Throws if the app has not set up its preferences.
        val prefs = Application.myPreferences!!
        prefs.saveLoggedInUser(user)
        // Country and postcode are stored with the user, so the app starts past location
        // selection.
        prefs.saveSelectedCountry("UK")
        prefs.saveCurrentPostcode(theMall)
        return user
    }

    /** Signs a user up on the stand-in; the app keeps the tokens of its stored user. */
    fun signUp(first: String, last: String = "", phone: String = "", referredBy: String = ""): User {
        val prefs = Application.myPreferences!!
        // Signing up through the app's interceptor replaces the stored tokens with the new user's,
        // so they are saved here and put back afterwards.
        val tokens = prefs.headerTokens
        // nanoTime keeps usernames unique on a server that lives for the whole class.
        val form = FormBody.Builder().add("username", "u${System.nanoTime()}@mail.test").add("password", "secret1")
            .add("first_name", first).add("last_name", last).add("phone_number", phone)
            .add("referred_by", referredBy).build()
        val user = Gson().fromJson(call(Request.Builder().url(server.baseUrl() + "alrovik/users/signup").post(form).build()), User::class.java)
        // With no stored user, the new user's tokens stay, which is how signedIn gets its tokens.
        if (tokens.isNotEmpty()) prefs.saveHeaderTokens(tokens["x-token"], tokens["x-refresh-token"])
        return user
    }

    /** Posts a form to the stand-in as the stored user, the way the app's client does; returns the body. */
    fun post(path: String, vararg fields: Pair<String, String>): String {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        return call(Request.Builder().url(server.baseUrl() + path).post(form).build())
    }

    fun get(path: String): String = call(Request.Builder().url(server.baseUrl() + path).build())

    /** Posts a form and answers the HTTP code and body, whatever the outcome. */
    fun attempt(path: String, vararg fields: Pair<String, String>): Pair<Int, String> {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        // Sent without the app's interceptor and without a success check, so failing answers come
        // back as code and body.
        return OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path).post(form).build()).execute()
            .use { it.code to it.body!!.string() }
    }

    private fun call(request: Request): String =
        OkHttpClient.Builder().addInterceptor(NetworkInterceptor()).build().newCall(request).execute().use {
            // Fails with the URL, code and body of the answer.
            check(it.isSuccessful) { "${request.url}: ${it.code} ${it.body?.string()}" }
            it.body!!.string()
        }

    /** Launches the app as the stored user and opens a bottom-bar tab. */
    fun openTab(id: Int) {
        launch()
        // Waits for the homepage so the bottom bar exists; tab ids equal their destination ids.
        awaitDestination(R.id.homepage)
        activity.findViewById<View>(id).performClick()
        awaitDestination(id)
    }


    /** A dialog fragment the screens show on the activity's own fragment manager. */
    fun activityDialog(): DialogFragment? = activity.supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }

    /** Lays a list out and returns its rows. */
    fun rows(list: RecyclerView): List<View> {
        // measure(0, 0) is unspecified in both directions; a 1000x4000 px layout binds enough rows
        // for the checks.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The row of a list that shows [text] in one of its text views. */
    fun row(listId: Int, text: String): View {
        val list = find<RecyclerView>(listId)
        try {
            // Rows are laid out again on each poll, while the adapter fills from the server.
            await("row $text") { rows(list).any { texts(it).contains(text) } }
        } catch (e: AssertionError) {
            // On timeout the message lists the rows' texts.
            throw AssertionError("${e.message} in ${rows(list).map { texts(it) }}")
        }
        return rows(list).first { texts(it).contains(text) }
    }

    /**
     * Unlike AppTest's version, this includes hidden views, so a row matches on texts it is not
     * showing.
     */
    override fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens an entry of the profile hub's menu. */
    fun openProfileItem(title: String, destination: Int) {
        openTab(R.id.profile)
        // Only the row's card takes the click.
        row(R.id.rvProfile, title).findViewById<View>(R.id.cvProfileMenu).performClick()
        awaitDestination(destination)
    }

    /** Clicks a view of the dialog the app showed last (its own alert dialogs). */
    fun clickInDialog(id: Int) {
        // Reads the latest dialog from ShadowDialog, which finds alert dialogs that no fragment
        // manager lists.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
