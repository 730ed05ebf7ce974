/*
 * Looks up a postcode on the server and reports the outcome as LiveData. It emits a loading event
 * first, then either a success with the Postcode or an error carrying the message and code, each
 * wrapped in Event.
 */
package com.alrovik.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.network.ApiHelper
import com.alrovik.data.network.repo.BaseRepo
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class PostcodeRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    /**
     * Each call builds a new LiveData whose block runs on the IO dispatcher once the LiveData is
     * observed, so every call sends its own request.
     */
    fun callSearchPostcode(postcode: String): LiveData<Event<Resource<Postcode>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response = getResult { apiHelper.callSearchPostcode(postcode) }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
            }
        } catch (e: Exception) {
            // An exception that escapes the block is only printed, and nothing more is emitted
            // after the loading event.
            e.printStackTrace()
        }
    }
}
