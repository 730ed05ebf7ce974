/*
 * Shows the final thank-you screen of the partner sign-up flow. Its only behaviour is the homepage
 * button, which starts MainActivity as a fresh task. The view model is created and given this
 * fragment as navigator, but nothing is observed.
 */
package com.alrovik.ui.become_partner

import android.content.Intent
import androidx.fragment.app.viewModels
import com.alrovik.R
import com.alrovik.databinding.FragmentThankYouBinding
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ThankYouFragment : Hilt_ThankYouFragment<FragmentThankYouBinding, BecomePartnerViewModel>(),
    BecomePartnerNavigator {
    private val becomePartnerViewModel: BecomePartnerViewModel by viewModels()
    override fun getViewModel(): BecomePartnerViewModel {
        becomePartnerViewModel.setNavigator(this)
        return becomePartnerViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_thank_you
    override fun getBindingVariable(): Int = 4

    override fun setupUI() {
        setListners()
    }

    private fun setListners() {
        viewDataBinding!!.btnHomepage.setOnClickListener {
            // CLEAR_TASK together with NEW_TASK empties the current task before starting it, so
            // MainActivity becomes the root and back cannot return into the sign-up screens.
            startActivity(
                Intent(
                    activity,
                    MainActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    override fun setupObserver() {

    }
}
