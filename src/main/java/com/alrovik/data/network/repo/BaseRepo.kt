/*
 * Gives each repository one way to run a Retrofit call and turn its Response into a Resource, plus
 * a way to broadcast that the session is over. Subclasses pass getResult a suspend lambda and
 * branch on the status of the Resource it returns. emitUpdateUserEvents lets a LiveData builder in
 * a ProfileRepo hand its scope to updateProfileApi.
 */
package com.alrovik.data.network.repo

import android.content.Intent
import androidx.lifecycle.LiveDataScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alrovik.data.Resource
import com.alrovik.data.model.User
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.IS_SESSION_OUT
import com.alrovik.ui.utils.SESSION_OUT
import java.io.File
import org.json.JSONObject
import retrofit2.Response

/**
 * Turns a Retrofit call into a Resource: the body on a 2xx answer, otherwise the message and code
 * of the plain JSON error body. A 401 also tells MainActivity that the session is over.
 */
open class BaseRepo(private val apiHelper: ApiHelper) {

    /**
     * Any 2xx returns success with the body, which may be null. For example, a 422 reply with
     * {"message":"Email taken"} becomes error("Email taken", null, 422), while a 500 reply with an
     * HTML body keeps the HTTP reason phrase because JSON parsing fails and is only printed.
     */
    suspend fun <T> getResult(call: suspend () -> Response<T>): Resource<T> {
        try {
            val response = call()
            if (response.isSuccessful) {
                return Resource.success(response.body())
            }
            // The broadcast is sent before the error is built, so the caller still receives the
            // 401 error.
            if (response.code() == 401) {
                sendSessionOut()
            }
            var message: String? = response.message()
            // string() reads the error body and closes it, so the body can be read only once.
            val errorBody = response.errorBody()?.string()
            if (!errorBody.isNullOrEmpty()) {
                try {
                    val jsonError = JSONObject(errorBody)
                    if (jsonError.has("message")) {
                        message = jsonError.getString("message")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return Resource.error(message, null, response.code())
        } catch (e: Exception) {
            e.printStackTrace()
            // A thrown failure, such as a network error, becomes an error with no HTTP code, using
            // toString() when the exception has no message.
            return Resource.error(e.message ?: e.toString(), null)
        }
    }

    protected suspend fun LiveDataScope<Event<Resource<User>>>.emitUpdateUserEvents(
        userImageFile: File?,
        loggedInUser: User
    ) {
        // The cast requires the receiver to be a ProfileRepo; called on any other subclass it
        // throws ClassCastException.
        updateProfileApi(this, userImageFile, this@BaseRepo as ProfileRepo, loggedInUser)
    }

    private fun sendSessionOut() {
        // Without an application context, the broadcast is skipped without any error.
        val context = Application.context ?: return
        val intent = Intent(SESSION_OUT)
        intent.putExtra(IS_SESSION_OUT, true)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
