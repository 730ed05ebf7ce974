package com.alrovik.data.network

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alrovik.ui.base.Application

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to cut the current request if no connectivity present
 */
class ConnectivityInterceptor  : Interceptor
{

    // Every request sends a broadcast, online or not, so receivers must tolerate repeated
    // identical updates.
    override fun intercept(chain: Interceptor.Chain): Response
    {
        // Checking Internet Availability
        if (!WifiService.getInstance().isOnline()) {

            //=============== Async:- Send local broadcast in case of no internet connection
            if (Application.context != null) {
                // The action and extra key strings must match the registered receiver exactly, or
                // the status change is silently lost.
                val intent = Intent("INTERNET_RECEIVER")
                intent.putExtra("IS_HAS_THE_INTERNET", false)
                LocalBroadcastManager.getInstance(Application.context!!).sendBroadcast(intent)
            }

            // Throwing error
            throw IOException("No internet connection")
        } else {
            //=============== Async:- Send local broadcast in case of internet connection
            if (Application.context != null) {
                val intent = Intent("INTERNET_RECEIVER")
                intent.putExtra("IS_HAS_THE_INTERNET", true)
                LocalBroadcastManager.getInstance(Application.context!!).sendBroadcast(intent)
            }
        }
        // Otherwise
        return chain.proceed(chain.request())
    }
}
