/*
 * Reports whether the device has an active network on a cellular, Wi-Fi or Ethernet transport,
 * through one eagerly created shared instance. isOnline fetches the system services from
 * Application.context on every call and then checks the capabilities of the active network.
 */
package com.alrovik.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.alrovik.ui.base.Application

class WifiService {

    private lateinit var wifiManager: WifiManager
    private lateinit var connectivityManager: ConnectivityManager

    companion object {

        private val instance = WifiService()

        fun getInstance(): WifiService {
            return instance
        }
    }

    /**
     * Fills the lateinit managers, which must not be read before this method runs.
     */
    fun initializeWithApplicationContext(context: Context) {
        wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    fun isOnline(): Boolean {
        // With no context it returns false before any lateinit field is read.
        Application.context?.let { initializeWithApplicationContext(it) } ?: return false

        val activeNetwork = connectivityManager.activeNetwork
        // With no active network the capabilities come back null, which makes the result false.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        return networkCapabilities?.let { capabilities ->
            when {
                // Only the transport type is checked, so a network without working internet access
                // still counts as online.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    // Cellular network
                    true
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    // Wi-Fi network
                    true
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    // Ethernet connection
                    true
                }

                else -> false  // Unknown network type
            }
        } ?: false // Returns false if networkCapabilities is null
    }
}
