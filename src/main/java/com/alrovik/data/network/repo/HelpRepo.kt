/*
 * Turns two ApiHelper calls into LiveData streams that run on the IO dispatcher. Each stream first
 * emits a loading event and then a success or error event, all wrapped in Event. Both methods
 * branch the same way: a successful response with a body gives success, an error body is parsed
 * for its JSON "message" and "code", and anything else gives a generic error.
 */
package com.alrovik.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.model.FAQCategory
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.utils.Event
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class HelpRepo  @Inject constructor(private val apiHelper: ApiHelper):BaseRepo(apiHelper) {


    fun callGetHelpCategories(): LiveData<Event<Resource<ArrayList<FAQCategory>>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response = apiHelper.callGetHelpCategories()
            // The body null check comes before the !!, so a successful but empty response falls
            // through to the error-body branch, or to the generic error if there is no error body.
            if (response.isSuccessful && response.body()!=null)
                response.body()!!.let { emit(Event(Resource.success(it))) }
            else if (response.errorBody() != null) {
                val error = response.errorBody()!!.string()
                val jsonObject1 = JSONObject(error)
                val message = jsonObject1.getString("message")
                val code = jsonObject1.getInt("code")
                emit(Event(Resource.error(message, null, code)))
            } else
                emit(Event(Resource.error("Something Went Wrong", null)))
        } catch (exception: Exception) {
            // Any exception ends the block here and an error is emitted after loading, so observers
            // leave the loading state; this includes a non-JSON error body or one missing
            // "message" or "code".
            exception.printStackTrace()
            emit(Event(Resource.error("Something Went Wrong", null)))
        }
    }

    /**
     * Follows callGetHelpCategories step for step; only the request arguments and the JSONObject
     * body type differ.
     */
    fun callGetAllChatCount(customer_id: String,restaurantId: String): LiveData<Event<Resource<JSONObject>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response = apiHelper.callGetAllChatCount(customer_id,restaurantId)
            if (response.isSuccessful && response.body()!=null)
                response.body()!!.let { emit(Event(Resource.success(it))) }
            else if (response.errorBody() != null) {
                // string() reads the error stream, so the text is read once and kept in error.
                val error = response.errorBody()!!.string()
                val jsonObject1 = JSONObject(error)
                val message = jsonObject1.getString("message")
                val code = jsonObject1.getInt("code")
                emit(Event(Resource.error(message, null, code)))
            } else
                emit(Event(Resource.error("Something Went Wrong", null)))
        } catch (exception: Exception) {
            // As in callGetHelpCategories, this runs after loading has been emitted, so observers
            // still get a final error.
            exception.printStackTrace()
            emit(Event(Resource.error("Something Went Wrong", null)))
        }
    }
}
