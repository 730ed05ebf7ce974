/*
 * Runs the login screen's network calls through a trigger pattern. Each execute method stores its
 * inputs in private MutableLiveData fields and then sets a Boolean tag. Once the matching lv
 * property is observed, switchMap on that tag calls a private function that reads the stored
 * fields and returns the repository's LiveData in place of the previous one. The inputs must be
 * set before the tag, because most call functions read them with !!. Some fields are shared
 * between flows (_device_id, _email, _otp, _username), so the latest execute call wins. A
 * coroutine countdown separately drives the OTP button state and text.
 */
package com.alrovik.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.alrovik.data.Resource
import com.alrovik.data.model.FetchCartItems
import com.alrovik.data.model.User
import com.alrovik.data.network.repo.LoginRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(val loginRepo: LoginRepo) : BaseViewModel<LoginNavigator>() {

    //SOCIAL LOGIN
    private val _tagSocialLogin = MutableLiveData<Boolean>()
    private val _first_name = MutableLiveData<String>()
    private val _last_name = MutableLiveData<String>()
    /**
     * Written by the social sign-in, send-OTP and verify-OTP flows, so each of them overwrites
     * what the others set.
     */
    private val _device_id = MutableLiveData<String>()
    private val _social_id = MutableLiveData<String>()
    private val _username = MutableLiveData<String>()
    val lvSocialSignin = _tagSocialLogin.switchMap { callSocialLogin() }

    //OTP
    val timerCount = MutableLiveData("Send Otp")
    val isEnableSendOtpBtn = MutableLiveData(true)
    /**
     * Computed once at construction: timerCount starts as "Send Otp", so this starts true and does
     * not follow later changes to timerCount.
     */
    val isBtnVisible = MutableLiveData(!(timerCount.value.equals("Resend Otp", true)))
    private val _tagSendOtp = MutableLiveData<Boolean>()
    private val _tagVerifyOtp = MutableLiveData<Boolean>()
    private val _phoneNumber = MutableLiveData<String>()
    /**
     * Each true value set on the tag triggers a new sendOtp request, and the observer receives
     * that request's LiveData.
     */
    val lvSendOtp = _tagSendOtp.switchMap { sendOtp() }
    val lvVerifyOtp = _tagVerifyOtp.switchMap { verifyOtp() }

    //USER PROFILE
    private val _tagUserProfile = MutableLiveData<Boolean>()
    val lvUserProfile = _tagUserProfile.switchMap { callGetUserProfile() }

    //USER SIGN IN
    private val _tagUserSignIn = MutableLiveData<Boolean>()
    private val _email = MutableLiveData<String>()
    private val _password = MutableLiveData<String>()
    val lvUserSignIN = _tagUserSignIn.switchMap { callUserLogin() }

    //FORGOT PASSWORD
    val _tagForgotPassword = MutableLiveData<Boolean>()
    val lvForgotPassword = _tagForgotPassword.switchMap { callForgetPassword() }

    //GET CART ITEMS
    private val _tagGetCartItems = MutableLiveData<Boolean>()
    private val _nopaginate = MutableLiveData<String>()
    val lvGetCartItems = _tagGetCartItems.switchMap { callGetCartItems() }

    //VERIFY EMAIL PHONE OTP
    private val _verifyType = MutableLiveData<String>()
    private val _tagVerifyEmailPhoneOtp = MutableLiveData<Boolean>()
    private val _otp = MutableLiveData<String>()
    val lvVerifyEmailPhoneOtp = _tagVerifyEmailPhoneOtp.switchMap { calVerifyEmailPhoneOtpApi() }


    var job: Job? = null

    fun executeSocialSignIn(
        first_name: String,
        last_name: String?,
        username: String,
        device_id: String,
        social_id: String
    ) {
        _first_name.value = first_name
        _last_name.value = last_name
        _username.value = username
        _device_id.value = device_id
        _social_id.value = social_id
        _tagSocialLogin.value = true
    }

    fun executeSendOtp(phoneNumber: String, device_id: String?) {
        _phoneNumber.value = phoneNumber
        // Throws if device_id is null, before any tag is set, so no request starts.
        _device_id.value = device_id!!
        _tagSendOtp.value = true
    }

    /**
     * Reads _phoneNumber at switch time, so executeSendOtp must have run first; otherwise
     * verifyOtp throws on the null phone number.
     */
    fun executeVerifyOtp(otp: String, device_id: String?) {
        _otp.value = otp
        _device_id.value = device_id!!
        _tagVerifyOtp.value = true
    }

    private fun sendOtp(): LiveData<Resource<User>>? {
        return loginRepo.sendOtp(
            _phoneNumber.value!!
        )
    }

    private fun verifyOtp(): LiveData<Resource<User>>? {
        return loginRepo.verifyOtp(
            _phoneNumber.value!!,
            _otp.value!!,
            _device_id.value!!
        )
    }

    // Counts down 30 seconds before the OTP can be resent
    fun startTimerJob() {
        isBtnVisible.value = false
        // Cancelling the previous countdown keeps two loops from writing timerCount at once when
        // the user taps again.
        job?.cancel()
        isEnableSendOtpBtn.value = false
        job = viewModelScope.launch {
            // Counts from 30 down to 0, which is 31 ticks, each followed by a one-second delay.
            for (i in 30 downTo 0 step 1) {
                // For i = 5 this gives "Resend in 00:05".
                timerCount.value = "Resend in 00" + ":" + java.lang.String.format("%02d", i)
                delay((1 * 1000).toLong())
            }
            // Runs only if the loop finishes; a cancelled job skips re-enabling the button.
            timerCount.value = "Resend Otp"
            isEnableSendOtpBtn.value = true
        }
    }

    private fun callSocialLogin(): LiveData<Event<Resource<User>>>? {
        return loginRepo.performSocialLogin(
            _first_name.value!!,
            _last_name.value,
            _username.value!!,
            _device_id.value!!,
            _social_id.value!!
        )
    }

    fun executeUserSingIn(email: String, password: String) {
        _email.value = email
        _password.value = password
        _tagUserSignIn.value = true

    }

    private fun callUserLogin(): LiveData<Event<Resource<User>>>? {
        return loginRepo.callLoginAPI(_email.value!!, _password.value!!)
    }

    fun executeForgetPassword(username: String) {
        // Shares _username with social sign-in.
        _username.value = username
        _tagForgotPassword.value = true
    }

    private fun callForgetPassword(): LiveData<Event<Resource<User>>>? {
        return loginRepo.callForgetPassword(_username.value!!)
    }

    fun executeGetCartItems(nopaginate: String) {
        _nopaginate.value = nopaginate
        _tagGetCartItems.value = true
    }

    private fun callGetCartItems(): LiveData<Resource<ArrayList<FetchCartItems>>>? {
        return loginRepo.getCartItems(_nopaginate.value!!)
    }


    fun executeGetUserProfile() {
        _tagUserProfile.value = true
    }


    private fun callGetUserProfile(): LiveData<Event<Resource<User>>>? {
        return loginRepo.getUserProfile()
    }

    fun executeVerifyEmailPhoneOtp(email: String, otp: String, verifyType: String) {
        // Shares _email with password sign-in and _otp with phone OTP verification.
        _email.value = email
        _otp.value = otp
        _verifyType.value = verifyType
        _tagVerifyEmailPhoneOtp.value = true
    }


    private fun calVerifyEmailPhoneOtpApi(): LiveData<Event<Resource<User>>>? {
        return loginRepo.callVerifyEmailPhoneOtpApi(
            _verifyType.value.toNonNullString(),
            _email.value.toNonNullString(),
            _otp.value.toNonNullString());
    }

}
