/*
 * Wraps the checkout endpoints as LiveData streams of Event-wrapped Resources: restaurant details,
 * user profile, saved cards, order placement, payment intent creation and profile update. Each
 * method runs on the IO dispatcher, emits loading, and runs its call through BaseRepo.getResult.
 * It then emits success with the body, or error with the message and code after logging it. The
 * methods share no state with each other.
 */
package com.alrovik.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.PaymentIntentResponce
import com.alrovik.data.model.PlaceOrderResponce
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.SavedCard
import com.alrovik.data.model.User
import com.alrovik.data.model.UserDetails
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Each method returns a new LiveData, so calling a method again sends a new request, but
 * re-observing a finished one does not.
 */
class PaymentRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    /**
     * Loads a restaurant for a given postcode and customer; all three values are forwarded as
     * strings.
     */
    fun callRestaurantDetails(
        restaurant_id: String,
        postcode: String,
        customer_id: String
    ): LiveData<Event<Resource<Restaurant>>> = liveData(Dispatchers.IO) {
        try {
            // Every emission is wrapped in Event, unlike the plain Resources of the chat
            // repositories.
            emit(Event(Resource.loading(null)))
            val response = getResult { apiHelper.callRestaurantDetails(restaurant_id, postcode, customer_id) }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> {
                    Log.e("callRestaurantDetails", "callRestaurantDetails " + response.message.toNonNullString())
                    emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ApiHelper.callGetUserProfile takes no arguments, so this method does not choose which user
     * is returned.
     */
    fun getUserProfile(): LiveData<Event<Resource<User>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response = getResult { apiHelper.callGetUserProfile() }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> {
                    Log.e("getUserProfile", "getUserProfile " + response.message.toNonNullString())
                    emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches a customer's saved cards; nopaginate is forwarded exactly as given.
     */
    fun getCards(customer_id: String, nopaginate: String): LiveData<Event<Resource<ArrayList<SavedCard>>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response = getResult { apiHelper.callGetCards(customer_id, nopaginate) }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> {
                    Log.e("getCards", "getCards " + response.message.toNonNullString())
                    emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * params carries the whole order as string pairs and is sent unchanged; the success data holds
     * the new order's id, number and status.
     */
    fun callPlaceOrder(params: HashMap<String, String>): LiveData<Event<Resource<PlaceOrderResponce>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response = getResult { apiHelper.callPlaceOrder(params) }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> {
                    Log.e("callPlaceOrder", "callPlaceOrder " + response.message.toNonNullString())
                    emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * amount is a string and is forwarded without conversion; bookingId defaults to an empty
     * string for calls that pass none.
     */
    fun callCreatePaymentIntent(
        restaurant_id: String,
        customer_id: String,
        stripe_token_id: String,
        stripe_customer_id: String,
        service_type: String,
        amount: String,
        orderId: String,
        bookingId: String = ""
    ): LiveData<Event<Resource<PaymentIntentResponce>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            // The arguments are positional and must keep this order to match the parameter list of
            // ApiHelper.callCartCreatePaymentIntent.
            val response = getResult {
                apiHelper.callCartCreatePaymentIntent(
                    restaurant_id,
                    customer_id,
                    stripe_token_id,
                    stripe_customer_id,
                    service_type,
                    amount,
                    orderId,
                    bookingId
                )
            }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> {
                    Log.e("callCreatePaymentIntent", "callCreatePaymentIntent " + response.message.toNonNullString())
                    emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * phone_verify may be null and is passed through as is; the success data is UserDetails, not
     * User.
     */
    fun callUpdateProfile(
        id: String,
        first_name: String,
        last_name: String,
        username: String,
        phone_number: String,
        phone_verify: String?
    ): LiveData<Event<Resource<UserDetails>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response = getResult {
                apiHelper.callUpdateProfile(id, first_name, last_name, username, phone_number, phone_verify)
            }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> {
                    Log.e("callUpdateProfile", "callUpdateProfile " + response.message.toNonNullString())
                    emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
                }
            }
        } catch (e: Exception) {
            // As in the other methods, a thrown exception is printed and nothing follows the
            // loading event.
            e.printStackTrace()
        }
    }
}
