/*
 * Wraps each ApiHelper request for restaurant screens in a LiveData made by the androidx liveData
 * coroutine builder, running on Dispatchers.IO. Every method follows the same sequence: emit a
 * loading Event, run the API call through the inherited getResult, then turn the returned status
 * into a loading, success or error Event carrying the response's data, message and code. The
 * builder's block runs only once the LiveData has an active observer, so a caller must observe the
 * returned value before any request is sent. Each call builds a new LiveData, and the injected
 * apiHelper is the only state the methods share.
 */
package com.alrovik.data.network.repo

import android.util.Log
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject
import androidx.lifecycle.LiveData
import com.alrovik.data.model.UploadCartItems

/**
 * The same apiHelper is handed to BaseRepo and kept here, because each method calls it directly
 * inside the lambda it gives to getResult.
 */
class RestaurantDetailsRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    /**
     * All four values are forwarded to the API unchanged as strings, so latitude and longitude are
     * neither parsed nor checked here.
     */
    fun callRestaurantDetails(
        restaurant_id: String,
        customer_id: String,
        latitude: String,
        longitude: String
    ) = liveData(Dispatchers.IO) {
        // An exception inside this block is only printed and no error Event follows, so an
        // observer's last value stays the loading Event emitted just below.
        try {
            // Loading goes out before the suspending request so the UI can show progress while the
            // call runs on the IO dispatcher.
            emit(Event(Resource.loading(null)))
            // getResult invokes this lambda and returns an object whose status, data, message and
            // code drive the branch below.
            val response = getResult { apiHelper.callRestaurantDetails(restaurant_id, customer_id, latitude,longitude) }
            // Only LOADING and SUCCESS are matched by name, so any other status is sent out as an
            // error. For example, a response with a non-success status, message null and code 404
            // becomes Resource.error with the converted message, the response data and 404.
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> emit(
                    Event(
                        Resource.error(
                            response.message.toNonNullString(),
                            response.data,
                            response.code
                        )
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches offers for one restaurant id and follows the same sequence, but also logs the
     * message when the request does not succeed.
     */
    fun callGetAllOffer(restaurantId: String) = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response = getResult {  apiHelper.callGetAllOffers(restaurantId)}
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> {
                    // The message goes through toNonNullString both for this log line and for the
                    // error Event below.
                    Log.e("callGetAllOffer","callGetAllOffer "+response.message.toNonNullString())
                    emit(Event(Resource.error(response.message.toNonNullString(),response.data,response.code)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The date string is passed through untouched, so its format is whatever the API expects.
     */
    fun callGetTimeSlot(restaurantId: String,date:String) = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response = getResult {  apiHelper.callGetTimeSlots(restaurantId,date)}
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> {
                    Log.e("callGetTimeSlot","callGetTimeSlot "+response.message.toNonNullString())
                    emit(Event(Resource.error(response.message.toNonNullString(),response.data,response.code)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * nopaginate is forwarded as given. Nothing here pages or merges results.
     */
    fun callGetReviews(restaurantId: String,nopaginate:String) = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response = getResult {  apiHelper.callGetReviews(restaurantId,nopaginate)}
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> {
                    Log.e("callGetReviews","callGetReviews "+response.message.toNonNullString())
                    emit(Event(Resource.error(response.message.toNonNullString(),response.data,response.code)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Because orderType defaults to an empty string, callers that leave it out still send a value
     * for that argument.
     */
    fun callRestaurantMenuDetails(
        prefilled: String,
        restaurant_id: String,
        nopaginate: String,
        orderType: String = "",
    ) = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response = getResult {
                apiHelper.callRestaurantMenuDetails(
                    prefilled,
                    restaurant_id,
                    nopaginate,
                    orderType,
                 )
            }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> {
                    Log.e("callGetMenuCategory","callGetMenuCategory "+response.message.toNonNullString())
                    emit(Event(Resource.error(response.message.toNonNullString(),response.data,response.code)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The repo keeps no favourite state of its own. It only emits whatever the API returns for the
     * given is_favourite value.
     */
    fun favouriteRestaurants(
        restaurant_id: String,
        customer_id: String,
        is_favourite: String
    ) = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response = getResult {
                apiHelper.favouriteRestaurants(
                    restaurant_id,
                    customer_id,
                    is_favourite
                )
            }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> {
                    Log.e("callfavRestaurants","callfavouriteRestaurants "+ response.message.toNonNullString())
                    emit(Event(Resource.error(response.message.toNonNullString(),response.data,response.code)))

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike most methods here, a failure is emitted without being logged.
     */
    fun callGetOrdersRestaurant(restaurant_group:String, customer_id:String, nopaginate:String) = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response = getResult {  apiHelper.callGetOrderRestaurants(restaurant_group,customer_id,nopaginate)}
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> emit(Event(Resource.error(response.message.toNonNullString(),response.data,response.code)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The declared return type fixes the success payload as ArrayList<UploadCartItems>, so the
     * data from callUpdateCartOnline has to match that type for this to compile.
     */
    fun callUpdateCartOnline(customer_id: String, carts: String): LiveData<Event<Resource<ArrayList<UploadCartItems>>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response = getResult {  apiHelper.callUpdateCartOnline(customer_id, carts)}
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> {
                    Log.e("callUpdateCartOnline","callUpdateCartOnline "+response.message.toNonNullString())
                    emit(Event(Resource.error(response.message.toNonNullString(),response.data,response.code)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
