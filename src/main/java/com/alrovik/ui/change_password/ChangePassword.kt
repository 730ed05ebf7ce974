/*
 * Runs a bottom-sheet form for setting a new password, either from a normal account change or from
 * the forgot-password flow chosen by the navigation argument isFromForgetPassword. setupUI adapts
 * the form to the flow and attaches the update button, whose click runs isValid and then hands the
 * values to the ViewModel. setupObserver watches the ViewModel's result stream: LOADING shows the
 * progress dialog, SUCCESS either saves the user and navigates onward or closes the sheet, and any
 * other status shows the message. The three eye handlers each flip one field between masked and
 * plain text, tracked by their own boolean.
 */
package com.alrovik.ui.change_password

import android.graphics.Typeface
import android.text.InputType
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alrovik.R
import com.alrovik.data.Status
import com.alrovik.databinding.FragmentChangePasswordBinding
import com.alrovik.ui.base.BaseBottomSheetFragment
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class ChangePassword : Hilt_ChangePassword<FragmentChangePasswordBinding, ChangePasswordViewModel>(), ChangePasswordNavigator {

    /**
     * Sets this fragment as the ViewModel's navigator each time the ViewModel is fetched, so the
     * ViewModel's navigator calls reach the eye-toggle overrides below.
     */
    override fun getViewModel(): ChangePasswordViewModel {
        changePasswordViewModel.navigator = this
        return changePasswordViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_change_password


    val defaultTextSize: Float = 16f
    val defaultTypeface: Typeface = Typeface.DEFAULT
    var defaultTextStyle = 0
        private set

    /**
     * setupUI sets this to true before calling setListener, so the first field's label and hint
     * read Current password and isValid's empty-field toast asks for the current password.
     */
    private var isChangePass: Boolean = false
    private var userId: String? = null
    /**
     * Each flag holds whether its field is shown as plain text right now; its toggle reads the
     * flag to pick the opposite state and then inverts it.
     */
    var isOldPasswordVisible: Boolean = false
    var isNewPasswordVisible: Boolean = false
    var isConfirmPasswordVisible: Boolean = false
    private val args: ChangePasswordArgs by navArgs()
    private val changePasswordViewModel: ChangePasswordViewModel by viewModels()

    override fun getBindingVariable(): Int {
        return 7
    }

    override fun setupUI() {
        // In the forgot-password flow the sheet cannot be dismissed by the user, and the
        // old-password section and label are hidden because no current password is sent.
        if (args.isFromForgetPassword) {
            getDialog()!!.setCancelable(false)
            getViewDataBinding()!!.llOtpPassword.visibility = View.GONE
            getViewDataBinding()!!.tvOldPassLabel.visibility = View.GONE
            getViewDataBinding()!!.tvTitle.text = "Create new password"
        }
        // Must come before setListener, which reads this flag to choose the label text.
        isChangePass = true
        userId = args.userId
        setListener()
    }

    override fun setupObserver() {
        changePasswordViewModel.lvChangePassword.observe(this, EventObserver {
            // Dismisses the dialog on every event first, so each status starts from a hidden
            // dialog; LOADING then shows it again.
            getProgressDialog()!!.dismiss()
            when (it.status) {
                Status.LOADING -> getProgressDialog()!!.show()
                // After a forgot-password reset the returned user is stored as logged in, and the
                // next screen depends on whether a postcode is already saved: none leads to the
                // postcode screen, otherwise to home.
                Status.SUCCESS -> if (args.isFromForgetPassword) {
                    getMyPreferences().saveLoggedInUser(it.data)
                    if (getMyPreferences().currentPostcode == null) {
                        findNavController().navigate(ChangePasswordDirections.actionChangePasswordToPostcode())

                    } else {
                        findNavController().navigate(ChangePasswordDirections.actionChangePasswordToHome())
                    }
                } else {
                    showToast("Password changed successfully", requireActivity())
                    dismiss()
                }
                else -> {
                    requireActivity().runOnUiThread(Runnable { getProgressDialog()!!.dismiss() })
                    showToast(it.message, requireActivity())
                }
            }
        })

    }

    private fun setListener() {
        if (isChangePass) {
            getViewDataBinding()!!.tvOldPassLabel.text = "Current password"
            getViewDataBinding()!!.etOldPassword.hint = "Current password"
        } else {
            getViewDataBinding()!!.tvOldPassLabel.text = "OTP"
            getViewDataBinding()!!.etOldPassword.hint = "OTP"
        }

        getViewDataBinding()!!.btnUpdate.setOnClickListener {
            if (isValid()) {
                changePassword()
            }
        }

    }

    /**
     * Clears old field errors, then checks in a fixed order and stops at the first failure with a
     * toast and focus on the offending field. The order is: old password (skipped in the
     * forgot-password flow), new password, confirmation, whether the two match, and finally
     * whether old and new differ. Every check uses trimmed text, so a field holding only spaces
     * counts as empty.
     */
    private fun isValid(): Boolean {
        getViewDataBinding()!!.etOldPassword.error = null
        getViewDataBinding()!!.etNewPassword.error = null
        getViewDataBinding()!!.etConfirmNewPassword.error = null

        if (!args.isFromForgetPassword) {
            if (toNonNullString(getViewDataBinding()!!.etOldPassword.text.toString().trim()) == "") {
                if (isChangePass)
                    showToast("Please enter current password", requireActivity())
                else
                    showToast("Please enter otp", requireActivity())
                getViewDataBinding()!!.etOldPassword.requestFocus()
                return false
            }
        }

        if (toNonNullString(getViewDataBinding()!!.etNewPassword.text.toString().trim()) == "") {
            showToast("Please enter new password", requireActivity())
            getViewDataBinding()!!.etNewPassword.requestFocus()
            return false
        }
        if (toNonNullString(getViewDataBinding()!!.etConfirmNewPassword.text.toString().trim()) == "") {
            showToast("Please enter confirm password", requireActivity())
            getViewDataBinding()!!.etConfirmNewPassword.requestFocus()
            return false
        }
        // Compares trimmed values, so "abc " and "abc" count as matching.
        if (getViewDataBinding()!!.etConfirmNewPassword.text.toString().trim() != getViewDataBinding()!!.etNewPassword.text.toString().trim()) {
            showToast("Confirm password does not match", requireActivity())
            getViewDataBinding()!!.etConfirmNewPassword.requestFocus()
            return false
        }
        // The false argument makes the comparison case-sensitive: old "abc" and new "ABC" pass. In
        // the forgot-password flow the old field is hidden and usually empty, so any non-empty new
        // password passes.
        if (getViewDataBinding()!!.etOldPassword.text.toString().trim().equals(getViewDataBinding()!!.etNewPassword.text.toString().trim(), false)) {
            showToast("Current password and New password can't be same", requireActivity())
            getViewDataBinding()!!.etNewPassword.requestFocus()
            return false
        }

        return true
    }

    /**
     * Relies on setupUI having copied a non-null userId from the arguments, since !! throws
     * otherwise. The new and old passwords are sent untrimmed, although validation looked at the
     * trimmed text. The old password is null in the forgot-password flow.
     */
    private fun changePassword() {
        changePasswordViewModel.executeChangepassword(userId!!, getViewDataBinding()!!.etNewPassword.text.toString(), if (args.isFromForgetPassword) null else getViewDataBinding()!!.etOldPassword.text.toString())
    }

    /**
     * When the field is visible it goes back to a masked password; otherwise it becomes a
     * visible-password input. The swapped icon shows the state the next tap will switch to.
     */
    override fun ivOldEyeOnClick() { // to toggle show/hide password
        if (isOldPasswordVisible) {
            getViewDataBinding()!!.etOldPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Changing inputType can reset the font (password variations switch to a monospace
            // typeface), so the text size, style and default typeface are applied again after each
            // change.
            getViewDataBinding()!!.etOldPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize)
            getViewDataBinding()!!.etOldPassword.setTypeface(null, defaultTextStyle)
            getViewDataBinding()!!.etOldPassword.setTypeface(defaultTypeface)
            getViewDataBinding()!!.ivOldEyeOn.setImageResource(com.google.android.material.R.drawable.design_ic_visibility)
        } else {
            getViewDataBinding()!!.etOldPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            getViewDataBinding()!!.etOldPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize)
            getViewDataBinding()!!.etOldPassword.setTypeface(null, defaultTextStyle)
            getViewDataBinding()!!.etOldPassword.setTypeface(defaultTypeface)
            getViewDataBinding()!!.ivOldEyeOn.setImageResource(com.google.android.material.R.drawable.design_ic_visibility_off)
        }
        // Moves the cursor back to the end of the text, because changing the input type can move
        // it.
        getViewDataBinding()!!.etOldPassword.setSelection(getViewDataBinding()!!.etOldPassword.text.length)
        isOldPasswordVisible = !isOldPasswordVisible
    }

    /**
     * Works like ivOldEyeOnClick but for the new-password field and its own visibility flag.
     */
    override fun ivNewEyeOnClick() {
        if (isNewPasswordVisible) {
            getViewDataBinding()!!.etNewPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            getViewDataBinding()!!.etNewPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize)
            getViewDataBinding()!!.etNewPassword.setTypeface(null, defaultTextStyle)
            getViewDataBinding()!!.etNewPassword.setTypeface(defaultTypeface)
            getViewDataBinding()!!.ivNewEyeOn.setImageResource(com.google.android.material.R.drawable.design_ic_visibility)
        } else {
            getViewDataBinding()!!.etNewPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            getViewDataBinding()!!.etNewPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize)
            getViewDataBinding()!!.etNewPassword.setTypeface(null, defaultTextStyle)
            getViewDataBinding()!!.etNewPassword.setTypeface(defaultTypeface)
            getViewDataBinding()!!.ivNewEyeOn.setImageResource(com.google.android.material.R.drawable.design_ic_visibility_off)
        }
        getViewDataBinding()!!.etNewPassword.setSelection(getViewDataBinding()!!.etNewPassword.text.length)
        isNewPasswordVisible = !isNewPasswordVisible
    }

    /**
     * Works like ivOldEyeOnClick but for the confirm-password field and its flag. The field keeps
     * its typeface and cursor at the end after each change.
     */
    override fun ivConfirmEyeOnClick() {
        if (isConfirmPasswordVisible) {
            getViewDataBinding()!!.etConfirmNewPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            getViewDataBinding()!!.etConfirmNewPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize)
            getViewDataBinding()!!.etConfirmNewPassword.setTypeface(null, defaultTextStyle)
            getViewDataBinding()!!.etConfirmNewPassword.setTypeface(defaultTypeface)
            getViewDataBinding()!!.ivConfirmEyeOn.setImageResource(com.google.android.material.R.drawable.design_ic_visibility)
        } else {
            getViewDataBinding()!!.etConfirmNewPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            getViewDataBinding()!!.etConfirmNewPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize)
            getViewDataBinding()!!.etConfirmNewPassword.setTypeface(null, defaultTextStyle)
            getViewDataBinding()!!.etConfirmNewPassword.setTypeface(defaultTypeface)
            getViewDataBinding()!!.ivConfirmEyeOn.setImageResource(com.google.android.material.R.drawable.design_ic_visibility_off)
        }
        getViewDataBinding()!!.etConfirmNewPassword.setSelection(getViewDataBinding()!!.etConfirmNewPassword.text.length)
        isConfirmPasswordVisible = !isConfirmPasswordVisible
    }
}
