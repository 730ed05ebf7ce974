/*
 * Runs the login screen, which offers e-mail/password sign-in on the first tab, phone OTP sign-in
 * on the other tab, Google and Facebook social sign-in, and a forgot-password dialog. Each user
 * action calls an execute method on LoginViewModel, and the observers registered in setupObserver
 * react to the LOADING, SUCCESS and ERROR states of the resulting Resource. Successful sign-ins
 * mostly converge on one chain: save the user in myPreferences, fetchProfile, then on a complete
 * profile fetchCartItems, copy the cart into the local database and finally
 * checkPostCodeAndOpenMainActivity, which navigates to the postcode or home screen. The fragment
 * shares myPreferences and progressDialog across all of these, plus dialog fields that the
 * forgot-password observers update. setupUI must create fbCallbackManager before setListeners
 * registers it, because registration dereferences it with !!.
 */
package com.alrovik.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.alrovik.R
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.CartItem
import com.alrovik.data.model.FetchCartItems
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentLoginBinding
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.CODE_GOOGLE_LOGIN
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.hideKeyboard
import com.alrovik.ui.utils.isEmail
import com.alrovik.ui.utils.showMessagePopup
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import com.alrovik.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * The LoginNavigator overrides (the on...Clicked and onCountryClick methods) are the screen's
 * action entry points, and getViewModel registers this fragment as the view model's navigator.
 */
@AndroidEntryPoint(BaseFragment::class)
class Login : Hilt_Login<FragmentLoginBinding, LoginViewModel>(), LoginNavigator {
    override fun getBindingVariable(): Int = 20

    /**
     * This is the fragment-scoped view model; getViewModel returns this same instance after
     * attaching the navigator.
     */
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Stays null unless initGoogleSignIn runs, which happens only when site settings enable Google
     * login; onGoogleButtonClicked and handleSignInResult dereference it with !!.
     */
    var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * Created in setupUI. setListeners binds it to the Facebook button, and onActivityResult
     * forwards every non-Google result to it.
     */
    private var fbCallbackManager: CallbackManager? = null

    /**
     * Holds the forgot-password dialog built by openForgotPasswordDialog, so the e-mail OTP
     * success observer can dismiss it.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Reset to false each time the dialog opens and set to true on forgot-password success, which
     * switches the Submit button from sending the e-mail to verifying the code.
     */
    var isForgetPasswordEmailSent: Boolean = false

    /**
     * These point at views inside the most recently opened dialog and stay null until it is first
     * opened; the observers use safe calls on them for that reason.
     */
    var progressForgetPassword: ProgressBar? = null
    var llDialogOtp: LinearLayout? = null

    override fun getLayoutId(): Int = R.layout.fragment_login

    override fun setupUI() {

        // The Google button is shown, and its client built, only when settings exist and
        // google_login equals "y" ignoring case, so "Y" counts; null settings hide the button.
        if (myPreferences.siteSettings != null && myPreferences.siteSettings!!.google_login.equals("y", true)) {
            viewDataBinding!!.gplusButton.visibility = View.VISIBLE
            initGoogleSignIn()
        } else {
            viewDataBinding!!.gplusButton.visibility = View.GONE
        }
        if (myPreferences.siteSettings != null && myPreferences.siteSettings!!.facebook_login.equals("y", true)) {
            viewDataBinding!!.fbButton.visibility = View.VISIBLE
        } else {
            viewDataBinding!!.fbButton.visibility = View.GONE
        }

        // This must run before setListeners further down, which calls registerCallback with
        // fbCallbackManager!!.
        fbCallbackManager = CallbackManager.Factory.create()

        // Tab 0 is e-mail/password and any other tab is phone OTP; a null tab is treated as
        // position 0.
        viewDataBinding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                manageViews(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        viewDataBinding!!.tvCountry.text = "UK"
        viewDataBinding!!.ivMap.setImageResource(R.drawable.country_uk_filled)

        // Remembered credentials prefill both fields and tick the checkbox, so a later
        // checkPostCodeAndOpenMainActivity keeps the remember details instead of removing them.
        if (myPreferences.rememberDetails != null) {
            val rememberDetails = myPreferences.rememberDetails!!
            viewDataBinding!!.etEmail.setText(rememberDetails.username)
            viewDataBinding!!.etPassword.setText(rememberDetails.password)
            viewDataBinding!!.cvRemember.isChecked = true
        }
        setListeners()
        getResult()
    }

    /**
     * Position 0 restores the e-mail, password and sign-up controls, hides every OTP control, and
     * lets enableGoogleLogin(false) re-apply the site-setting visibility of the social buttons.
     * Any other position hides the e-mail and social controls, shows the phone entry, and leaves
     * the OTP part to manageOtpViewVisibility.
     */
    private fun manageViews(position: Int) {
        if (position == 0) {
            viewDataBinding?.etEmail?.visibility = View.VISIBLE
            viewDataBinding?.tilPassword?.visibility = View.VISIBLE
            viewDataBinding?.etPassword?.visibility = View.VISIBLE
            viewDataBinding?.tvForgotPass?.visibility = View.VISIBLE
            viewDataBinding?.cvRemember?.visibility = View.VISIBLE
            viewDataBinding?.btnSignin?.visibility = View.VISIBLE
            viewDataBinding?.tilEmail?.visibility = View.VISIBLE

            //Phone Otp Fields
            viewDataBinding?.tilPhone?.visibility = View.GONE
            viewDataBinding?.etPhone?.visibility = View.GONE
            viewDataBinding?.btnSendOtp?.visibility = View.GONE
            viewDataBinding?.labelVerification?.visibility = View.GONE
            viewDataBinding?.otpView?.visibility = View.GONE
            viewDataBinding?.tvResendOtp?.visibility = View.GONE
            viewDataBinding?.tvResendOtpStatic?.visibility = View.GONE
            // The label is reset because OTP mode relabels the same button "Verify Otp".
            viewDataBinding?.btnSignin?.text = "LOGIN"

            viewDataBinding?.signupButton?.visibility = View.VISIBLE
            viewDataBinding?.tvOr?.visibility = View.VISIBLE

            enableGoogleLogin(false)
        } else {
            viewDataBinding?.etEmail?.visibility = View.GONE
            viewDataBinding?.tilEmail?.visibility = View.GONE
            viewDataBinding?.cvRemember?.visibility = View.GONE
            viewDataBinding?.etPassword?.visibility = View.GONE
            viewDataBinding?.tilPassword?.visibility = View.GONE
            viewDataBinding?.tvForgotPass?.visibility = View.GONE
            viewDataBinding?.fbButton?.visibility = View.GONE
            viewDataBinding?.tvOr?.visibility = View.GONE

            viewDataBinding?.tilPhone?.visibility = View.VISIBLE
            viewDataBinding?.etPhone?.visibility = View.VISIBLE
            viewDataBinding?.btnSendOtp?.visibility = View.VISIBLE

            viewDataBinding?.gplusButton?.visibility = View.GONE
            viewDataBinding?.signupButton?.visibility = View.GONE

            manageOtpViewVisibility()
        }
    }

    /**
     * With false, this only re-applies the button visibility from site settings; with true, it
     * also rebuilds the Google client when Google login is enabled.
     */
    private fun enableGoogleLogin(isInitGoogle: Boolean) {
        if (myPreferences.siteSettings != null && myPreferences.siteSettings!!.google_login.equals("y", true)) {
            viewDataBinding!!.gplusButton.visibility = View.VISIBLE
            if (isInitGoogle) {
                initGoogleSignIn()
            }
        } else {
            viewDataBinding!!.gplusButton.visibility = View.GONE
        }
        if (myPreferences.siteSettings != null && myPreferences.siteSettings!!.facebook_login.equals("y", true))
            viewDataBinding!!.fbButton.visibility = View.VISIBLE else
            viewDataBinding!!.fbButton.visibility = View.GONE
    }

    /**
     * When isBtnVisible is exactly true, only the send button shows. A false or null value shows
     * the OTP entry, the resend labels and the sign-in button relabelled "Verify Otp".
     */
    private fun manageOtpViewVisibility() {
        if (loginViewModel.isBtnVisible.value == true) {
            viewDataBinding?.btnSendOtp?.visibility = View.VISIBLE
            viewDataBinding?.labelVerification?.visibility = View.GONE
            viewDataBinding?.otpView?.visibility = View.GONE
            viewDataBinding?.tvResendOtp?.visibility = View.GONE
            viewDataBinding?.tvResendOtpStatic?.visibility = View.GONE
            viewDataBinding?.btnSignin?.visibility = View.GONE
        } else {
            viewDataBinding?.btnSignin?.text = "Verify Otp"
            viewDataBinding?.btnSignin?.visibility = View.VISIBLE
            viewDataBinding?.btnSendOtp?.visibility = View.GONE
            viewDataBinding?.labelVerification?.visibility = View.VISIBLE
            viewDataBinding?.otpView?.visibility = View.VISIBLE
            viewDataBinding?.tvResendOtp?.visibility = View.VISIBLE
            viewDataBinding?.tvResendOtpStatic?.visibility = View.VISIBLE
        }
    }

    /**
     * This listens on the activity's fragment manager for "phone_email_verify". A bundle with
     * verified true shows progress, waits 3000 ms, then runs the final navigation. Because the
     * coroutine uses the view lifecycle scope, it is cancelled if the view is destroyed during the
     * delay.
     */
    private fun getResult() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "phone_email_verify", viewLifecycleOwner
        ) { _, result ->
            if (result.getBoolean("verified")) {
                progressDialog.show()
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(3000)
                    checkPostCodeAndOpenMainActivity()
                }
            }
        }
    }

    private fun initGoogleSignIn() {
        Log.e("TAG", "initGoogleSignIn: ")
        // The ID token is requested for the web client id from resources, and e-mail is requested
        // so the account carries an address for performSocialLogin.
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
    }

    /**
     * getResult(ApiException::class.java) throws ApiException when sign-in failed. On success, the
     * account is used only if displayName, email and id are all non-empty after toNonNullString;
     * otherwise it is silently ignored and no sign-out happens.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        Log.e("TAG", "handleSignInResult: ")
        try {
            val acct = completedTask.getResult(ApiException::class.java)
            if (acct != null) {
                if (toNonNullString(acct.displayName) != "" && toNonNullString(acct.email) != "" && toNonNullString(acct.id) != "") {
                    // Google supplies no separate last name, so the display name goes in as first
                    // name and the last name is passed as "".
                    performSocialLogin(
                        toNonNullString(acct.displayName), "", toNonNullString(acct.email), toNonNullString(acct.id)
                    )
                    // Signing out of the Google client after handing the data over means the next
                    // tap starts a fresh Google sign-in rather than reusing this account.
                    mGoogleSignInClient!!.signOut()
                }
            }
        } catch (e: ApiException) {
            Log.e("TAG", "handleSignInResult e: " + Gson().toJson(e))
            Log.e("TAG", "handleSignInResult e: " + e.statusCode)
            mGoogleSignInClient!!.signOut()
            e.printStackTrace()
        }
    }

    /**
     * The stored FCM token is sent along with the profile data; any exception from the view model
     * call is only printed.
     */
    private fun performSocialLogin(firstName: String, lastName: String, email: String, socialId: String) {
        try {
            loginViewModel.executeSocialSignIn(
                toNonNullString(firstName), lastName, toNonNullString(email), toNonNullString(
                    myPreferences.userFCMToken
                ), toNonNullString(
                    socialId
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * All observers use the fragment itself as lifecycle owner. Five of the streams are wrapped in
     * EventObserver, while lvSendOtp, lvVerifyOtp and lvGetCartItems are observed directly.
     */
    override fun setupObserver() {
        try {
            loginViewModel.lvSocialSignin.observe(this, EventObserver { listResource: Resource<User?> ->
                when (listResource.status) {
                    Status.LOADING -> progressDialog.show()
                    // Social sign-in success saves the user, then stores or clears the remember
                    // details according to the checkbox before fetching the profile.
                    Status.SUCCESS -> try {
                        progressDialog.dismiss()
                        myPreferences.saveLoggedInUser(listResource.data)
                        if (viewDataBinding!!.cvRemember.isChecked) {
                            myPreferences.saveRememberDetails(listResource.data)
                        } else {
                            myPreferences.removeRememberDetails()
                        }
                        fetchProfile()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Status.ERROR -> {
                        progressDialog.dismiss()
                        showMessagePopup(requireContext(), listResource.message)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The profile result replaces the stored user. The flow continues to the cart only when
        // both first_name and last_name are non-empty; for example, a profile with an empty
        // last_name goes to the profile edit screen instead.
        val arrivals2: (Resource<User?>) -> Unit =
            { listResource: Resource<User?> ->
                when (listResource.status) {
                    Status.LOADING -> progressDialog.show()
                    Status.SUCCESS -> {
                        try {
                            progressDialog.dismiss()
                            //Call SharePrefs Methods to update
                            myPreferences.saveLoggedInUser(listResource.data)
                            if (!Validators.isNullOrEmpty(myPreferences.loggedInUser!!.first_name) && !Validators.isNullOrEmpty(
                                    myPreferences.loggedInUser!!.last_name
                                )
                            ) {
                                fetchCartItems()
                            } else {
                                findNavController().navigate(LoginDirections.actionLoginToProfileEdit(true))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            progressDialog.dismiss()
                        }
                    }
                    else -> {
                        progressDialog.dismiss()
                        showMessagePopup(requireContext(), listResource.message)
                    }
                }
            }
        loginViewModel.lvUserProfile.observe(this, EventObserver(arrivals2))


        loginViewModel.lvUserSignIN.observe(this, EventObserver { listResource: Resource<User?> ->

            when (listResource.status) {
                Status.LOADING -> progressDialog.show()
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    // Only a deleted_status of "N" (ignoring case) continues. Any other value just
                    // dismisses progress, with no message.
                    if (listResource.data!!.deleted_status.equals("N", true)) {
                        myPreferences.saveLoggedInUser(listResource.data)
                        // If siteSettings is null, the nullable equals returns false, so phone
                        // verification is skipped and the profile is fetched directly.
                        if (myPreferences.siteSettings?.signup_verify.equals("1")) {
                            // The mobile flag is accepted as "true" or "1" ignoring case. Only
                            // when phone_verify is "false" does the user go to the verify screen
                            // with phone, id, username, "phone" and true.
                            if (myPreferences.loggedInUser?.mobile.equals(
                                    "true", ignoreCase = true
                                ) || myPreferences.loggedInUser?.mobile.equals("1", ignoreCase = true)
                            ) {
                                if (myPreferences.loggedInUser?.phone_verify.equals("false", true)) {
                                    findNavController().navigate(
                                        LoginDirections.actionLoginToVerifyfragment(
                                            myPreferences.loggedInUser?.phone_number!!,
                                            "${myPreferences.loggedInUser?.id!!}",
                                            myPreferences.loggedInUser?.username!!,
                                            "phone",
                                            true
                                        )
                                    )
                                    // Returning here skips fetchProfile, so login continues only
                                    // after phone verification.
                                    return@EventObserver
                                }
                            }
                        }
                        fetchProfile()
                    }
                }

                Status.ERROR -> {
                    progressDialog.dismiss()
                    showMessagePopup(requireContext(), listResource.message)
                }

                else -> {}
            }
        })


        loginViewModel.lvSendOtp.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> progressDialog.show()
                Status.ERROR -> {
                    progressDialog.dismiss()
                    showToast(resource.message, requireActivity())
                }

                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    // On success, the view model's timer is started before the views are
                    // refreshed, so the OTP entry shows with the timer already running.
                    loginViewModel.startTimerJob()
                    manageOtpViewVisibility()
                    showToast("Your OTP has been sent successfully!", requireActivity())
                }

                else -> {}
            }
        }
        loginViewModel.lvVerifyOtp.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> progressDialog.show()
                Status.ERROR -> {
                    progressDialog.dismiss()
                    showToast(resource.message, requireActivity())
                }

                Status.SUCCESS -> {
                    progressDialog.dismiss()

                    // This uses the same deleted_status rule as e-mail sign-in, but a blocked
                    // account gets a toast here. This path does not touch the remember details.
                    if (resource.data!!.deleted_status.equals("N", true)) {
                        myPreferences.saveLoggedInUser(resource.data)
                        fetchProfile()
                    } else showToast(
                        "Sorry, this account is blocked, Please login with another account", requireActivity()
                    )
                }

                else -> {}
            }
        }

        // The dialog spinner is made visible on every emission before the status is checked, and
        // LOADING leaves it visible. Success saves the returned user, whose id the change-password
        // navigation uses later.
        loginViewModel.lvForgotPassword.observe(
            this, EventObserver { listResource: Resource<User?> ->
                progressForgetPassword?.visibility = View.VISIBLE
                when (listResource.status) {
                    Status.LOADING -> progressDialog.show()
                    Status.SUCCESS -> {
                        progressForgetPassword?.visibility = View.GONE
                        isForgetPasswordEmailSent = true
                        progressDialog.dismiss()
                        llDialogOtp?.visibility = View.VISIBLE
                        myPreferences.saveLoggedInUser(listResource.data)

                        showToast("OTP is sent to your email!", requireActivity())
                    }

                    Status.ERROR -> {

                        progressForgetPassword?.visibility = View.GONE
                        progressDialog.dismiss()
                        showMessagePopup(requireContext(), listResource.message)
                    }
                }
            })

        // On success, the dialog is closed and navigation goes to change password with the stored
        // user's id. A null id becomes the text "null" through toString.
        loginViewModel.lvVerifyEmailPhoneOtp.observe(
            this, EventObserver { listResource: Resource<User?> ->
                progressForgetPassword?.visibility = View.VISIBLE
                when (listResource.status) {
                    Status.SUCCESS -> {
                        progressForgetPassword?.visibility = View.GONE
                        alertDialog?.dismiss()
                        findNavController().navigate(
                            LoginDirections.actionLoginToChangePassword(
                                myPreferences.loggedInUser?.id.toString(), true
                            )
                        )
                    }

                    Status.ERROR -> {
                        progressForgetPassword?.visibility = View.GONE
                        showMessagePopup(requireContext(), listResource.message)
                    }

                    else -> {}
                }
            })

        // A cart result on either success or error ends in checkPostCodeAndOpenMainActivity, so a
        // failed cart fetch does not block login.
        loginViewModel.lvGetCartItems.observe(this) { resource ->
            run {
                when (resource.status) {
                    Status.LOADING -> progressDialog.show()
                    Status.SUCCESS -> {
                        progressDialog.dismiss()
                        // The copy into the local database runs on a plain background thread, and
                        // navigation below proceeds without waiting for it to finish.
                        val thread = Thread {
                            val list: MutableList<FetchCartItems> = ArrayList()
                            list.addAll(resource.data!!)
                            for (items in list) {
                                val item = CartItem()
                                item.quantity = items.quantity
                                item.menu_price = items.menu_price
                                item.menu_id = items.menu_id
                                item.id = items.id
                                item.menu_name = items.menu_name
                                item.menu_size = ""
                                item.res_id = items.restaurant_id
                                item.menu_type = ""
                                item.addon_name = items.subaddons_name
                                item.product_day = items.menu?.product_day
                                item.product_order_type = items.menu?.product_order_type
                                item.addon_price = 0.0f
                                // Because addon_price is forced to 0, the total is quantity times
                                // menu price; for example, 3 × (4.5 + 0) = 13.5.
                                item.total = item.quantity * (item.menu_price + item.addon_price)
                                Application.appDatabase!!.cartDao()!!.insertAll(item)
                            }
                        }
                        thread.start()

                        checkPostCodeAndOpenMainActivity()
                    }

                    Status.ERROR -> {
                        checkPostCodeAndOpenMainActivity()
                        progressDialog.dismiss()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun fetchCartItems() {
        // The result arrives through the lvGetCartItems observer.
        loginViewModel.executeGetCartItems("1")
    }

    /**
     * This is the final step for every successful login path and for skip. It first settles the
     * remember details from the checkbox, then sends the user to the postcode screen when no
     * current postcode exists, or home otherwise.
     */
    fun checkPostCodeAndOpenMainActivity() {
        progressDialog.dismiss()


        // The outer if has no braces and guards only the inner block. The remember-details save or
        // removal below runs even when no user is stored.
        if (myPreferences.loggedInUser != null) if (viewDataBinding!!.cvRemember.isChecked) {
            val user: User? = myPreferences.loggedInUser
            // Remembering keeps the e-mail only; the password is never stored.
            user?.password = null
            myPreferences.saveLoggedInUser(user)
        }
        if (viewDataBinding!!.cvRemember.isChecked) {
            // The stored user passed here already has its password nulled by the block above.
            myPreferences.saveRememberDetails(myPreferences.loggedInUser)
        } else {
            myPreferences.removeRememberDetails()
        }
        if (myPreferences.currentPostcode == null) {
            findNavController().navigate(LoginDirections.actionLoginToPostcode())

        } else {
            findNavController().navigate(LoginDirections.actionLoginToHome())
        }
    }

    /**
     * The e-mail permission is needed for the Graph request in setListeners to return the e-mail
     * field.
     */
    var fbPermissions: List<String> = listOf("email", "public_profile")

    /**
     * Old errors are cleared first. On tab 0, the first empty field gets an error and focus. On
     * the OTP tab, sign-in is refused while the send button still reads "Send OTP" (ignoring case)
     * or the OTP is empty, and accepted only at exactly 6 characters; for example, 5 digits give
     * "Please enter valid otp" and false.
     */
    private fun isValid(): Boolean {
        viewDataBinding!!.tilEmail.error = null
        viewDataBinding!!.tilPassword.error = null
        if (viewDataBinding?.tabLayout?.selectedTabPosition == 0) {
            if (toNonNullString(viewDataBinding!!.etEmail.text.toString()) == "") {
                viewDataBinding!!.tilEmail.error = "Please enter email"
                viewDataBinding!!.etEmail.requestFocus()
                return false
            } else if (toNonNullString(viewDataBinding!!.etEmail.text.toString()) == "") {
                viewDataBinding!!.tilEmail.error = "Please enter valid email"
                viewDataBinding!!.etEmail.requestFocus()
                return false
            } else if (toNonNullString(viewDataBinding!!.etPassword.text.toString()) == "") {
                viewDataBinding!!.tilPassword.error = "Please enter password"
                viewDataBinding!!.etPassword.requestFocus()
                return false
            }
            return true
        } else {
            if (viewDataBinding?.btnSendOtp?.text.toString().equals("Send OTP", true)) {
                showToast("Please send otp", requireActivity());
                return false
            } else if (viewDataBinding?.otpView?.text.isNullOrEmpty()) {
                showToast("Please enter otp", requireActivity());
                return false
            } else if (viewDataBinding?.otpView?.length() == 6) {
                return true
            } else {
                showToast("Please enter valid otp", requireActivity())
            }
            return false
        }
    }

    /**
     * The result arrives through lvUserProfile, handled by arrivals2.
     */
    private fun fetchProfile() {
        loginViewModel.executeGetUserProfile()
    }


    override fun onSkipTextClicked() {
        // Skipping sets the flag and then goes through the same postcode/home navigation,
        // including the remember-details handling.
        myPreferences.login_skipped(true)
        checkPostCodeAndOpenMainActivity()
    }

    override fun onFbButtonClicked() {
        // The visible button forwards to btnFacebook so that the callback registered in
        // setListeners handles the login.
        viewDataBinding!!.btnFacebook.performClick()
    }

    override fun onGoogleButtonClicked() {
        // The client exists only when site settings enabled Google login. The result comes back in
        // onActivityResult under CODE_GOOGLE_LOGIN.
        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, CODE_GOOGLE_LOGIN)
    }

    override fun onSignInClicked() {
        if (isValid()) {
            hideKeyboard(requireActivity(), viewDataBinding!!.btnSignin)
            performUserLogin()
        }
    }

    override fun onCountryClick() {
        findNavController().navigate(LoginDirections.actionLoginToCountry())
    }

    /**
     * Tab 0 sends the raw field text. The OTP tab sends the entered code with the FCM token, and
     * its result goes to lvVerifyOtp.
     */
    private fun performUserLogin() {
        if (viewDataBinding?.tabLayout?.selectedTabPosition == 0) {
            loginViewModel.executeUserSingIn(
                viewDataBinding!!.etEmail.text.toString(), viewDataBinding!!.etPassword.text.toString()
            )
        } else {
            loginViewModel.executeVerifyOtp(
                viewDataBinding?.otpView?.text.toString(), toNonNullString(myPreferences.userFCMToken)
            )
        }
    }

    override fun onSignUpClicked() {
        findNavController().navigate(LoginDirections.actionLoginToSignup())
    }

    override fun onForgotPasswordClick() {
        openForgotPasswordDialog()
    }

    override fun getViewModel(): LoginViewModel {
        loginViewModel.setNavigator(this)
        return loginViewModel
    }

    override fun onSendOtpClicked() {
        // The text is passed through toString first, so an absent view yields "null", which the
        // emptiness check does not treat as empty.
        if (Validators.isNullOrEmpty(viewDataBinding?.etPhone?.text.toString())) {
            viewDataBinding?.etPhone?.error = "Please enter phone number"
            viewDataBinding?.etPhone?.requestFocus()
        } else {
            loginViewModel.executeSendOtp(
                viewDataBinding?.etPhone?.text.toString(), toNonNullString(myPreferences.userFCMToken)
            )
        }

    }

    /**
     * Each open builds a fresh dialog, resets the sent flag, and stores the progress bar and OTP
     * row in fields for the observers. The first valid Submit sends the reset e-mail; later
     * presses require a code and verify it over the "email" channel.
     */
    private fun openForgotPasswordDialog() {
        isForgetPasswordEmailSent = false
        alertDialog = AlertDialog.Builder(requireActivity()).create()
        var layoutInflater: LayoutInflater
        val window = alertDialog!!.window
        // The window background is made transparent so only the inflated layout's own background
        // is visible.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutInflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialog: View = layoutInflater.inflate(R.layout.dialog_forgot_password, null)
        val progressBar = dialog.findViewById<ProgressBar>(R.id.progress_forget_password)
        progressForgetPassword = progressBar
        val llOtp = dialog.findViewById<LinearLayout>(R.id.llDialogOtp)
        llDialogOtp = llOtp
        val tvSubmit = dialog.findViewById<TextView>(R.id.tvSubmit)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val etEmail = dialog.findViewById<EditText>(R.id.etDialogEmail)
        val etOtp = dialog.findViewById<EditText>(R.id.etDialogOtp)
        tvSubmit.setOnClickListener { v: View? ->
            etEmail.error = null
            if (isEmail(etEmail.text.toString())) {
                hideKeyboard(requireActivity(), etEmail)
                if (!isForgetPasswordEmailSent) forgotPassword(etEmail.text.toString())
                else if (etOtp.text.toString().length == 0) {
                    etOtp.requestFocus()
                    etOtp.error = "Enter verification code"
                } else loginViewModel.executeVerifyEmailPhoneOtp(etEmail.text.toString(), etOtp.text.toString(), "email")
            } else {
                etEmail.requestFocus()
                etEmail.error = "Please enter valid email address"
            }
        }
        tvCancel.setOnClickListener { v: View? -> alertDialog!!.dismiss() }
        alertDialog!!.setView(dialog)
        // The dialog cannot be cancelled, so Cancel or the change-password success path are the
        // ways it closes.
        alertDialog!!.setCancelable(false)
        alertDialog!!.show()
    }

    private fun forgotPassword(email: String) {
        loginViewModel.executeForgetPassword(email)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an Intent are ignored entirely, so neither the Google nor the Facebook
        // handler sees them.
        if (data != null) {
            Log.e("TAG", "onActivityResult: ")
            if (requestCode == CODE_GOOGLE_LOGIN) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                Log.e("TAG", "onActivityResult CODE_GOOGLE_LOGIN: ")
                handleSignInResult(task)
            } else {
                // Every request code other than the Google one is handed to the Facebook callback
                // manager.
                fbCallbackManager?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * On Facebook success, a Graph "me" request asks for first_name, last_name and e-mail, and its
     * callback also reads id. A missing field raises JSONException, which is printed and means no
     * login; in either case the Facebook session is logged out afterwards. Cancel and error are
     * ignored.
     */
    private fun setListeners() {
        viewDataBinding!!.btnFacebook.permissions = fbPermissions
        viewDataBinding!!.btnFacebook.registerCallback(fbCallbackManager!!, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                val request = GraphRequest.newMeRequest(result.accessToken, object : GraphRequest.GraphJSONObjectCallback {
                    override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
                        try {
                            performSocialLogin(obj!!.getString("first_name"), obj.getString("last_name"), obj.getString("email"), obj.getString("id"))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        LoginManager.getInstance().logOut()
                    }
                })
                val parameters = Bundle()
                parameters.putString("fields", "first_name,last_name,email")
                request.parameters = parameters
                // The request runs asynchronously, so performSocialLogin is called later from the
                // Graph callback, not from here.
                request.executeAsync()
            }

            override fun onCancel() {}

            override fun onError(error: FacebookException) {}
        })
    }
}
