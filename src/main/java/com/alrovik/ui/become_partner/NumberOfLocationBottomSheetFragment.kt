/*
 * Bottom sheet that lets the user pick a number of locations from 1 to 5, or "5+" through a
 * checkbox, and writes the choice into the shared Application.becomePartner object. setupUI seeds
 * the counter and label from the stored no_of_location and then calls setListners to wire the
 * controls. The listeners keep count between 1 and 5. Confirm saves the value, creating the
 * BecomePartner object if it is absent, passes the saved string to any registered listener, and
 * dismisses the sheet. A caller must register the listener through setDialogDismissListener before
 * confirm is pressed to receive the value.
 */
package com.alrovik.ui.become_partner

import androidx.fragment.app.viewModels

import com.alrovik.R
import com.alrovik.data.model.BecomePartner
import com.alrovik.databinding.FragmentNumberOfLocationBottomSheetBinding
import com.alrovik.interface_.DialogDismissListener
import com.alrovik.ui.base.Application

import com.alrovik.ui.base.BaseBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class NumberOfLocationBottomSheetFragment :
    Hilt_NumberOfLocationBottomSheetFragment<FragmentNumberOfLocationBottomSheetBinding, BecomePartnerViewModel>(),
    BecomePartnerNavigator {
    private var dialogDismissListener: DialogDismissListener? = null
    private val becomePartnerViewModel: BecomePartnerViewModel by viewModels()

    override fun getViewModel(): BecomePartnerViewModel {
        // Each call registers this fragment as the view model's navigator before returning the
        // view model.
        becomePartnerViewModel.setNavigator(this)
        return becomePartnerViewModel
    }


    override fun setupObserver() {
    }

    override fun getLayoutId() = R.layout.fragment_number_of_location_bottom_sheet

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }


    override fun getBindingVariable() = 4
    /**
     * Stays at 1 when nothing has been stored yet.
     */
    private var count: Int = 1
    override fun setupUI() {
        if (Application.becomePartner != null) {
            if (Application.becomePartner?.no_of_location != null) {
                // "5+" restores the checked box with a count of 5; any other stored value goes
                // through Integer.parseInt, so it has to be a decimal integer string.
                if (Application.becomePartner?.no_of_location.equals("5+")) {
                    viewDataBinding!!.cbLocation.isChecked = true
                    count = 5
                    viewDataBinding!!.tvLocation.text = "5"
                } else {
                    viewDataBinding!!.tvLocation.text = Application.becomePartner?.no_of_location
                    count = Integer.parseInt(Application.becomePartner?.no_of_location!!)
                }
            }
        }
        setListners()
    }

    private fun setListners() {
        viewDataBinding!!.ivIncrease.setOnClickListener {
            if (count < 5) {
                count++
                viewDataBinding!!.tvLocation.text = "" + count
            }
        }

        viewDataBinding!!.ivDecrease.setOnClickListener {
            // Example: with the box checked at 5, one tap gives count 4, label "4" and an
            // unchecked box; the early return stops the normal branch from lowering it again to 3.
            if (count == 5 && viewDataBinding!!.cbLocation.isChecked) {
                count--
                viewDataBinding!!.tvLocation.text = "" + count
                viewDataBinding!!.cbLocation.isChecked = false
                return@setOnClickListener
            }
            if (count > 1) {
                count--
                viewDataBinding!!.tvLocation.text = "" + count
            }
        }

        // Checking the box forces the count to 5; unchecking it leaves the count and label as they
        // are.
        viewDataBinding!!.cbLocation.setOnCheckedChangeListener { _, _ ->
            if (viewDataBinding!!.cbLocation.isChecked) {
                count = 5
                viewDataBinding!!.tvLocation.text = "5"
            }
        }

        viewDataBinding!!.btnConfirm.setOnClickListener {
            if (Application.becomePartner == null) {
                Application.becomePartner = BecomePartner()
            }
            // The checkbox takes precedence, so "5+" is stored even though count holds 5.
            if (viewDataBinding!!.cbLocation.isChecked) {
                Application.becomePartner?.no_of_location = "5+"
            } else {
                Application.becomePartner?.no_of_location = count.toString()
            }
            if (dialogDismissListener != null)
                dialogDismissListener!!.onDialogDismiss(Application.becomePartner?.no_of_location)
            dismiss()
        }
    }

    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener
    }

    companion object {
        /**
         * Builds the sheet without arguments, because its state comes from
         * Application.becomePartner.
         */
        fun getInstance(): NumberOfLocationBottomSheetFragment {
            val becomePartnerNumberofLocationBottomSheetFragment =
                NumberOfLocationBottomSheetFragment()
            return becomePartnerNumberofLocationBottomSheetFragment
        }
    }
}
