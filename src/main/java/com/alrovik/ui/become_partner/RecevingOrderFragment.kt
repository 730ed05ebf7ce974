/*
 * Lets a partner applicant pick either a paid purchase option or a free download option, then
 * records that choice and moves to the next step. Tapping either row container sets the pair of
 * radio buttons. The Next button checks that one option is selected, writes "paid" or "free" onto
 * the application-wide BecomePartner object, and navigates to company details.
 */
package com.alrovik.ui.become_partner

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alrovik.R
import com.alrovik.data.model.BecomePartner
import com.alrovik.databinding.FragmentRecevingOrderBinding
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class RecevingOrderFragment : Hilt_RecevingOrderFragment<FragmentRecevingOrderBinding,BecomePartnerViewModel>(),BecomePartnerNavigator{

    companion object{
        fun getInstance(): RecevingOrderFragment{
            return RecevingOrderFragment()
        }
     }

    /**
     * ViewModel scoped to this fragment; getViewModel attaches this fragment as its navigator each
     * time it is requested.
     */
    private val becomePartnerViewModel by viewModels<BecomePartnerViewModel>()
    
    override fun getViewModel(): BecomePartnerViewModel {
        becomePartnerViewModel.setNavigator(this)
        return becomePartnerViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_receving_order
    }

    override fun getBindingVariable(): Int {
       return 4
    }

    override fun setupObserver() {
    }

    override fun setupUI() {
        // The label is the stored currency symbol followed by 150, e.g. "$150" when the preference
        // holds "$".
        getViewDataBinding()!!.rbPurchase.text = getMyPreferences().getCurrencySymbol()+"150"
        setListner()
    }

    private fun setListner() {
        // Each row checks its own radio button and unchecks the other, so the two rows act as one
        // exclusive choice.
        getViewDataBinding()!!.llPurchaseOrder.setOnClickListener {
            getViewDataBinding()!!.rbPurchase.isChecked = true
            getViewDataBinding()!!.rbFree.isChecked = false
        }

        getViewDataBinding()!!.llDownloadApp.setOnClickListener {
            getViewDataBinding()!!.rbPurchase.isChecked = false
            getViewDataBinding()!!.rbFree.isChecked = true
        }

        getViewDataBinding()!!.btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (isValid()) {
                    goNext()
                }else{
                    "Please select a option".showToast(requireActivity())
                }

            }

            private fun goNext() {
                // Creates the shared BecomePartner only if no earlier step has, so values set by
                // earlier screens are kept.
                if (Application.becomePartner == null) {
                    Application.becomePartner = BecomePartner()
                }

                // Any state where purchase is not checked stores "free"; isValid has already
                // required that one option is checked.
                if (getViewDataBinding()!!.rbPurchase.isChecked) {
                    Application.becomePartner?.payment = "paid"
                } else {
                    Application.becomePartner?.payment = "free"
                }

                findNavController().navigate(
                    RecevingOrderFragmentDirections
                        .actionRecevingOrderFragmentToCompanydetail()
                )
            }

        })

        getViewDataBinding()!!.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * True if either option is checked; false keeps the user on this screen and shows a toast
     * instead.
     */
    private fun isValid(): Boolean {
        return getViewDataBinding()!!.rbPurchase.isChecked || getViewDataBinding()!!.rbFree.isChecked
    }
}
