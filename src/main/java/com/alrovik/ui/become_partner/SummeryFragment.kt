package com.alrovik.ui.become_partner

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alrovik.R
import com.alrovik.data.model.BecomePartner
import com.alrovik.databinding.FragmentSummeryBinding
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.getCurrencySymbol
import dagger.hilt.android.AndroidEntryPoint

/**
 * Summary step of the partner sign-up flow: shows what the chosen payment option includes, then
 * moves on to the agreement screen.
 */
@AndroidEntryPoint
class SummeryFragment : BaseFragment<FragmentSummeryBinding, BecomePartnerViewModel>(),
    BecomePartnerNavigator {
    private val becomePartnerViewModel: BecomePartnerViewModel by viewModels()
    override val viewModel: BecomePartnerViewModel
        get() {
            // The navigator is set on every read of viewModel, so callers always get a model that
            // reports back to this fragment.
            becomePartnerViewModel.setNavigator(this)
            return becomePartnerViewModel
        }

    override val layoutId: Int
        get() = R.layout.fragment_summery
    override val bindingVariable: Int
        get() = 4

    override fun setupUI() {
        setListner()
        updateView()
    }

    private fun setListner() {
        // Later steps read this shared object, so create an empty one if the flow started without
        // it.
        if (Application.becomePartner == null) {
            Application.becomePartner = BecomePartner()
        }
        viewDataBinding!!.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        viewDataBinding!!.btnNext.setOnClickListener {

            findNavController().navigate(SummeryFragmentDirections.actionSummeryFragmentToRestaurantAgreementFragment())
        }
    }

    private fun updateView() {
        // With no payment choice stored, the labels keep whatever the layout defines.
        if (Application.becomePartner != null) {
            if (Application.becomePartner?.payment != null) {
                // "free" is matched ignoring case; any other value is treated as the paid device
                // option.
                if (Application.becomePartner?.payment.equals("free", true)) {

                    viewDataBinding!!.tvPayTitle.text = "Get our app"
                    viewDataBinding!!.tvPayOrFree.text = "Free"
                    viewDataBinding!!.tvYouGetTitle.text = "AlroVik partner app to manage orders"
                } else {
                    viewDataBinding!!.tvYouGetTitle.text = "Portable order management device"
                    viewDataBinding!!.tvPayTitle.text = "Device fee"
                    // The fee is the fixed amount 150 shown after the stored currency symbol, e.g.
                    // "£150" when the symbol is "£".
                    viewDataBinding!!.tvPayOrFree.text = getCurrencySymbol(myPreferences) + "150"
                }
            }
        }
    }

    override fun setupObserver() {

    }
}
