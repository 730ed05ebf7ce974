/*
 * Displays a confirmation prompt whose title and info text come from the fragment arguments.
 * Either button posts a "confirmation_dialog" fragment result with the confirm flag, then closes
 * the dialog. The result also carries the position and menu values taken from the arguments. The
 * dialog reuses NoInternetViewModel and registers itself as its navigator.
 */
package com.alrovik.ui.confirmation_dialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.alrovik.R
import com.alrovik.databinding.DialogConfirmationFragmentBinding
import com.alrovik.ui.base.BaseDialogFragment
import com.alrovik.ui.no_internet.NoInternetNavigator
import com.alrovik.ui.no_internet.NoInternetViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseDialogFragment::class)
class ConfirmationDialog :
    Hilt_ConfirmationDialog<DialogConfirmationFragmentBinding, NoInternetViewModel>(),
    NoInternetNavigator {

    private val confirmationViewModel: NoInternetViewModel by viewModels()

    private var title: String? = null
    private var info: String? = null
    private var position: Int? = null
    private var menu: String? = null

    // Generated data-binding variable id for the view model
    override fun getBindingVariable() = 9
    override fun getLayoutId(): Int {
        return R.layout.dialog_confirmation_fragment
    }

    /**
     * Sets this dialog as the navigator before returning the view model, so the view model's
     * navigator calls reach this dialog.
     */
    override fun getViewModel(): NoInternetViewModel {
        confirmationViewModel.setNavigator(this)
        return confirmationViewModel
    }

    override fun setupUI() {
        title = requireArguments().getString("title")
        info = requireArguments().getString("info")
        // Bundle.getInt returns 0 when "position" is absent, so position is non-null after
        // setupUI; the !! in both listeners relies on this.
        position = requireArguments().getInt("position")
        menu = requireArguments().getString("menu")
        viewDataBinding!!.tvTitle.text = title
        viewDataBinding!!.tvInfo.text = info
        setListeners()
    }

    private fun setListeners() {
        viewDataBinding!!.tvConfirm.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("confirm", true)
            bundle.putInt("position", position!!)
            bundle.putString("menu", menu)
            // The result is set on the activity's fragment manager, so the listener must be
            // registered there under the same key. Echoing position and menu back tells the caller
            // which item the answer applies to.
            requireActivity().supportFragmentManager.setFragmentResult("confirmation_dialog", bundle)
            dismiss()
        }
        viewDataBinding!!.tvCancel.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("confirm", false)
            bundle.putInt("position", position!!)

            bundle.putString("menu", menu)
            requireActivity().supportFragmentManager.setFragmentResult("confirmation_dialog", bundle)
            dismiss()
        }
    }
    override fun setupObserver() {

    }

    override fun btnRefresh() {


    }

}
