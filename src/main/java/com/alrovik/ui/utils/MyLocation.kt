/*
 * getLocation stores the callback, clears the one-shot flag and keeps only the enabled providers.
 * It then reaches deliver by one of three routes: a posted null, a posted cached fix, or live
 * updates raced against a delayed timeout. deliver lets only its first call through and removes
 * both the listener and the timeout.
 */
package com.alrovik.ui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper

/**
 * Finds the device's location once through LocationManager: the newest last known fix if there
 * is one, else the first fix from the GPS or network provider. The result arrives on the main
 * thread; null when no provider is enabled, location permission is missing or no fix comes within
 * the timeout.
 */
class MyLocation {

    private var locationManager: LocationManager? = null
    private var locationResult: LocationResult? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by the first deliver and cleared only by getLocation, so later fixes or a late timeout
     * are ignored.
     */
    private var delivered = false

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            deliver(location)
        }

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    /**
     * Fires after TIMEOUT_MS when no live fix has arrived, and ends the request with null.
     */
    private val timeout = Runnable { deliver(null) }

    @SuppressLint("MissingPermission")
    fun getLocation(context: Context, result: LocationResult): Boolean {
        locationResult = result
        delivered = false
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager = manager

        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { isEnabled(manager, it) }
        if (providers.isEmpty()) {
            // The call is posted rather than made directly, so the callback still runs on the main
            // thread and only after getLocation has returned.
            handler.post { deliver(null) }
            return false
        }
        try {
            // Of the providers' cached fixes, the one with the greatest time wins: a GPS fix at
            // time 1000 loses to a network fix at 5000.
            val lastKnown = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            if (lastKnown != null) {
                handler.post { deliver(lastKnown) }
                return true
            }
            for (provider in providers) {
                // Zero interval and zero distance ask for updates as soon as possible; the first
                // update from either provider ends the request.
                manager.requestLocationUpdates(provider, 0L, 0f, locationListener, Looper.getMainLooper())
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
            handler.post { deliver(null) }
            return false
        }
        handler.postDelayed(timeout, TIMEOUT_MS)
        return true
    }

    private fun isEnabled(manager: LocationManager, provider: String): Boolean {
        return try {
            manager.isProviderEnabled(provider)
        } catch (e: Exception) {
            false
        }
    }

    private fun deliver(location: Location?) {
        if (delivered) return
        delivered = true
        handler.removeCallbacks(timeout)
        locationManager?.removeUpdates(locationListener)
        locationResult?.gotLocation(location)
    }

    abstract class LocationResult {
        abstract fun gotLocation(location: Location?)
    }

    companion object {
        private const val TIMEOUT_MS = 20000L
    }
}
