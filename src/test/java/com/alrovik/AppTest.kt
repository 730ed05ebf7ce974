package com.alrovik

import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.alrovik.data.model.Postcode
import com.alrovik.stub.StubServer
import com.alrovik.ui.base.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Base of the job tests: the backend stand-in runs in-process on a free loopback port, the app is
 * pointed at it through alrovik.base_url, and each test launches MainActivity as its host does.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system choose a free port; baseUrl() reports the real one.
            server = StubServer.start(0)
            // Set once per class, before any test launches the app.
            System.setProperty("alrovik.base_url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // One server per test class, stopped after its last test.
            server.stop()
        }
    }

    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    @Before
    fun online() {
        // Runs before each test, so the app starts with a network that reports Wi-Fi transport.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Ends the test's activity as the system would, so that its receivers don't outlive the test. */
    @After
    fun finishActivity() {
        // Tests that never called launch(), or failed before it, have no controller to end.
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    fun launch(): MainActivity {
        // setup() drives create, start, resume and visible, as a real start does.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /** Runs the main looper until [done] holds, while the app's background work goes on. */
    fun await(what: String = "condition", timeoutMs: Long = 15000, done: () -> Boolean) {
        // The deadline uses wall-clock time because the app's background threads run in real time,
        // not on the paused looper.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Each pass first runs queued main-thread work, so results posted by background
            // threads are seen before done() is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // Gives background threads time to post before the next pass.
            Thread.sleep(20)
        }
    }

    fun destination(): Int? = MainActivity.navController.currentDestination?.id

    fun awaitDestination(id: Int, timeoutMs: Long = 15000) =
        await(activity.resources.getResourceEntryName(id), timeoutMs) { destination() == id }

    /** The fragment on top: a shown dialog fragment, else the navigation host's current fragment. */
    fun top(): Fragment {
        // Screens live in the nav host's child fragment manager, not the activity's.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // last() throws if the host holds no fragment yet.
        val current = host.childFragmentManager.fragments.last()
        // A dialog may belong to the host or to the current screen; only one still showing counts.
        val dialogs = (host.childFragmentManager.fragments + current.childFragmentManager.fragments)
            .filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }
        return dialogs.lastOrNull() ?: current
    }

    fun <T : View> find(id: Int): T {
        val fragment = top()
        val dialog: Dialog? = (fragment as? DialogFragment)?.dialog
        // Searches the top fragment, then its dialog, then the whole activity, and fails naming
        // the missing id.
        return (fragment.view?.findViewById<T>(id) ?: dialog?.findViewById(id) ?: activity.findViewById(id))
            ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)} on screen")
    }

    fun click(id: Int) {
        find<View>(id).performClick()
        // Lets work posted by the click run before the test checks its result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(id: Int, text: String) {
        find<EditText>(id).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun text(id: Int): String = find<TextView>(id).text.toString()

    /** The text of the app's own toast (MainActivity.toast), empty while none was shown. */
    open fun toast(): String = MainActivity.toast.view?.findViewById<TextView>(R.id.text)?.text?.toString().orEmpty()

    /** The texts that [v] and the views in it show. */
    open fun texts(v: View): List<String> = when {
        // INVISIBLE and GONE subtrees add nothing.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The postcode the tests' customers live at, as the postcode screen saves it. */
    val theMall get() = Postcode("SW1A 1AA", "The Mall", "London", "Westminster", "51.501009", "-0.141588")

    /**
     * Signs an account up through the stand-in's own route with the app's network client, so the
     * tokens it answers with become the app's stored tokens; returns the user as the app reads it.
     */
    fun account(email: String, password: String = "secret1", first: String = "Ann", last: String = "Lee",
                phone: String = ""): com.alrovik.data.model.User {
        // An empty phone is still sent, as an empty field.
        val form = okhttp3.FormBody.Builder().add("username", email).add("password", password)
            .add("first_name", first).add("last_name", last).add("phone_number", phone).build()
        val request = okhttp3.Request.Builder().url(server.baseUrl() + "alrovik/users/signup").post(form).build()
        return okhttp3.OkHttpClient.Builder().addInterceptor(com.alrovik.data.network.NetworkInterceptor()).build()
            .newCall(request).execute().use {
                // On failure the message carries the status code and body.
                check(it.isSuccessful) { "signup: ${it.code} ${it.body?.string()}" }
                // The signup answer is read directly as the app's User model.
                com.google.gson.Gson().fromJson(it.body!!.string(), com.alrovik.data.model.User::class.java)
            }
    }
}
