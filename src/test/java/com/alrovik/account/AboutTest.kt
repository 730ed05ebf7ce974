/*
 * Walks from the settings tab into About and checks that each About entry opens the shared
 * web-view screen on its own page, judged by the address the web view was last asked to load.
 */
package com.alrovik.account

import android.webkit.WebView
import com.alrovik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AboutTest : AccountTest() {

    @Test
    fun aboutOpensItsPagesInTheWebView() {
        signedIn()
        openTab(R.id.setting)
        click(R.id.cvAbout)
        awaitDestination(R.id.about)
        click(R.id.cvPrivacyPolicy)
        awaitDestination(R.id.aboutWebView)
        assertEquals("https://www.mealorder.example/pages/privacy-policy", shadowOf(find<WebView>(R.id.webView)).lastLoadedUrl)
        // Back returns to About, so the second entry opens the web-view destination afresh.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitDestination(R.id.about)
        click(R.id.cvVisitwebsite)
        awaitDestination(R.id.aboutWebView)
        assertEquals("https://www.mealorder.example/", shadowOf(find<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
