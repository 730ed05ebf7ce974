/*
 * Turns each account, settings, rewards and cart request into a LiveData stream that observers can
 * watch for progress and outcome. Every method builds a liveData block on Dispatchers.IO that
 * first emits a loading Resource, runs one request through getResult, then maps the returned
 * status to success, loading or error. Most streams wrap each Resource in Event, while sendOtp,
 * verifyOtp and getCartItems emit the bare Resource. The androidx liveData builder starts its
 * block only once the returned LiveData gets an active observer, so no request is made until
 * something observes it.
 */
package com.alrovik.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.FetchCartItems
import com.alrovik.data.model.Referral
import com.alrovik.data.model.Rewards
import com.alrovik.data.model.SiteSettings
import com.alrovik.data.model.User
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * apiHelper is handed to BaseRepo and also kept as an internal property, which getCartItems and
 * getUserProfile call directly inside their getResult lambdas.
 */
class LoginRepo @Inject constructor(internal val apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    /**
     * Success with null data is turned into an error, so observers of this stream never get a
     * success whose data is null.
     */
    fun callSiteSettingAPi(): LiveData<Event<Resource<SiteSettings>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            // getResult yields a Resource whose status, data, message and code drive the branch
            // below.
            val response = getResult { callSiteSettingApiResponse() }
            // The else branch takes every status other than SUCCESS and LOADING, so any failure
            // status ends up as an error Resource.
            when (response.status) {
                Status.SUCCESS ->
                    if (response.data == null)
                        // For example, SUCCESS with data null, message null and code 200 becomes
                        // an error with message toNonNullString() of null, data null and code 200.
                        emit(Event(Resource.error(message = response.message.toNonNullString(), null, response.code)))
                    else
                        emit(Event(Resource.success(data = response.data)))
                // A LOADING status from getResult emits loading again, so the stream ends on
                // loading with no success or error after it.
                Status.LOADING -> emit(Event(Resource.loading(data = null)))
                else -> emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
            }
        } catch (e: Exception) {
            // A thrown exception is only printed, so after it nothing more is emitted and the last
            // value seen stays the first loading emission.
            e.printStackTrace()
        }
    }

    /**
     * Same flow and null-data guard as callSiteSettingAPi, but for the response from
     * getStripeSiteSettingResponse.
     */
    fun getStripeSiteSetting(): LiveData<Event<Resource<SiteSettings>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            // The stream type is SiteSettings here too, so observers of both settings methods can
            // handle the result the same way.
            val response = getResult { getStripeSiteSettingResponse() }
            when (response.status) {
                Status.SUCCESS ->
                    if (response.data == null)
                        emit(Event(Resource.error(message = response.message.toNonNullString(), null, response.code)))
                    else
                        emit(Event(Resource.success(data = response.data)))
                Status.LOADING -> emit(Event(Resource.loading(data = null)))
                else -> emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * There is no try/catch here, so an exception from getResult is not caught in this block and
     * propagates out of it.
     */
    fun callGetReferrals(): LiveData<Event<Resource<Referral>>> = liveData(Dispatchers.IO) {
        emit(Event(Resource.loading(null)))
        val response = getResult { callGetReferralsResponse() }
        when (response.status) {
            // Unlike the settings methods, success passes response.data through unchecked, so a
            // success can carry null data.
            Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
            Status.LOADING -> emit(Event(Resource.loading(data = null)))
            else -> {
                // The error message is logged under the method name before the error is emitted,
                // keeping the server's message and code.
                Log.e("callGetReferrals", "callGetReferrals ${response.message.toNonNullString()}")
                emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
            }
        }
    }

    /**
     * Same shape as callGetReferrals with no try/catch, so success may also carry null Rewards
     * data.
     */
    fun callGetRewards(): LiveData<Event<Resource<Rewards>>> = liveData(Dispatchers.IO) {
        emit(Event(Resource.loading(null)))
        val response = getResult { callGetRewardsResponse() }
        when (response.status) {
            Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
            Status.LOADING -> emit(Event(Resource.loading(data = null)))
            else -> {
                Log.e("callGetRewards", "callGetRewards ${response.message.toNonNullString()}")
                emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
            }
        }
    }

    /**
     * Emits bare Resource values rather than Event-wrapped ones, unlike most methods in this
     * class.
     */
    fun sendOtp(phoneNumber: String): LiveData<Resource<User>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            // phoneNumber is handed to sendOtpResponse unchanged, without checks in this class.
            val response = getResult { sendOtpResponse(phoneNumber) }
            when (response.status) {
                Status.SUCCESS -> emit(Resource.success(data = response.data))
                Status.LOADING -> emit(Resource.loading(data = null))
                else -> {
                    Log.e("sendOtp", "sendOtp ${response.message.toNonNullString()}")
                    emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * deviceId is nullable and goes to verifyOtpResponse as given, alongside the phone number and
     * the otp.
     */
    fun verifyOtp(phoneNumber: String, otp: String, deviceId: String?): LiveData<Resource<User>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            // On success the verified User is passed through as response.data, which may be null.
            val response = getResult { verifyOtpResponse(phoneNumber, otp, deviceId) }
            when (response.status) {
                Status.SUCCESS -> emit(Resource.success(data = response.data))
                Status.LOADING -> emit(Resource.loading(data = null))
                else -> {
                    Log.e("verifyOtp", "verifyOtp ${response.message.toNonNullString()}")
                    emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only last_name is nullable; the other arguments are passed through to
     * performSocialLoginResponse as given.
     */
    fun performSocialLogin(first_name: String, last_name: String?, username: String, device_id: String, social_id: String): LiveData<Event<Resource<User>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response = getResult { performSocialLoginResponse(first_name, last_name, username, device_id, social_id) }
            when (response.status) {
                Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
                Status.LOADING -> emit(Event(Resource.loading(data = null)))
                else -> {
                    Log.e("performSocialLogin", "performSocialLogin ${response.message.toNonNullString()}")
                    emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the other login methods, the error branch here emits the error without logging it.
     */
    fun callLoginAPI(userName: String, password: String): LiveData<Event<Resource<User>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            // userName and password go straight to callLoginApiResponse; nothing here trims or
            // validates them.
            val response = getResult { callLoginApiResponse(userName, password) }
            when (response.status) {
                Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
                Status.LOADING -> emit(Event(Resource.loading(data = null)))
                else -> emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes only a username and emits a User-typed Resource, with the same error logging as
     * sendOtp.
     */
    fun callForgetPassword(username: String): LiveData<Event<Resource<User>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response = getResult { callForgetPasswordResponse(username) }
            when (response.status) {
                Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
                Status.LOADING -> emit(Event(Resource.loading(data = null)))
                else -> {
                    Log.e("callForgetPassword", "callForgetPassword ${response.message.toNonNullString()}")
                    emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The data type is User?, so a success here can carry a null User.
     */
    fun callDeleteUserApi(user_id: String): LiveData<Event<Resource<User?>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            // user_id is passed as a String to callDeleteUserApiResponse without changes.
            val response = getResult { callDeleteUserApiResponse(user_id) }
            when (response.status) {
                Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
                Status.LOADING -> emit(Event(Resource.loading(data = null)))
                else -> {
                    Log.e("callForgetPassword", "callForgetPassword ${response.message.toNonNullString()}")
                    emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The nopaginate flag is a String passed through unchanged to apiHelper.callGetCartItems; the
     * result is a list of FetchCartItems in a bare Resource.
     */
    fun getCartItems(nopaginate: String): LiveData<Resource<ArrayList<FetchCartItems>>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { apiHelper.callGetCartItems(nopaginate) }
            when (response.status) {
                // A success with a null list is emitted as is; this method does not swap it for an
                // empty list.
                Status.SUCCESS -> emit(Resource.success(data = response.data))
                Status.LOADING -> emit(Resource.loading(data = null))
                else -> {
                    Log.e("getCartItems", "getCartItems ${response.message.toNonNullString()}")
                    emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // this api call verify email , phone, otp
    fun callVerifyEmailPhoneOtpApi(
        verify_type: String,
        verify_value: String,
        otp: String
    ): LiveData<Event<Resource<User>>> = liveData(Dispatchers.IO) {
        // verify_type tells which value (email or phone) verify_value holds, per the existing
        // comment, and it is passed through together with the otp.
        try {
            // The first loading emission carries an empty User() rather than null, so observers
            // get non-null data from the start.
            emit(Event(Resource.loading(User())))
            // The three arguments go to callVerifyEmailPhoneOtpApiResponse in the same order as
            // this method receives them.
            val response = getResult { callVerifyEmailPhoneOtpApiResponse(verify_type, verify_value, otp) }
            when (response.status) {
                Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
                // A LOADING status from getResult still emits loading with null data, unlike the
                // first emission above.
                Status.LOADING -> emit(Event(Resource.loading(data = null)))
                else -> emit(Event(Resource.error(response.message.toNonNullString(), User(), response.code)))
            }
        } catch (e: Exception) {
            // As elsewhere, a thrown exception is only printed and ends the stream with no error
            // value.
            e.printStackTrace()
        }
    }

    /**
     * Takes no arguments and calls apiHelper.callGetUserProfile directly, using the same status
     * mapping as callLoginAPI with no logging.
     */
    fun getUserProfile(): LiveData<Event<Resource<User>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            // The profile comes back as response.data and is passed through on success, even if
            // null.
            val response = getResult { apiHelper.callGetUserProfile() }
            when (response.status) {
                Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
                Status.LOADING -> emit(Event(Resource.loading(data = null)))
                else -> emit(Event(Resource.error(response.message.toNonNullString(), response.data, response.code)))
            }
        } catch (e: Exception) {
            // A thrown exception is only printed, so the stream's last value stays the first
            // loading emission.
            e.printStackTrace()
        }
    }
}
