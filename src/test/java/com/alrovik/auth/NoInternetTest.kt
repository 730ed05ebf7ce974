/*
 * Checks the start-up path with no connection: it opens the no-internet screen, and retrying while
 * offline stays there. Retrying once back online moves on to login.
 */
package com.alrovik.auth

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.alrovik.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

class NoInternetTest : AuthTest() {

    /**
     * Sets the active network to connected or disconnected Wi-Fi. Offline, it also gives the
     * active network empty capabilities, and online it hands over to the shared online() helper.
     */
    private fun network(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val state = if (on) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.valueOf(state.name), ConnectivityManager.TYPE_WIFI, 0, true, state))
        if (on) online() else shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }

    @Test
    fun offlineTheStartOpensNoInternetAndRetryGoesOnOnceBackOnline() {
        prefs.saveSelectedCountry("UK")
        network(false)
        launch()
        awaitDestination(R.id.no_internet)
        click(R.id.btnRefresh)
        assertEquals(R.id.no_internet, destination())
        network(true)
        click(R.id.btnRefresh)
        // Runs the next two seconds of main-looper time, so delayed work after the retry can
        // navigate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        awaitDestination(R.id.login)
    }
}
