/*
 * Shows a bottom sheet where the user picks a company type from five radio buttons, and reads and
 * writes the choice in the shared Application.becomePartner object. setupUI restores a saved
 * choice by matching it against the buttons' label text, then wires the confirm button. On
 * confirm, the sheet requires a selection and creates the shared object if it is missing. It then
 * stores the chosen label, passes it to the optional dismiss listener and closes. Because the
 * saved value is the label text itself, the restore match only works while the labels stay the
 * same.
 */
package com.alrovik.ui.become_partner

import androidx.fragment.app.viewModels
import com.alrovik.R
import com.alrovik.data.model.BecomePartner
import com.alrovik.databinding.FragmentCompanyTypeBottomSheetBinding
import com.alrovik.interface_.DialogDismissListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.BaseBottomSheetFragment
import com.alrovik.ui.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class CompanyTypeBottomSheet :
    Hilt_CompanyTypeBottomSheet<FragmentCompanyTypeBottomSheetBinding, BecomePartnerViewModel>(),
    BecomePartnerNavigator {

    /**
     * getViewModel registers this sheet as the navigator each time it is called.
     */
    private val becomePartnerViewModel: BecomePartnerViewModel by viewModels()

    companion object {
        fun getInstance(): CompanyTypeBottomSheet {
            return CompanyTypeBottomSheet()
        }
    }

    private var dialogDismissListener: DialogDismissListener? = null

    /**
     * The listener is kept until it is replaced; passing null means nothing is notified on
     * confirm.
     */
    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener?) {
        this.dialogDismissListener = dialogDismissListener
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }


    override fun getBindingVariable(): Int {
        return 4
    }


    override fun getViewModel(): BecomePartnerViewModel {
        becomePartnerViewModel.setNavigator(this)
        return becomePartnerViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_company_type_bottom_sheet
    }

    override fun setupObserver() {

    }

    override fun setupUI() {
        // A saved value that matches none of the first four labels checks rbOther, so any
        // unrecognised text shows as Other.
        if(Application.becomePartner!=null && Application.becomePartner?.company_type!=null){
            when (Application.becomePartner?.company_type) {
                viewDataBinding!!.rbLimited.text.toString() -> viewDataBinding!!.rbLimited.isChecked = true
                viewDataBinding!!.rbSoleTrader.text.toString() -> viewDataBinding!!.rbSoleTrader.isChecked = true
                viewDataBinding!!.rbPartnership.text.toString() -> viewDataBinding!!.rbPartnership.isChecked = true
                viewDataBinding!!.rbNotRegistered.text.toString() -> viewDataBinding!!.rbNotRegistered.isChecked = true
                else -> viewDataBinding!!.rbOther.isChecked = true
            }
        }
        setListners()
    }

    private fun setListners() {
        viewDataBinding!!.btnConfirm.setOnClickListener {
            // Stops here with a toast if nothing is checked, so the shared object is neither
            // created nor changed.
            if (!(viewDataBinding!!.rbLimited.isChecked || viewDataBinding!!.rbSoleTrader.isChecked || viewDataBinding!!.rbPartnership.isChecked || viewDataBinding!!.rbNotRegistered.isChecked || viewDataBinding!!.rbOther.isChecked)) {
                showToast(
                    "Please Select one option",
                    requireActivity()
                )
                return@setOnClickListener
            }

            // Creating the object here lets the first choice be saved even before any other
            // partner data exists.
            if (Application.becomePartner == null) {
                Application.becomePartner = BecomePartner()
            }

            // The buttons are tested in the same order as the guard. The final else is reached
            // only when none of the first four is checked, which after the guard means rbOther is.
            Application.becomePartner?.company_type = if (viewDataBinding!!.rbLimited.isChecked) {
                viewDataBinding!!.rbLimited.text.toString()
            } else if (viewDataBinding!!.rbSoleTrader.isChecked) {
                viewDataBinding!!.rbSoleTrader.text.toString()
            } else if (viewDataBinding!!.rbPartnership.isChecked) {
                viewDataBinding!!.rbPartnership.text.toString()
            } else if (viewDataBinding!!.rbNotRegistered.isChecked) {
                viewDataBinding!!.rbNotRegistered.text.toString()
            } else {
                viewDataBinding!!.rbOther.text.toString()
            }

            // The listener gets the label just saved, before the sheet dismisses itself.
            dialogDismissListener?.onDialogDismiss(Application.becomePartner?.company_type)
            dismiss()
        }
    }
}
