package com.alrovik.ui.rewards

/**
 * Clicks of the rewards and referral-history screens.
 */
interface RewardsNavigator {
    /**
     * Each method handles one click on the rewards or referral-history screen.
     */
    fun tvWebsiteClick()
    fun fabFacebookClick()
    fun fabWhatsappClick()
    fun fabShareClick()
    fun llReferralHistoryClick()
    fun llReferralWorksClick()
}
