/*
 * Loads and deletes a customer's saved payment cards, returning each result as a LiveData of
 * Resource states. Both methods call apiHelper directly and inspect the HTTP response themselves.
 * A successful response with a body becomes success, and a JSON error body becomes an error
 * carrying its message and code. Anything thrown becomes an error with the exception's message.
 */
package com.alrovik.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.model.SavedCard
import com.alrovik.data.network.ApiHelper
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class WalletRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    fun getCards(customer_id:String, nopaginate:String):
            LiveData<Resource<ArrayList<SavedCard>>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(data = null))
            // nopaginate is passed to the API unchanged; this repository does not interpret it.
            val response = apiHelper.callGetCards(customer_id, nopaginate)
            // A 2xx response with a null body falls through to the error branches rather than
            // emitting success with null data.
            if (response.isSuccessful && response.body() != null) {
                emit(Resource.success(data = response.body()!!))
            } else {
                if (response.errorBody() != null) {
                    // The error body must be JSON holding a string "message" and an int-readable
                    // "code". If parsing fails or either key is missing, JSONObject throws and the
                    // catch below emits the exception's message instead.
                    val jsonObj = JSONObject(response.errorBody()!!.string())

                    emit(
                            Resource.error(jsonObj.getString("message"), data = null,
                                    jsonObj.getInt("code"))
                    )
                } else {
                    emit(Resource.error("Something Went Wrong", data = null))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to the fixed text when the exception has no message, so the error state
            // always carries a non-null message.
            emit(Resource.error(e.message ?: "Something Went Wrong", data = null))
        }
    }

    /**
     * Uses the same response handling as getCards. Success data is the JSONObject body the API
     * returns for the deleted card id.
     */
    fun deleteCards(cardId:String): LiveData<Resource<JSONObject>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(data = null))
            val response = apiHelper.callDeleteCard(cardId)
            if (response.isSuccessful && response.body() != null) {
                emit(Resource.success(data = response.body()!!))
            } else {
                if (response.errorBody() != null) {
                    val jsonObj = JSONObject(response.errorBody()!!.string())

                    emit(
                            Resource.error(jsonObj.getString("message"), data = null,
                                    jsonObj.getInt("code"))
                    )
                } else {
                    emit(Resource.error("Something Went Wrong", data = null))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource.error(e.message ?: "Something Went Wrong", data = null))
        }
    }
}
