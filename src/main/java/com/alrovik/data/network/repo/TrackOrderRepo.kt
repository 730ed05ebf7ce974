/*
 * Tracks an order or a reservation and submits ratings, each as a LiveData of plain Resources.
 * Every method emits loading on the IO dispatcher and runs its call through BaseRepo.getResult. It
 * then emits success with the body, or a logged error carrying the message and code. The three
 * methods share no state.
 */
package com.alrovik.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.OrderDetail
import com.alrovik.data.model.Reservation
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.utils.toNonNullString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class TrackOrderRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    /**
     * Fetches an order's details by its id through ApiHelper.callOrderDetails.
     */
    fun callFetchOrders(orderId: String): LiveData<Resource<OrderDetail>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { apiHelper.callOrderDetails(orderId) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> {
                    Log.e("callFetchOrders", "callFetchOrders " + response.message.toNonNullString())
                    emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same flow for a reservation, keyed by reservationId.
     */
    fun callFetchReservation(reservationId: String): LiveData<Resource<Reservation>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { apiHelper.callFetchReservation(reservationId) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> {
                    Log.e("callFetchReservation", "callFetchReservation " + response.message.toNonNullString())
                    emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * rating is an Int while the other fields are strings; the success data is the raw JSONObject
     * body, left unparsed.
     */
    fun callSendRatings(
        order_id: String,
        restaurant_id: String,
        customer_id: String,
        order_type: String,
        rating: Int,
        message: String,
        responce: String
    ): LiveData<Resource<JSONObject>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult {
                apiHelper.callSendRatings(order_id, restaurant_id, customer_id, order_type, rating, message, responce)
            }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> {
                    Log.e("callSendRatings", "callSendRatings " + response.message.toNonNullString())
                    emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
                }
            }
        } catch (e: Exception) {
            // A thrown exception is only printed, and nothing follows the loading value.
            e.printStackTrace()
        }
    }
}
