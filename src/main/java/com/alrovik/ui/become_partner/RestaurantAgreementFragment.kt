/*
 * Runs the partner agreement step, where a ticked checkbox is required before the button submits
 * the partner data held in Application.becomePartner through the view model. setupObserver watches
 * the view model's lvBecomePartner result. On success it clears the shared data and navigates to
 * the thank-you screen; on any other non-loading status it shows the message as a toast.
 */
package com.alrovik.ui.become_partner

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alrovik.R
import com.alrovik.data.Status
import com.alrovik.data.model.BecomePartner
import com.alrovik.databinding.FragmentRestaurantAgreementBinding
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.ArrayList

@AndroidEntryPoint(BaseFragment::class)
class RestaurantAgreementFragment : Hilt_RestaurantAgreementFragment<FragmentRestaurantAgreementBinding, BecomePartnerViewModel>(),
    BecomePartnerNavigator {
    private var files: ArrayList<ArrayList<File>>? = null
    private val becomePartnerViewModel: BecomePartnerViewModel by viewModels()
    override fun getBindingVariable(): Int = 4
    override fun getLayoutId(): Int = R.layout.fragment_restaurant_agreement

    /**
     * Registers this fragment as the navigator on every call, so the view model can call back into
     * it before the observers or listeners fire.
     */
    override fun getViewModel(): BecomePartnerViewModel {
        becomePartnerViewModel.setNavigator(this)
        return becomePartnerViewModel
    }

    override fun setupUI() {
        setListners()
    }

    override fun setupObserver() {
        val lvBecomePartner= becomePartnerViewModel.lvBecomePartner
        lvBecomePartner.observe(this) {
            // Hides the dialog first for every status so that only LOADING leaves it visible.
            progressDialog.hide()
            when (it.status) {
                Status.LOADING -> progressDialog.show()
                Status.SUCCESS -> {
                    // The submitted data is dropped once accepted, so a later partner flow does
                    // not resend it.
                    Application.becomePartner = null
                    val action=RestaurantAgreementFragmentDirections.actionRestaurantAgreementFragmentToThankYouFragment()
                    findNavController().navigate(action)
                }
                else -> it.message.toNonNullString().showToast(requireActivity())
            }
        }
    }

    private fun setListners() {
        (viewDataBinding as FragmentRestaurantAgreementBinding).apply {
            btnNext.setOnClickListener(View.OnClickListener {
                // The tick is read at click time, so this check alone decides whether the request
                // is sent.
                if ((viewDataBinding as FragmentRestaurantAgreementBinding).cbAgreed.isChecked) {
                    callBecomePartnerApi()
                } else {
                    "Please confirm you have read and accepted our agreement".showToast(requireActivity())
                }
            })
            btnBack.setOnClickListener { requireActivity().onBackPressed() }
            // Only ever sets btnNext clickable; unticking leaves it clickable, and the click
            // handler's check still blocks submission.
            cbAgreed.setOnCheckedChangeListener { compoundButton, b ->
                if ((viewDataBinding as FragmentRestaurantAgreementBinding).cbAgreed.isChecked) {
                    (viewDataBinding as FragmentRestaurantAgreementBinding).btnNext.isClickable = true
                }
            }
        }
    }

    private fun callBecomePartnerApi() {
        val becomePartner=Application.becomePartner
        // With no stored data, an empty BecomePartner() is submitted instead.
        becomePartnerViewModel.executeBecomePartner(becomePartner ?: BecomePartner())
    }
}
