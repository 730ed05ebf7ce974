package com.alrovik.ui.phone_email_verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.User
import com.alrovik.data.model.UserDetails
import com.alrovik.data.network.repo.ProfileRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString
import org.json.JSONObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Each API call is driven by a trigger LiveData: setting the trigger makes switchMap start a fresh
 * repository call using the parameter LiveData set just before it.
 */
@HiltViewModel
class PhoneEmailVerificationViewModel @Inject constructor(
    val profileRepo: ProfileRepo
) : BaseViewModel<PhoneEmailVerificationNavigator>() {

    //region ->  api call -> send otp
    // send otp param
    private val _verifyType by lazy { MutableLiveData<String>() }

    // api call
    private val _tagSendOtp by lazy { MutableLiveData<Boolean>() }
    /**
     * switchMap runs only while lvSendOtp is observed; with no observer, setting the trigger makes
     * no request.
     */
    val lvSendOtp: LiveData<Event<Resource<JSONObject>>> = _tagSendOtp.switchMap {
        callSendOtp()
    }

    // function will run the api call
    fun executeSendOtp(verify_type: String) {
        // The type must be set before the trigger, because callSendOtp reads it the moment the
        // trigger changes.
        _verifyType.value = verify_type
        _tagSendOtp.value = true
    }

    private fun callSendOtp(): LiveData<Event<Resource<JSONObject>>> {
        // A missing type is turned into a non-null string rather than throwing.
        return profileRepo.callSendOtp(_verifyType.value.toNonNullString())
    }
    //endregion

    //region ->  api call -> update profile
    // update profile param
    private val _tagUpdateProfile by lazy { MutableLiveData<Boolean>() }
    private val _id by lazy { MutableLiveData<String>() }
    private val _first_name by lazy { MutableLiveData<String>() }
    private val _last_name by lazy { MutableLiveData<String>() }
    private val _username by lazy { MutableLiveData<String>() }
    private val _phone_number by lazy { MutableLiveData<String>() }
    /**
     * Nullable on purpose so a caller can clear the flag; callUpdateProfile passes a null value on
     * as null, leaving the field out of the request.
     */
    private val _phone_verify by lazy { MutableLiveData<String?>() }

    // api call
    val lvUpdateProfile: LiveData<Event<Resource<UserDetails>>> = _tagUpdateProfile.switchMap {
        callUpdateProfile()
    }

    // function will run the update profile api call
    fun executeUpdateProfile(
        id: String,
        first_name: String,
        last_name: String,
        username: String,
        phone_number: String,
        phone_verify: String?,
    ) {
        _id.value = id
        _first_name.value = first_name
        _last_name.value = last_name
        _username.value = username
        _phone_number.value = phone_number
        _phone_verify.value = phone_verify
        // postValue defers the trigger to the main thread, unlike the other executes which set it
        // synchronously; the fields above are already assigned, so the deferred call still sees
        // them.
        _tagUpdateProfile.postValue(true)
    }

    /**
     * Every parameter except phone_verify is asserted with !!, so this must only run after
     * executeUpdateProfile has filled all six fields.
     */
    private fun callUpdateProfile(): LiveData<Event<Resource<UserDetails>>> {
        return profileRepo.callUpdateProfile(
            _id.value!!,
            _first_name.value!!,
            _last_name.value!!,
            _username.value!!,
            _phone_number.value!!,
            _phone_verify.value
        )
    }
    //endregion

    //region ->  api call -> verify otp
    // verify otp param
    private val _tagVerifyEmailPhoneOtp by lazy { MutableLiveData<Boolean>() }
    private val _otp by lazy { MutableLiveData<String>() }
    private val _email by lazy { MutableLiveData<String>() }

    // api call
    val lvVerifyOtp: LiveData<Event<Resource<User>>> = _tagVerifyEmailPhoneOtp.switchMap {
        calVerifyEmailPhoneOtpApi()
    }

    // function will run the api call
    fun executeVerifyOtp(email: String, otp: String, verifyType: String) {
        _email.value = email
        _otp.value = otp
        // Shares _verifyType with send OTP, so verifying overwrites the type used by any later
        // resend.
        _verifyType.value = verifyType
        _tagVerifyEmailPhoneOtp.value = true
    }

    private fun calVerifyEmailPhoneOtpApi(): LiveData<Event<Resource<User>>> {
        return profileRepo.callVerifyEmailPhoneOtpApi(
            _verifyType.value.toNonNullString(),
            _email.value.toNonNullString(),
            _otp.value.toNonNullString()
        )
    }
    //endregion

}
