/*
 * Sends a set of notification flags for the given id to the server and reports the outcome as
 * LiveData of a Resource holding the raw JSON body. The block runs on the IO dispatcher when
 * observed, emits loading first, then a success or error result.
 */
package com.alrovik.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.network.ApiHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class NotificationRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    fun callUpdateSetting(
        id: String,
        orderPlace: String,
        orderAccept: String,
        orderReject: String,
        orderDelivered: String,
        bookTable: String,
        bookStatus: String,
        importantUpdate: String
    ): LiveData<Resource<JSONObject>> =
        liveData(Dispatchers.IO) {

            try {
                emit(Resource.loading(null))
                val response = apiHelper.callUpdateNotificationSetting(
                    id,
                    orderPlace,
                    orderAccept,
                    orderReject,
                    orderDelivered,
                    bookTable,
                    bookStatus,
                    importantUpdate
                )

                when {
                    // Success needs both a successful status and a non-null body, so a successful
                    // reply whose body is null falls through to the later branches.
                    response.isSuccessful && response.body() != null -> {
                        emit(Resource.success(response.body()!!))
                    }
                    response.errorBody() != null -> {

                        // The error body must be JSON with "message" and "code"; otherwise
                        // getString or getInt throws and the catch below emits a generic error.
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        emit(
                            Resource.error(
                                jObjError.getString("message"),
                                null,
                                jObjError.getInt("code")
                            )
                        )
                    }
                    else -> {
                        // Reached, for example, by a successful response with a null body, since
                        // Retrofit supplies an errorBody only for unsuccessful responses.
                        emit(Resource.error("Something Went Wrong", null))
                    }
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
                // Any exception from the network call or from parsing the error body ends in this
                // same generic error.
                emit(Resource.error("Something Went Wrong", null))
            }

        }

}
