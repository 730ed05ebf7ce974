/*
 * Runs a bottom sheet that checks a customer's phone number or email with a one-time code. setupUI
 * picks the mode from args.type, fills the field and requests a code at once, and setupObserver
 * reacts to the view model's send, verify and profile-update results. For phone, an edited number
 * is first saved through a profile update, and a code is requested after that succeeds. A
 * successful check stores the returned user, posts a "phone_email_verify" fragment result and
 * closes the sheet.
 */
package com.alrovik.ui.phone_email_verification

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.alrovik.R
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.User
import com.alrovik.data.model.UserDetails
import com.alrovik.databinding.FragmentPhoneEmailVerificationBinding
import com.alrovik.ui.base.BaseBottomSheetFragment
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.hideKeyboard
import com.alrovik.ui.utils.isEmail
import com.alrovik.ui.utils.isValidMobile1
import com.alrovik.ui.utils.showMessagePopup
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class PhoneEmailVerification : Hilt_PhoneEmailVerification<FragmentPhoneEmailVerificationBinding, PhoneEmailVerificationViewModel>(),
    PhoneEmailVerificationNavigator {

    /**
     * Supplies type, customerPhone, customerEmail and customerId from the navigation arguments.
     */
    private val args: PhoneEmailVerificationArgs by navArgs()
    private val phoneEmailVerificationViewModel: PhoneEmailVerificationViewModel by viewModels()

    override fun getViewModel(): PhoneEmailVerificationViewModel {
        // Registers this fragment as the view model's navigator each time the base class asks for
        // the view model.
        phoneEmailVerificationViewModel.setNavigator(this)
        return phoneEmailVerificationViewModel
    }

    override fun getLayoutId()=  R.layout.fragment_phone_email_verification

    override fun setupUI() {
        // customerPhone is the number that the last code request or profile update refers to.
        // Later clicks compare the field text with it, ignoring case.
        customerPhone = args.customerPhone
        // When type is null or empty, no mode is set up, no code is sent and tvSkip is left as the
        // layout has it.
        if(!Validators.isNullOrEmpty(args.type)){
            // Only "email" (any case) takes this branch, and every other non-empty type gets the
            // phone setup. The email field is disabled, so the profile-update path can only start
            // from phone mode.
            if (args.type.equals("email", true)) {
                viewDataBinding!!.etPhoneNumber.setText(args.customerEmail)
                viewDataBinding!!.tvTitile.setText("Verify Email")
                viewDataBinding!!.tvLabel.setText("Email")
                viewDataBinding!!.etPhoneNumber.hint = "Email"
                viewDataBinding!!.etPhoneNumber.inputType = (InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                viewDataBinding!!.tvInfo.setText("A verification code will be sent to this email")
                viewDataBinding!!.etPhoneNumber.isEnabled = false
            }else{
                viewDataBinding!!.tvInfo.setText("A verification code will be sent to this phone number")
                viewDataBinding!!.etPhoneNumber.setText(customerPhone)
                viewDataBinding!!.etPhoneNumber.hint = "Phone number"
                // Caps entries in the field at 11 characters.
                viewDataBinding!!.etPhoneNumber.filters = arrayOf<InputFilter>(LengthFilter(11))
                viewDataBinding!!.etPhoneNumber.inputType = (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
                viewDataBinding!!.tvTitile.text = "Verify Phone Number"
                viewDataBinding!!.tvLabel.text = "Phone number"
            }
            // A code is requested as soon as the sheet opens, before the user presses send.
            sendOtp()
            viewDataBinding!!.tvSkip.visibility = View.GONE
        }
    }

    override fun setupObserver() {
        // The dialog is dismissed for every status first, so LOADING shows it again below. Any
        // status other than SUCCESS or LOADING shows the server message.
        phoneEmailVerificationViewModel.lvSendOtp.observe(this, EventObserver { resource: Resource<Any?> ->
            progressDialog!!.dismiss()
            when (resource.status) {
                Status.SUCCESS -> {
                    progressDialog!!.dismiss()
                    // A success with null data only closes the dialog: the code entry stays hidden
                    // and no timer starts.
                    if (resource.data != null) {
                        hideKeyboard(requireActivity(), viewDataBinding!!.etPhoneNumber)
                        try {
                            showToast("otp send successfully!", requireActivity())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        if (activity != null) {
                            requireActivity().runOnUiThread {
                                viewDataBinding!!.llAfterOtpSend.visibility = View.VISIBLE
                                viewDataBinding!!.btnSend.isEnabled = false
                                // The wording is chosen by "phone" here, so any other type gets
                                // the email wording.
                                if (args.type.equals("phone", true)) {
                                    viewDataBinding!!.tvInfo.setText("A verification code has been sent to this phone number")
                                }else{
                                    viewDataBinding!!.tvInfo.setText("A verification code has been sent to this email")
                                }
                                startTimer()
                            }
                        }
                    }
                }

                Status.LOADING -> if (activity != null) {
                    progressDialog!!.show()
                }

                else -> showMessagePopup(requireContext(), resource.message)
            }
        })
        // The verify response has no progress dialog; only SUCCESS and failures act.
        phoneEmailVerificationViewModel.lvVerifyOtp.observe(this, EventObserver { resource: Resource<*> ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // SUCCESS data is expected to be a nullable User and replaces the stored
                    // logged-in user.
                    myPreferences.saveLoggedInUser(resource.data as User?)
                    hideKeyboard(requireActivity(), viewDataBinding!!.etPhoneNumber)
                    showToast(args.type +" verified!!", requireActivity())
                    val bundle = Bundle()
                    bundle.putBoolean("verified", true)
                    bundle.putString("type",args.type)
                    // Posted on the activity's fragment manager, so only a listener registered
                    // there under "phone_email_verify" receives verified=true and the type.
                    requireActivity().supportFragmentManager.setFragmentResult("phone_email_verify", bundle)
                    dismiss()
                }

                Status.LOADING -> {}
                else -> showMessagePopup(requireContext(), resource.message)
            }
        })
        // After a profile update, a new code is requested only if the field still holds the
        // number sent in the update (customerPhone). For phone, the resend countdown is then
        // started.
        phoneEmailVerificationViewModel.lvUpdateProfile.observe(this, EventObserver { resource: Resource<*> ->
            progressDialog!!.dismiss()
            when (resource.status) {
                Status.SUCCESS -> {
                    try {
                        // updatedNumber takes the phone number the server returned in UserDetails.
                        updatedNumber = (resource.data as UserDetails).phone_number
                        if (viewDataBinding!!.etPhoneNumber.text.toString()
                                .equals(customerPhone, ignoreCase = true)
                        ) {
                            // Later comparisons use the server's number instead of the typed one.
                            customerPhone = updatedNumber
                            sendOtp()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // This block runs even when sendOtp was skipped. For phone the timer starts
                    // here, and again when the send result arrives, because startTimer cancels the
                    // running one.
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            viewDataBinding!!.llAfterOtpSend.visibility = View.VISIBLE
                            viewDataBinding!!.btnSend.isEnabled = false
                            if (args.type.equals("phone", true)) {
                                viewDataBinding!!.tvInfo.setText("A verification code has been sent to this phone number")
                                startTimer()
                            }else{
                                viewDataBinding!!.tvInfo.setText("A verification code has been sent to this email")
                            }
                        }
                    }
                }

                Status.LOADING -> progressDialog!!.show()
                else -> showMessagePopup(requireContext(), resource.message)
            }
        })
    }

    /**
     * Holds the running countdown so that startTimer can cancel it before starting another.
     */
    var timer: CountDownTimer? = null
    private fun startTimer() {
        // Start the resend countdown, restarting any running one
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        // Send stays disabled and greyed until onFinish.
        viewDataBinding!!.btnSend.isEnabled = false
        viewDataBinding!!.btnSend.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.disabled_color
            )
        )
        // Runs for 30 s and ticks every 1 s. For example, 25,400 ms left gives 25 s, so m = 0 and
        // seconds = 25, shown as "00:25".
        timer = object : CountDownTimer(30000, 1000) {
            override fun onTick(leftTimeInMilliseconds: Long) {
                var seconds = (leftTimeInMilliseconds / 1000).toInt()
                val m = seconds / 60
                seconds = seconds % 60
                viewDataBinding!!.tvTimer.text =
                    String.format("%02d", m) + ":" + String.format("%02d", seconds)
            }
            // Re-enables send and sets its background to black, replacing the disabled colour.
            override fun onFinish() {

                viewDataBinding!!.btnSend.isEnabled = true
                viewDataBinding!!.tvTimer.text = "00:00"
                viewDataBinding!!.btnSend.setBackgroundColor(Color.BLACK)
            }
        }
        timer!!.start()
    }

    /**
     * Skip does nothing here.
     */
    override fun skipClick() {

    }

    private var customerPhone: String? = null
    /**
     * Set from the update response; read only in that observer.
     */
    private var updatedNumber: String? = null
    private fun sendOtp() {
        phoneEmailVerificationViewModel.executeSendOtp(args.type)
    }

    /**
     * Checks the fields first. In phone mode it then refuses to verify when the field no longer
     * matches the number the code was sent to.
     */
    override fun btnVerifyClick() {
        if (isValid()) {
            if(args.type.equals("phone", true)) {
                if (!viewDataBinding!!.etPhoneNumber.text.toString()
                        .equals(customerPhone, ignoreCase = true)
                ) {
                    showToast(
                        "It seems you have changed mobile number after otp sent, Please send otp again to verify.",
                        requireActivity()
                    )
                    // Lets the user press send again, which goes through btnSendOtpClick and
                    // updates the profile with the new number.
                    viewDataBinding!!.btnSend.isEnabled = true
                    hideKeyboard(requireActivity(), viewDataBinding!!.etPhoneNumber)
                    return
                }
            }
            verifyOtp()
        }

    }

    /**
     * Clears old errors, then checks in order: empty field, email format (email mode), phone
     * format (phone mode), and empty code. The first failure sets an error, focuses that field and
     * returns false. For example, a valid email with an empty code fails only at the last check.
     */
    private fun isValid(): Boolean {
        viewDataBinding!!.etPhoneNumber.error = null
        viewDataBinding!!.etOtp.error = null
        if (Validators.isNullOrEmpty(viewDataBinding!!.etPhoneNumber.text.toString())) {
            if(args.type.equals("email", true)){
                viewDataBinding!!.etPhoneNumber.error = "Please enter email"
            }else {
                viewDataBinding!!.etPhoneNumber.error = "Please enter phone number"
            }
            viewDataBinding!!.etPhoneNumber.requestFocus()
            return false
        } else if(args.type.equals("email", true)){
            // The trimmed text is checked, but verifyOtp sends the untrimmed field text.
            if (!isEmail(viewDataBinding!!.etPhoneNumber.text.toString().trim())) {
                viewDataBinding!!.etPhoneNumber.error = "Please enter valid email"
                viewDataBinding!!.etPhoneNumber.requestFocus()
                return false
            }
        }
        if(args.type.equals("phone", true)){
            if(!isValidMobile1(viewDataBinding!!.etPhoneNumber.text.toString().toNonNullString())){
                viewDataBinding!!.etPhoneNumber.error = "Please enter valid phone number"
                viewDataBinding!!.etPhoneNumber.requestFocus()
                return  false
            }
        }
        if (Validators.isNullOrEmpty(viewDataBinding!!.etOtp.text.toString())) {
            viewDataBinding!!.etOtp.error = "Please enter verification code"
            viewDataBinding!!.etOtp.requestFocus()
            return false
        }
        return true
    }

    private fun verifyOtp() {
        // The field text is sent as the identifier in both modes, together with the code and the
        // type.
        val phoneNumber =  viewDataBinding!!.etPhoneNumber.text.toString()
        phoneEmailVerificationViewModel.executeVerifyOtp(phoneNumber, viewDataBinding!!.etOtp.text.toString(),args.type.toString())
    }


    /*Resend OTP*/
    override fun tvResendClick() {
        // Resend skips the number comparison and the profile update, and clears any code already
        // typed.
        sendOtp()
        viewDataBinding!!.etOtp.setText("")
    }

    /*send otp*/
    override fun btnSendOtpClick() {
        // In phone mode a changed number is saved through updateProfile, and the code is requested
        // from the update observer. An unchanged number, or email mode, requests a code directly.
        if (args.type.equals("phone",true)) {
            if (!viewDataBinding!!.etPhoneNumber.text.toString()
                    .equals(customerPhone, ignoreCase = true)
            ) {
                // Set before the update, so the update observer's comparison with the field holds
                // unless the user edits again meanwhile.
                customerPhone = viewDataBinding!!.etPhoneNumber.text.toString()
                updateProfile()
            } else {
                sendOtp()
            }
        } else{
            sendOtp()
        }
    }

    private fun updateProfile() {
        // Each !! throws a NullPointerException if the stored user, either of its names,
        // customerEmail or customerPhone is null.
        phoneEmailVerificationViewModel.executeUpdateProfile(
            args.customerId.toString(),
            myPreferences.loggedInUser!!.first_name!!,
            myPreferences.loggedInUser!!.last_name!!,
            args.customerEmail!!,
            customerPhone!!,
            "0"
        )
    }

    override fun getBindingVariable(): Int = 28

}
