/*
 * Shows the logged-in user's referral code and their progress toward a 100-point discount, and
 * lets them share a referral message. setupUI reads the user from preferences, creates the
 * Facebook callback manager and share dialog, fills the views, and only then composes the message.
 * The Facebook, WhatsApp and generic share handlers all send that message, so they rely on setupUI
 * having run first. View-model callbacks reach this fragment because getViewModel registers it as
 * the navigator, and the referral-history and web-view screens are reached through generated
 * navigation directions.
 */
package com.alrovik.ui.rewards

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.alrovik.R
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentRewardsBinding
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class Rewards : Hilt_Rewards<FragmentRewardsBinding,RewardsViewModel>(),RewardsNavigator {

    /**
     * viewModels() scopes this instance to this fragment, so it is not the same instance that
     * RewardsHistory obtains.
     */
    private val rewardsViewModel: RewardsViewModel by viewModels()
    private var loggedInUser: User? = null
    /**
     * Stays null until setupUI builds it, and every share action uses it as the shared text.
     */
    var message: String? = null
    private var shareDialog: ShareDialog? = null
    private var callbackManager: CallbackManager? = null

    /**
     * The navigator is set again on each call, so view-model callbacks always go to this fragment
     * instance.
     */
    override fun getViewModel(): RewardsViewModel {
        rewardsViewModel.setNavigator(this)
        return rewardsViewModel
    }

    override fun getBindingVariable(): Int = 38

    override fun getLayoutId(): Int = R.layout.fragment_rewards

    override fun setupUI() {
        // The stored user is read once per setupUI call, so later changes in preferences show up
        // only when setupUI runs again.
        if (myPreferences.loggedInUser != null) {
            loggedInUser = myPreferences.loggedInUser
        }
        // onActivityResult forwards results to this manager, so it has to exist before any share
        // dialog can return.
        callbackManager = CallbackManager.Factory.create()
        shareDialog = ShareDialog(requireActivity())
        updateViews()
        // The message joins the referral code with store links for both platforms, and it reads
        // the same loggedInUser that updateViews just displayed.
        message =
            "Signup with my referral code " + loggedInUser!!.referral_code + " on App.\n iOS: https://apps.apple.com/in/app/alrovik/id1437199436\n Android: https://play.google.com/store/apps/details?id=com.alrovik"
        viewDataBinding!!.llReferralHistory.setOnClickListener {
            findNavController().navigate(RewardsDirections.actionRewardsToRewardsHistory())
        }
    }

    private fun updateViews() {
        if (loggedInUser != null) {
            viewDataBinding!!.tvReferralCode.text = "Use code: " + loggedInUser!!.referral_code
            viewDataBinding!!.tvRewardPoints.text = "You have " + loggedInUser!!.total_earn_point + " points"


            // The bar is capped at 100. For example, 140 points sets the bar to 100 and shows the
            // discount text, while 35 points sets the bar to 35 and asks for 100 - 35 = 65 more
            // points.
            if (!Validators.isNullOrEmpty(loggedInUser!!.total_earn_point.toString())) {
                if (loggedInUser!!.total_earn_point >= 100) {
                    viewDataBinding!!.pbPoints.progress = 100
                    viewDataBinding!!.tvRewardPointsInfo.text = "Get 10% off on loyalty points redemption"
                } else {
                    viewDataBinding!!.pbPoints.progress = loggedInUser!!.total_earn_point
                    viewDataBinding!!.tvRewardPointsInfo.text = "Earn " + (100 - loggedInUser!!.total_earn_point) + " points more to get 10% off"
                }
            } else {
                viewDataBinding!!.pbPoints.progress = 0
            }

        }
    }

    override fun setupObserver() {

    }

    override fun tvWebsiteClick() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.complete_website))
            )
        )
    }

    override fun fabFacebookClick() {
        // When the dialog cannot show link content, the click does nothing and the user gets no
        // message.
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            val content = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.alrovik"))
                .setQuote(message)
                .build()
            shareDialog!!.show(content)
        }
    }

    override fun fabWhatsappClick() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        // Limiting the intent to WhatsApp's package means that if the app is missing,
        // startActivity throws ActivityNotFoundException, and the catch below turns that into a
        // toast.
        sendIntent.setPackage("com.whatsapp")
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)

        try {
            startActivity(sendIntent)
        } catch (ex: ActivityNotFoundException) {
            showToast("WhatsApp is not installed.", requireActivity())
        }
    }

    override fun fabShareClick() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)

        // The chooser lets the user pick any app that accepts plain text, so no package check or
        // catch is needed here.
        startActivity(Intent.createChooser(sendIntent, "Share using"))
    }

    override fun llReferralHistoryClick() {

    }

    override fun llReferralWorksClick() {
        // Opens the referral explanation page in the app's own web-view destination rather than in
        // an external browser.
        val action= RewardsDirections.actionRewardsToWebview("https://www.foodshop.example/users/referralWorks")
        findNavController().navigate(action)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passing the result to the callback manager lets the Facebook SDK handle whatever comes
        // back from the share dialog's activity.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
    }
}
