/*
 * Exposes reservation and profile network calls to the UI as LiveData streams. Every public method
 * builds a liveData block on the IO dispatcher that emits a loading Event, runs one ApiHelper call
 * through the inherited getResult, and then emits one more Event chosen from the returned status.
 * The methods share no state beyond the injected apiHelper, which is also handed to BaseRepo, so
 * they can be called in any order. If an exception is thrown before the final emit, it is only
 * printed, and observers are left with the loading Event as the last value.
 */
package com.alrovik.data.network.repo

import android.util.Log
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.LiveData
import com.alrovik.data.model.User

/**
 * The constructor is injectable, and the same ApiHelper instance serves both this class's direct
 * calls and the base class.
 */
class ReservationRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    fun callGetBookingTimeSlot(
        restaurantId: String, date: String
    ) = liveData(Dispatchers.IO) {
        try {
            // Loading is emitted before the request so an observer can react at once, even while
            // getResult is still waiting on the network.
            emit(Event(Resource.loading(null)))
            val response =
                getResult { apiHelper.callGetBookingTimeSlots(restaurantId, date) }
            // The status picks the second emission. LOADING repeats the loading state, SUCCESS
            // forwards the payload, and any other status takes the error branch.
            when (response.status) {
                Status.LOADING -> {
                    emit(Event(Resource.loading(null)))
                }
                Status.SUCCESS -> {
                    emit(Event(Resource.success(response.data)))
                }
                else -> {
                    // The else branch catches every status except LOADING and SUCCESS, so a new
                    // status value added later would be reported as an error here.
                    Log.e(
                        "callGetBookingTimeSlot",
                        "callGetBookingTimeSlot " + response.message.toNonNullString()
                    )
                    // The error Resource keeps the message, any data and the code from the
                    // response, so observers can tell failures apart by code.
                    emit(
                        Event(
                            Resource.error(
                                response.message.toNonNullString(), response.data, response.code
                            )
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            // Nothing is emitted after a caught exception, so an observer that depends on a
            // success or error value will not get one.
            exception.printStackTrace()
        }
    }
    /**
     * phone_verify is the only nullable parameter, and it is forwarded to ApiHelper as it is,
     * including when null.
     */
    fun callUpdateProfile(
        id: String,
        first_name: String,
        last_name: String,
        username: String,
        phone_number: String,
        phone_verify: String?
    ) = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response =
                getResult {
                    // The arguments are positional strings, so their order here has to match the
                    // order in ApiHelper.callUpdateProfile.
                    apiHelper.callUpdateProfile(
                        id,
                        first_name,
                        last_name,
                        username,
                        phone_number,
                        phone_verify
                    )
                }
            when (response.status) {
                Status.LOADING -> {
                    emit(Event(Resource.loading(null)))
                }
                Status.SUCCESS -> {
                    emit(Event(Resource.success(response.data)))
                }
                else -> {
                    Log.e(
                        "callUpdateProfile",
                        "callUpdateProfile " + response.message.toNonNullString()
                    )
                    emit(
                        Event(
                            Resource.error(
                                response.message.toNonNullString(), response.data, response.code
                            )
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }


    /**
     * All twelve strings are forwarded without any checks, so empty or malformed values reach the
     * API unchanged.
     */
    fun callBookTable(
        customer_id: String,
        restaurant_id: String,
        booking_id: String,
        customer_name: String,
        guest_count: String,
        booking_email: String,
        booking_phone: String,
        booking_instruction: String,
        booking_date: String,
        booking_time: String,
        type: String,
        status: String

    ) =
        liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(null)))
                val response =
                    getResult {
                        // Because every argument is a String, swapping two of them still compiles.
                        // The order must therefore line up with ApiHelper.callBookTable by hand.
                        apiHelper.callBookTable(
                            customer_id,
                            restaurant_id,
                            booking_id,
                            customer_name,
                            guest_count,
                            booking_email,
                            booking_phone,
                            booking_instruction,
                            booking_date,
                            booking_time,
                            type,
                            status
                        )
                    }
                when (response.status) {
                    Status.LOADING -> {
                        emit(Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit(Event(Resource.success(response.data)))
                    }

                    else -> {
                        Log.e(
                            "callBookTable",
                            "callBookTable " + response.message.toNonNullString()
                        )
                        emit(
                            Event(Resource.error(response.message.toNonNullString(), response.data, response.code))
                        )
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }


    /**
     * This sends the payment-related values cardId, txnId and bookingAmount together with the
     * booking details. The amount is passed as a String, so this code does not check or convert
     * it.
     */
    fun updateBooking(

        booking_id: String,
        cardId: String,
        txnId: String,
        bookingAmount: String,
        customer_id: String,
        restaurant_id: String,
        customer_name: String,
        guest_count: String,
        booking_email: String,
        booking_phone: String,
        booking_instruction: String,
        booking_date: String,
        booking_time: String
    ) =
        liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(null)))
                val response =
                    getResult {
                        apiHelper.updateBooking(
                            booking_id,
                            cardId,
                            txnId,
                            bookingAmount,
                            customer_id,
                            restaurant_id,
                            customer_name,
                            guest_count,
                            booking_email,
                            booking_phone,
                            booking_instruction,
                            booking_date,
                            booking_time
                        )
                    }
                when (response.status) {
                    Status.LOADING -> {
                        emit(Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit(Event(Resource.success(response.data)))
                    }

                    else -> {
                        // Failures here are logged under the callBookTable tag, so a log filter on
                        // that tag shows both this method's errors and callBookTable's.
                        Log.e(
                            "callBookTable",
                            "callBookTable " + response.message.toNonNullString()
                        )
                        emit(
                            Event(Resource.error(response.message.toNonNullString(), response.data, response.code))
                        )
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

    /**
     * The declared return type ties the success payload to User, so getResult must yield User data
     * for the success branch to compile.
     */
    fun getUserProfile(): LiveData<Event<Resource<User>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            // No identifier is passed, so any choice of which profile to fetch happens inside
            // ApiHelper.callGetUserProfile.
            val response = getResult { apiHelper.callGetUserProfile() }
            when (response.status) {
                Status.LOADING -> {
                    emit(Event(Resource.loading(null)))
                }
                Status.SUCCESS -> {
                    emit(Event(Resource.success(response.data)))
                }
                else -> {
                    Log.e("getUserProfile", "getUserProfile " + response.message.toNonNullString())
                    emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
