/*
 * Sends a customer's feedback through ApiHelper.callsendFeedback and reports the outcome as
 * LiveData of Resource: loading first, then either success with the body or an error. The liveData
 * block runs on Dispatchers.IO once it is observed.
 */
package com.alrovik.data.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.alrovik.data.Resource
import com.alrovik.data.network.repo.BaseRepo

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

import org.json.JSONObject

class FeedbackRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    fun callSendFeedback(
        customer_id: String,
        subject: String,
        message: String
    ): LiveData<Resource<JSONObject>> = liveData(Dispatchers.IO)
    {

        // Any exception, including JSON parse errors in the error body, is logged and then
        // emitted as an error state, so observers leave loading.
        try {
            emit(Resource.loading(null))
            val response =
                apiHelper.callsendFeedback(
                    customer_id,
                    subject,
                    message
                )
            // A successful status with a null body falls through to the else branch and is
            // reported as an error.
            if (response.isSuccessful && response.body() != null) {
                val data = response.body()!!
                emit(Resource.success(data))
            } else {
                if (response.errorBody() != null) {
                    val error = response.errorBody()!!.string()
                    // For an error body of {"message":"Bad input","code":422}, this emits
                    // error("Bad input", null, 422).
                    val jsonError = JSONObject(error)
                    val message = jsonError.getString("message")
                    val status = jsonError.getInt("code")
                    emit(Resource.error(message, null, status))
                } else {
                    // Without an error body, no status code is passed to the error.
                    emit(Resource.error("Something Went Wrong", null))
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            emit(Resource.error(ex.message ?: "Something Went Wrong", null))
        }
    }
}
