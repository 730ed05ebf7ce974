/*
 * Wraps wallet, payment, card and profile requests from ApiHelper into LiveData streams of
 * Resource states. Each method builds a liveData block on Dispatchers.IO that emits loading first
 * and then the result of a single network call. The first four methods handle the response the
 * same way: they emit the body on success, the message and code from a JSON error body, or a
 * generic message. getUserProfile hands response handling to getResult from BaseRepo and wraps
 * every emission in Event.
 */
package com.alrovik.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.model.PaymentIntentResponce
import com.alrovik.data.model.SavedCard
import com.alrovik.data.model.WalletHistory
import com.alrovik.data.network.ApiHelper
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import javax.inject.Inject
import com.alrovik.data.Status
import com.alrovik.data.model.User
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString

/**
 * apiHelper is used here for direct calls and is also passed to BaseRepo, whose getResult is used
 * by getUserProfile.
 */
class CreditRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    fun getWalletHistory(customer_id: String, nopaginate: String): LiveData<Resource<ArrayList<WalletHistory>>> {
        // The block runs only once the returned LiveData becomes active, so no request is sent
        // until something observes it.
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val mPostData = apiHelper.callGetWalletHistory(customer_id, nopaginate)
                // Both checks guard the !! below. A successful Retrofit response with no body has
                // no error body either, so it ends at the generic message.
                if (mPostData.isSuccessful && mPostData.body() != null) {
                    emit(Resource.success(mPostData.body()!!))
                } else if (mPostData.errorBody() != null) {
                    // The error body must be a JSON object with a string message and an int code.
                    // If it isn't JSON or either key is missing, JSONObject throws, and the catch
                    // emits the exception's message with no code.
                    val jsonObject = JSONObject(mPostData.errorBody()!!.string())
                    val message = jsonObject.getString("message")
                    val error_code = jsonObject.getInt("code")
                    emit(Resource.error(message, null, error_code))
                } else {
                    emit(Resource.error("Something Went Wrong", null))
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                // This catches network failures and the JSON parsing failures above. The fallback
                // text is used only when the exception has no message.
                emit(Resource.error(exception.message ?: "Something Went Wrong", null))
            }
        }
    }

    fun callCreatePaymentIntent(restaurant_id: String, customer_id: String, stripe_token_id: String,
                                stripe_customer_id: String, service_type: String, amount: String): LiveData<Resource<PaymentIntentResponce>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                // Arguments are forwarded unchanged and in the same order. amount stays a String
                // and is not parsed or checked here.
                val mPostData = apiHelper.callCreatePaymentIntent(restaurant_id, customer_id,stripe_token_id, stripe_customer_id, service_type, amount)
                if (mPostData.isSuccessful && mPostData.body() != null) {
                    emit(Resource.success(mPostData.body()!!))
                } else if (mPostData.errorBody() != null) {
                    val jsonObject = JSONObject(mPostData.errorBody()!!.string())
                    val message = jsonObject.getString("message")
                    val error_code = jsonObject.getInt("code")
                    emit(Resource.error(message, null, error_code))
                } else {
                    emit(Resource.error("Something Went Wrong", null))
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                emit(Resource.error(exception.message ?: "Something Went Wrong", null))
            }
        }
    }

    /**
     * Unlike the other methods, success data here is a raw JSONObject, so callers read its fields
     * by key.
     */
    fun callAddFund(customer_id: String, purpose: String, transation_type: String, transation_detail: String, amount: String): LiveData<Resource<JSONObject>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val mPostData = apiHelper.callAddFund(customer_id,purpose,transation_type, transation_detail, amount)
                if (mPostData.isSuccessful && mPostData.body() != null) {
                    emit(Resource.success(mPostData.body()!!))
                } else if (mPostData.errorBody() != null) {
                    val jsonObject = JSONObject(mPostData.errorBody()!!.string())
                    val message = jsonObject.getString("message")
                    val error_code = jsonObject.getInt("code")
                    emit(Resource.error(message, null, error_code))
                } else {
                    emit(Resource.error("Something Went Wrong", null))
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                emit(Resource.error(exception.message ?: "Something Went Wrong", null))
            }
        }
    }

    fun getCards(customer_id: String, nopaginate: String): LiveData<Resource<ArrayList<SavedCard>>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val mPostData = apiHelper.callGetCards(customer_id, nopaginate)
                if (mPostData.isSuccessful && mPostData.body() != null) {
                    emit(Resource.success(mPostData.body()!!))
                } else if (mPostData.errorBody() != null) {
                    val jsonObject = JSONObject(mPostData.errorBody()!!.string())
                    val message = jsonObject.getString("message")
                    val error_code = jsonObject.getInt("code")
                    emit(Resource.error(message, null, error_code))
                } else {
                    emit(Resource.error("Something Went Wrong", null))
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                emit(Resource.error(exception.message ?: "Something Went Wrong", null))
            }
        }
    }

    fun getUserProfile(): LiveData<Event<Resource<User>>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(null)))
                // getResult makes the call and returns a Resource whose status picks a branch
                // below. Message, data and code are forwarded only in the error branch.
                val response = getResult { apiHelper.callGetUserProfile() }
                when (response.status) {
                    Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                    // If getResult reports LOADING, observers get a second loading event and no
                    // final result.
                    Status.LOADING -> emit(Event(Resource.loading(null)))
                    else -> emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
                }
            } catch (exception: Exception) {
                // Nothing is emitted after an exception, so observers keep the last event, which
                // is the loading one if the call or getResult threw.
                exception.printStackTrace()
            }
        }
    }
}
