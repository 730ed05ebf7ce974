/*
 * Shows a bottom sheet where the user picks one of three delivery options and saves the choice as
 * the option's label text on the shared Application.becomePartner object. When the sheet is set
 * up, it reads any earlier choice from that object and checks the radio button whose label
 * matches, then wires the confirm button. On confirm, the choice is written back, the optional
 * dismiss listener gets the stored value, and the sheet closes. Matching works by comparing label
 * text, so a stored value only restores a selection if it still equals one of the button labels.
 */
package com.alrovik.ui.become_partner

import androidx.fragment.app.viewModels
import com.alrovik.R
import com.alrovik.data.model.BecomePartner
import com.alrovik.databinding.FragmentProvideDeliveryBottomSheetBinding
import com.alrovik.interface_.DialogDismissListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.BaseBottomSheetDialogFragment
import com.alrovik.ui.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ProvideDeliveryBottomSheet :
    Hilt_ProvideDeliveryBottomSheet<FragmentProvideDeliveryBottomSheetBinding, BecomePartnerViewModel>(),
    BecomePartnerNavigator {

    companion object {
        fun getInstance(): ProvideDeliveryBottomSheet =
            ProvideDeliveryBottomSheet()
    }

    /**
     * Optional callback set through setDialogDismissListener; while null, confirming only closes
     * the sheet.
     */
    private var dialogDismissListener: DialogDismissListener? = null

    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener?) {
        this.dialogDismissListener = dialogDismissListener
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    private val becomePartnerViewModel: BecomePartnerViewModel by viewModels()
    /**
     * Registers this sheet as the navigator every time the view model is requested, then returns
     * the instance created by viewModels().
     */
    override fun getViewModel(): BecomePartnerViewModel {
        becomePartnerViewModel.setNavigator(this)
        return becomePartnerViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_provide_delivery_bottom_sheet
    }

    override fun getBindingVariable(): Int {
        return 4
    }

    override fun setupObserver() {

    }

    override fun setupUI() {
        // Pre-select the option matching the previously chosen delivery mode
        if (Application.becomePartner!=null){
            // A stored value equal to none of the three labels leaves every button unchecked.
            if (Application.becomePartner?.deliver!=null) {
                if (
                    Application.becomePartner?.deliver ==
                    getViewDataBinding()!!.rbDeliveryCollection.text.toString()
                ) {
                    getViewDataBinding()!!.rbDeliveryCollection.isChecked = true
                } else if (Application.becomePartner?.deliver ==
                    getViewDataBinding()!!.rbDelivery.text.toString()
                ) {
                    getViewDataBinding()!!.rbDelivery.isChecked = true
                } else if (Application.becomePartner?.deliver ==
                    getViewDataBinding()!!.rbCollection.text.toString()
                ) {
                    getViewDataBinding()!!.rbCollection.isChecked = true
                }
            }
        }
        setListners()
    }

    private fun setListners() {
        getViewDataBinding()!!.btnConfirm.setOnClickListener {
            // If no option is checked, the handler shows a toast and returns before it changes any
            // shared state.
            if (getViewDataBinding()!!.rbDeliveryCollection.isChecked ||
                getViewDataBinding()!!.rbDelivery.isChecked ||
                getViewDataBinding()!!.rbCollection.isChecked
            ) {
                getViewDataBinding()!!.btnConfirm.isClickable = true
            } else {
                showToast(
                    "Please Select one option",
                    requireActivity()
                )
                return@setOnClickListener
            }
            // Creates the shared object on first use so a new choice has somewhere to be stored.
            if (Application.becomePartner == null) {
                Application.becomePartner = BecomePartner()
            }
            // The final else relies on the guard above, since reaching it means rbCollection is
            // the checked one. For example, with only rbDelivery checked, deliver becomes
            // rbDelivery's label.
            if (getViewDataBinding()!!.rbDeliveryCollection.isChecked) {
                Application.becomePartner?.deliver =
                    getViewDataBinding()!!.rbDeliveryCollection.text.toString()
            } else if (getViewDataBinding()!!.rbDelivery.isChecked) {
                Application.becomePartner?.deliver =
                    getViewDataBinding()!!.rbDelivery.text.toString()
            } else {
                Application.becomePartner?.deliver =
                    getViewDataBinding()!!.rbCollection.text.toString()
            }
            // The listener receives the label text that was just stored, before dismiss closes the
            // sheet.
            dialogDismissListener?.onDialogDismiss(Application.becomePartner?.deliver)
            dismiss()
        }
    }
}
