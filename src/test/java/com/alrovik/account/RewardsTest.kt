/*
 * Checks the rewards screen for a user whose code was used by another sign-up. The screen must
 * show the code and points message, share the code through a chooser, and list the referred friend
 * in the history.
 */
package com.alrovik.account

import android.content.Intent
import com.alrovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RewardsTest : AccountTest() {

    @Test
    fun rewardsShowCodeSharesItAndListsReferredFriends() {
        val me = signedIn()
        // signUp keeps the first user's tokens, so the app stays signed in as that user.
        signUp("Bob", "Ray", referredBy = me.referral_code)
        openProfileItem("Rewards", R.id.rewards)
        assertEquals("Use code: " + me.referral_code, text(R.id.tvReferralCode))
        assertEquals("Earn 100 points more to get 10% off", text(R.id.tvRewardPointsInfo))
        click(R.id.fabShare)
        val chooser = shadowOf(activity).nextStartedActivity
        // The started activity is a chooser, and the shared text sits in the intent it wraps.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(me.referral_code))
        click(R.id.llReferralHistory)
        awaitDestination(R.id.rewards_history)
        row(R.id.rvReferHistory, "BobRay")
    }
}
