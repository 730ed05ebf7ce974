package com.alrovik.ui.about

/**
 * Clicks of the about screen's four links.
 */
interface AboutNavigator {
    /**
     * Implemented by the About fragment; each click opens a page in the web view.
     */
    fun visitWebsiteClick()
    fun privacyClick()
    fun termsConditionClick()
    fun copyrightClick()
}
