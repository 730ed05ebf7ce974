/*
 * Wraps each ApiHelper request for the home, settings, postcode, favourites, orders, rewards,
 * referrals, token and cart calls in a LiveData builder that runs on the IO dispatcher. Every
 * method first emits a loading Resource, then runs the request through getResult from BaseRepo. It
 * then maps the result's status to a loading, success or error Resource, keeping the result's data
 * and code on errors. All methods except callUpdateFCMToken wrap each Resource in an Event. The
 * builder block runs when the returned LiveData gains an active observer, so callers must observe
 * it for the request to be made.
 */
package com.alrovik.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.OrderHistoryResponce
import com.alrovik.data.model.Postcode
import com.alrovik.data.model.Referral
import com.alrovik.data.model.Rewards
import com.alrovik.data.model.SearchResult
import com.alrovik.data.model.SiteSettings
import com.alrovik.data.model.User
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import javax.inject.Inject

/**
 * The injected ApiHelper is kept here for the calls and also handed to BaseRepo, whose getResult
 * turns each call into an object carrying status, data, message and code.
 */
class HomeRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper) {


    /**
     * Emits loading, then one final Resource built from the home request for the given postcode
     * and customer. If getResult or emit throws, the exception is only printed, so loading stays
     * the last value observers saw.
     */
    fun callGetHome(postcode: String,customer_id: String) =
        liveData(Dispatchers.IO) {
            try {

                emit(Event(Resource.loading(null)))
                val result = getResult { apiHelper.callGetHome(postcode, customer_id) }

                // A LOADING status from getResult re-emits loading, so observers receive a second
                // loading Event and no success or error for this call.
                when (result.status) {
                    Status.LOADING -> {
                        emit(Event(Resource.loading(null)))

                    }
                    Status.SUCCESS -> {
                        emit(Event(Resource.success(result.data)))
                    }

                    else -> {
                        emit(
                            Event(
                                Resource.error(
                                    result.message.toNonNullString(),
                                    result.data,
                                    result.code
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
     * Follows the same loading, request and status-mapping sequence as callGetHome, but treats a
     * successful call with no body as a failure.
     */
    fun callSiteSettingAPi() =
        liveData(Dispatchers.IO) {
            try {

                emit(Event(Resource.loading(null)))
                val result = getResult { apiHelper.callSiteSettingAPi() }

                when (result.status) {
                    Status.LOADING -> {
                        emit(Event(Resource.loading(null)))

                    }
                    Status.SUCCESS -> {
                        // A SUCCESS result whose data is null is reported as an error with null
                        // data. For example, a call that reports success with an empty body gives
                        // observers an error carrying the result's message and code, so a success
                        // here always has non-null data.
                        if (result.data == null) {
                            emit(
                                Event(
                                    Resource.error(
                                        result.message.toNonNullString(),
                                        null,
                                        result.code
                                    )
                                )
                            )
                        }else {

                        emit(Event(Resource.success(result.data)))
                        }
                    }

                    else -> {
                        emit(
                            Event(
                                Resource.error(
                                    result.message.toNonNullString(),
                                    result.data,
                                    result.code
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
     * Looks up the given postcode string. Errors are logged under the method's own tag before
     * being emitted, which the home and settings calls do not do.
     */
    fun callSearchPostcode(postcode: String) =
        liveData(Dispatchers.IO) {
            try {

                emit(Event(Resource.loading(null)))
                val result = getResult { apiHelper.callSearchPostcode(postcode) }

                when (result.status) {
                    Status.LOADING -> {
                        emit(Event(Resource.loading(null)))

                    }
                    Status.SUCCESS -> {

                        emit(Event(Resource.success(result.data)))
                    }

                    else -> {
                        Log.e("callSearchPostcode", "callSearchPostcode " + result.message.toNonNullString())

                        emit(
                            Event(
                                Resource.error(
                                    result.message.toNonNullString(),
                                    result.data,
                                    result.code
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
     * Passes the restaurant id, customer id and is_favourite flag to ApiHelper as strings, in that
     * order, and emits whatever data the call returns on success.
     */
    fun favouriteRestaurants(restaurant_id: String, customer_id: String,is_favourite:String) =
        liveData(Dispatchers.IO) {
            try {

                emit(Event(Resource.loading(null)))
                val result = getResult { apiHelper.favouriteRestaurants(restaurant_id,customer_id,is_favourite) }

                when (result.status) {
                    Status.LOADING -> {
                        emit(Event(Resource.loading(null)))

                    }
                    Status.SUCCESS -> {

                        emit(Event(Resource.success(result.data)))
                    }

                    else -> {
                        Log.e("callfavRestaurants", "callfavouriteRestaurants " + result.message.toNonNullString())

                        emit(
                            Event(
                                Resource.error(
                                    result.message.toNonNullString(),
                                    result.data,
                                    result.code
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
     * Passes the paging values per_page and page as strings, together with the customer id, in the
     * order ApiHelper expects. Each call emits a single page of results and nothing more.
     */
    fun callGetLastOrderDetail(per_page: String, page: String,customer_id: String) =
        liveData(Dispatchers.IO) {
            try {

                emit(Event(Resource.loading(null)))
                val result = getResult { apiHelper.callGetLastOrderDetail(per_page,page,customer_id) }

                when (result.status) {
                    Status.LOADING -> {
                        emit(Event(Resource.loading(null)))

                    }
                    Status.SUCCESS -> {

                        emit(Event(Resource.success(result.data)))
                    }

                    else -> {
                        Log.e("callGetLastOrderDetail", "callGetLastOrderDetail " + result.message.toNonNullString())

                        emit(
                            Event(
                                Resource.error(
                                    result.message.toNonNullString(),
                                    result.data,
                                    result.code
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
     * Unlike the methods above, this block has no try/catch. An exception from getResult or emit
     * propagates out of the builder block instead of being printed here.
     */
    fun callGetRewards() =
        liveData(Dispatchers.IO) {

            emit(Event(Resource.loading(null)))
            val result = getResult { apiHelper.callGetRewards() }

            // The status mapping matches the other methods: a repeated loading on LOADING, the
            // data on SUCCESS, and an error with message, data and code otherwise.
            when (result.status) {
                Status.LOADING -> {
                    emit(Event(Resource.loading(null)))

                }
                Status.SUCCESS -> {

                    emit(Event(Resource.success(result.data)))
                }

                else -> {
                    Log.e("callGetRewards", "callGetRewards " + result.message.toNonNullString())

                    emit(
                        Event(
                            Resource.error(
                                result.message.toNonNullString(),
                                result.data,
                                result.code
                            )
                        )
                    )
                }

            }
        }


    /**
     * Has the same shape as callGetRewards, also without a try/catch, so an exception thrown
     * during the request is not caught inside this block.
     */
    fun callGetReferrals() =
        liveData(Dispatchers.IO) {

            emit(Event(Resource.loading(null)))
            val result = getResult { apiHelper.callGetReferrals() }

            when (result.status) {
                Status.LOADING -> {
                    emit(Event(Resource.loading(null)))

                }
                Status.SUCCESS -> {

                    emit(Event(Resource.success(result.data)))
                }

                else -> {
                    Log.e("callGetReferrals", "callGetReferrals " + result.message.toNonNullString())

                    emit(
                        Event(
                            Resource.error(
                                result.message.toNonNullString(),
                                result.data,
                                result.code
                            )
                        )
                    )
                }

            }
        }
    /**
     * Emits a bare Resource rather than an Event, so observers of this LiveData receive Resource
     * values directly, unlike every other method in this class.
     */
    fun callUpdateFCMToken(id: String,device_id: String) = liveData(Dispatchers.IO) {
        try {
            // Loading is emitted before the request so observers get a first value while the token
            // update is in flight.
            emit(Resource.loading(null))

            val result = getResult {
                apiHelper.callUpdateToken(id, device_id)
            }
            when (result.status) {
                Status.LOADING -> {
                    emit(Resource.loading(null))

                }
                Status.SUCCESS -> {

                    emit(Resource.success(result.data))
                }

                else -> {
                    // A failed update is logged and then emitted as an error with the result's
                    // message, data and code.
                    Log.e("callUpdateFCMToken", "callUpdateFCMToken " + result.message.toNonNullString())

                    emit(
                        Resource.error(
                            result.message.toNonNullString(),
                            result.data,
                            result.code
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            // A thrown exception is printed only, leaving the earlier loading Resource as the last
            // emitted value.
            exception.printStackTrace()

        }
    }

    /**
     * The declared return type fixes the payload as JSONObject, so whatever getResult yields from
     * deleteAllCart has to fit Resource<JSONObject>. It runs the same loading, request and mapping
     * sequence in compact form.
     */
    fun deleteAllCart(): LiveData<Event<Resource<JSONObject>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val result = getResult { apiHelper.deleteAllCart() }
            when (result.status) {
                // As in the other methods, a LOADING status emits loading once more and ends the
                // block without a success or error.
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(result.data)))
                else -> {
                    Log.e("deleteAllCart", "deleteAllCart " + result.message.toNonNullString())
                    // Keeps result.data and result.code alongside the message, matching the error
                    // shape used by every other method here.
                    emit(Event(Resource.error(result.message.toNonNullString(), result.data, result.code)))
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
