/*
 * Runs the email signup screen: it shows the title, hides the user name, and shows or hides the
 * referral field based on the stored referral setting. The signup button is enabled only while all
 * six required fields are non-empty. onSignupClick validates the fields and passes them, with the
 * stored device id, to SignupViewModel.executeUserSingUp. setupObserver watches lvUserSignUp and
 * routes a new user to phone verification, home or postcode. getResult listens for a
 * "phone_email_verify" result and leaves for home or postcode after a 3000 ms pause.
 */
package com.alrovik.ui.signup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alrovik.R
import com.alrovik.data.Status
import com.alrovik.databinding.FragmentSignupBinding
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.utils.isEmail
import com.alrovik.ui.utils.isValidMobile1
import com.alrovik.ui.utils.showMessagePopup
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class Signup :Hilt_Signup<FragmentSignupBinding,SignupViewModel>(),SignupNavigator {

    /**
     * Scoped to this fragment through viewModels(), so it is the same instance that setupObserver
     * observes and onSignupClick calls.
     */
    private val signupViewModel : SignupViewModel by viewModels()

    /**
     * The navigator is assigned on every call, so whatever the view model calls through
     * SignupNavigator, such as onSignupClick, reaches this fragment.
     */
    override fun getViewModel(): SignupViewModel {
        signupViewModel.navigator=this
        return signupViewModel
    }

    override fun getBindingVariable(): Int {
        return 43
    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_signup
    }

    /**
     * Referral visibility is changed only when a referral preference exists; with no preference,
     * etReferral keeps the visibility set in the layout. The "yes" check ignores case, so "YES"
     * also shows the field.
     */
    override fun setupUI() {
        viewDataBinding!!.included.tvScreenTitle.text="Signup with Email"
        viewDataBinding!!.included.tvScreenTitle.visibility= View.VISIBLE

        viewDataBinding!!.included.tvUserName.visibility= View.GONE

        if (myPreferences.referral!=null){

            val obj=myPreferences.referral
            if (obj!!.referral_option.equals("yes", true)){
                viewDataBinding!!.etReferral.visibility= View.VISIBLE
            }
            else
                viewDataBinding!!.etReferral.visibility= View.GONE
        }
        // The six text watchers and the fragment result listener are both registered here, once
        // per view setup.
        setListeners()
        getResult()
    }

    /**
     * Listens on the activity's fragment manager under the key "phone_email_verify", bound to
     * viewLifecycleOwner so it is dropped with the view. getBoolean gives false for a missing
     * "verified" key, so only an explicit true starts the delayed navigation.
     */
    private fun getResult(){
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "phone_email_verify",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            val result = bundle.getBoolean("verified")
            if (result){
                progressDialog.show()
                // This coroutine is tied to the view lifecycle, so it is cancelled and the
                // dialog dismissed if the view is destroyed during the 3000 ms delay.
                viewLifecycleOwner.lifecycleScope.launch {
                    // wait briefly before leaving the signup screen
                    try {
                        delay(3000)
                    } finally {
                        if (!isActive) progressDialog.dismiss()
                    }
                    // Uses the same routing rule as the signup observer: go home when login was
                    // skipped or a postcode is already stored, otherwise go to the postcode
                    // screen.
                    if (myPreferences.isLoginSkipped || myPreferences.currentPostcode!=null){
                        progressDialog.dismiss()
                        findNavController().navigate(SignupDirections.actionSignupToHome())
                    }
                    else{
                        progressDialog.dismiss()
                        findNavController().navigate(SignupDirections.actionSignupToPostcode())
                    }
                }
            }
        }
    }

    /**
     * Compares the raw text with "" and does not trim it, so a field holding only spaces counts as
     * filled. The referral field is not checked, so it never affects whether the button is
     * enabled.
     */
    private fun  isFilledData(): Boolean {
        return viewDataBinding!!.etFirstName.text.toString() != "" &&
                viewDataBinding!!.etLastName.text.toString() != "" &&
                viewDataBinding!!.etMobile.text.toString() != "" &&
                viewDataBinding!!.etEmail.text.toString() != "" &&
                viewDataBinding!!.etPassword.text.toString() != "" &&
                viewDataBinding!!.etConfirmPassword.text.toString() != ""
    }

    /**
     * All six errors are cleared first, so at most one field shows an error afterwards. Checks run
     * in this order: first name, last name, email (empty, then format), mobile (empty, then
     * isValidMobile1), password, confirm password, match. The first failure sets its error,
     * focuses that field and returns false. For example, an empty last name together with a bad
     * email reports only the last name.
     */
    private fun isValidDetails(): Boolean {
        viewDataBinding!!.etFirstName.setError(null)
        viewDataBinding!!.etLastName.setError(null)
        viewDataBinding!!.etMobile.setError(null)
        viewDataBinding!!.etEmail.setError(null)
        viewDataBinding!!.etPassword.setError(null)
        viewDataBinding!!.etConfirmPassword.setError(null)
        if (viewDataBinding!!.etFirstName.text.toString().trim() == "") {
            viewDataBinding!!.etFirstName.setError("Please enter first name")
            viewDataBinding!!.etFirstName.requestFocus()
            return false
        }
        else if (viewDataBinding!!.etLastName.text.toString().trim().toNonNullString() == "") {
            viewDataBinding!!.etLastName.setError("Please enter last name")
            viewDataBinding!!.etLastName.requestFocus()
            return false
        }
        else  if(viewDataBinding!!.etEmail.text.toString().trim().toNonNullString() == ""){
            viewDataBinding!!.etEmail.setError("Please enter email")
            viewDataBinding!!.etEmail.requestFocus()
            return false
        }
        else  if (!isEmail(viewDataBinding!!.etEmail.text.toString().trim())) {
            viewDataBinding!!.etEmail.setError("Please enter valid email")
            viewDataBinding!!.etEmail.requestFocus()
            return false
        }
         else  if(viewDataBinding!!.etMobile.text.toString().trim().toNonNullString() == ""){
             viewDataBinding!!.etMobile.setError("Please enter mobile number")
             viewDataBinding!!.etMobile.requestFocus()
            return false
        }
        else if (!isValidMobile1(viewDataBinding!!.etMobile.text.toString().toNonNullString())) {
             viewDataBinding!!.etMobile.setError("Please enter valid mobile number")
             viewDataBinding!!.etMobile.requestFocus()
            return false
        }

        else if (viewDataBinding!!.etPassword.text.toString().trim().toNonNullString() == "") {
            viewDataBinding!!.etPassword.setError("Please enter password")
            viewDataBinding!!.etPassword.requestFocus()
            return false
        }

       else if (viewDataBinding!!.etConfirmPassword.text.toString().trim().toNonNullString() == "") {
            viewDataBinding!!.etConfirmPassword.setError("Please enter confirm password")
            viewDataBinding!!.etConfirmPassword.requestFocus()
            return false
        }

        else if(viewDataBinding!!.etPassword.text.toString().trim() !=viewDataBinding!!.etConfirmPassword.text.toString().trim()){
            viewDataBinding!!.etConfirmPassword.setError("Password does not match")
            viewDataBinding!!.etConfirmPassword.requestFocus()
            return false
        }
        return true
    }


    /**
     * Each watcher recomputes the button state on every edit of its field. That keeps the enabled
     * state in step with isFilledData whichever field changes.
     */
    private  fun setListeners(){

        viewDataBinding!!.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewDataBinding!!.btnSignup.isEnabled=isFilledData()

            }

            override fun afterTextChanged(editable: Editable) {}
        })

        viewDataBinding!!.etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewDataBinding!!.btnSignup.isEnabled=isFilledData()

            }

            override fun afterTextChanged(editable: Editable) {}
        })

        viewDataBinding!!.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                viewDataBinding!!.btnSignup.isEnabled=isFilledData()

            }

            override fun afterTextChanged(editable: Editable) {}
        })


        viewDataBinding!!.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewDataBinding!!.btnSignup.isEnabled=isFilledData()

            }

            override fun afterTextChanged(editable: Editable) {}
        })

        viewDataBinding!!.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewDataBinding!!.btnSignup.isEnabled=isFilledData()

            }

            override fun afterTextChanged(editable: Editable) {}
        })

        viewDataBinding!!.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewDataBinding!!.btnSignup.isEnabled=isFilledData()

            }

            override fun afterTextChanged(editable: Editable) {}
        })

        viewDataBinding!!.included.ivBackArrow.setOnClickListener {
            // The back arrow in the included header delegates to the activity's back handling
            // instead of navigating directly.
            requireActivity().onBackPressed()
        }

    }

    override fun setupObserver() {
        // LOADING shows the shared progress dialog; SUCCESS and ERROR both dismiss it before
        // acting, and any other status is ignored.
        signupViewModel.lvUserSignUp.observe(this, Observer {

            when(it.status){
                Status.LOADING -> {
                    progressDialog.show()
                }

                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    showToast("Signup successfully",requireActivity())
                    // The user is saved before the routing checks, because those checks read
                    // loggedInUser back from preferences.
                    myPreferences.saveLoggedInUser(it.data)

                    try {
                        val obj=myPreferences.siteSettings

                        // Phone verification is considered only when the site setting
                        // signup_verify is "1" and the user's mobile field is "true" or "1", both
                        // ignoring case. A null settings object or null user makes the equals
                        // calls false, which falls through to the home or postcode branch.
                        if (obj?.signup_verify.equals("1", true)
                            && (myPreferences.loggedInUser?.mobile.equals("true", true) || myPreferences.loggedInUser?.mobile.equals("1", true))
                        ){
                            if (myPreferences.loggedInUser?.phone_verify.equals("false", true)){
                                    // Passes the phone number, the id as a string, the username,
                                    // "phone" and true. A null phone_number or username throws at
                                    // the !!, and the catch below then skips navigation while the
                                    // user stays saved.
                                    findNavController().navigate(SignupDirections.actionSignupToVerifyfragment(myPreferences.loggedInUser!!.phone_number!!,
                                        myPreferences.loggedInUser!!.id.toString(),
                                        myPreferences.loggedInUser!!.username!!,
                                        "phone",
                                        true))
                                }
                                else {
                                if (myPreferences.isLoginSkipped || myPreferences.currentPostcode!=null) {
                                    findNavController().navigate(SignupDirections.actionSignupToHome())
                                } else {

                                    findNavController().navigate(SignupDirections.actionSignupToPostcode())
                                }
                            }


                        }

                        else{
                            if (myPreferences.isLoginSkipped || myPreferences.currentPostcode!=null) {
                                findNavController().navigate(SignupDirections.actionSignupToHome())
                            } else {
                                    findNavController().navigate(SignupDirections.actionSignupToPostcode())
                            }
                        }




                    }catch (e:Exception){
                        // Any exception during routing is only printed, leaving the user on this
                        // screen after the success toast.
                        e.printStackTrace()
                    }

                }

                Status.ERROR -> {
                    progressDialog.dismiss()
                    // Shows the message carried by the resource in a popup; the form keeps its
                    // contents so the user can retry.
                    showMessagePopup(requireContext(),it.message)
                }

                else -> {
                }
            }

        })
    }

    /**
     * Nothing is sent unless isValidDetails passes. The values sent are the untrimmed field texts,
     * although validation compared trimmed text.
     */
    override fun onSignupClick() {
        if (isValidDetails()){
            // The result is the stored deviceId, or "" when its string form is empty. A null
            // deviceId becomes "null" through toString(), which toNonNullString turns into "", so a
            // null gives "".
            val device_token=if (myPreferences.deviceId.toString().toNonNullString()!="") myPreferences.deviceId else ""
            // device_token is never null, so this check always passes. The value passed below is
            // recomputed from preferences rather than taken from device_token.
            if (device_token!=null){
                val email= viewDataBinding!!.etEmail.text.toString()
                val upassword= viewDataBinding!!.etPassword.text.toString()
                val fname= viewDataBinding!!.etFirstName.text.toString()
                val lname= viewDataBinding!!.etLastName.text.toString()
                val mobile=viewDataBinding!!.etMobile.text.toString()
                // Sends the referral text when toNonNullString of it is non-empty, otherwise "",
                // so an empty or hidden referral field sends "".
                val referral_option=if (viewDataBinding!!.etReferral.text.toString().toNonNullString()!="") viewDataBinding!!.etReferral.text.toString() else ""
                signupViewModel.executeUserSingUp(email,upassword,fname,lname,mobile,referral_option,
                    if (myPreferences.deviceId.toString().toNonNullString()!="") myPreferences.deviceId else ""
                )

            }
        }

    }

}
