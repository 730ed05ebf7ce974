/*
 * Shows the summary step of the partner sign-up flow. On setup it first makes sure the shared
 * Application.becomePartner holder exists, then wires the buttons, then fills the payment texts.
 * The texts depend only on the payment value already stored in that shared holder and on the
 * currency symbol from preferences. Back hands control to the activity, and next moves on to the
 * agreement screen through the generated directions.
 */
package com.alrovik.ui.become_partner

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alrovik.R
import com.alrovik.data.model.BecomePartner
import com.alrovik.databinding.FragmentSummeryBinding
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.utils.getCurrencySymbol
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SummeryFragment : Hilt_SummeryFragment<FragmentSummeryBinding, BecomePartnerViewModel>(),
    BecomePartnerNavigator {
    private val becomePartnerViewModel: BecomePartnerViewModel by viewModels()
    override fun getViewModel(): BecomePartnerViewModel {
        // Each call re-attaches this fragment as the view model's navigator before returning it.
        becomePartnerViewModel.setNavigator(this)
        return becomePartnerViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_summery
    override fun getBindingVariable(): Int = 4

    override fun setupUI() {
        setListner()
        updateView()
    }

    private fun setListner() {
        // Creates an empty holder so later steps can write to it without null checks.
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
        if (Application.becomePartner != null) {
            // With no payment chosen, the layout's default texts are left unchanged.
            if (Application.becomePartner?.payment != null) {
                // The comparison ignores case, so "FREE" also takes this branch, while any other
                // non-null value, such as "paid", shows the device-fee texts.
                if (Application.becomePartner?.payment.equals("free", true)) {

                    viewDataBinding!!.tvPayTitle.text = "Get our app"
                    viewDataBinding!!.tvPayOrFree.text = "Free"
                    viewDataBinding!!.tvYouGetTitle.text = "AlroVik partner app to manage orders"
                } else {
                    viewDataBinding!!.tvYouGetTitle.text = "Portable order management device"
                    viewDataBinding!!.tvPayTitle.text = "Device fee"
                    // The preference-based currency symbol is placed before a fixed 150.
                    viewDataBinding!!.tvPayOrFree.text = getCurrencySymbol(myPreferences) + "150"
                }
            }
        }
    }

    override fun setupObserver() {

    }
}
