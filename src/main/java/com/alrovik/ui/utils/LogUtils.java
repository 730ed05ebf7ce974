/*
 * Static wrappers over android.util.Log that log only while logEnabled is true, tagging with the
 * shared TAG unless a caller passes its own.
 */
package com.alrovik.ui.utils;

import android.util.Log;

public class LogUtils {

    private static String TAG = "####";
    private static boolean logEnabled = true;

    public static void e(String Pref ) {
        if (logEnabled) {
            Log.e(TAG, Pref);
        }
    }

    /**
     * This TAG parameter hides the static field, so the caller's tag is used.
     */
    public static void d(String TAG, String Pref) {
        if (logEnabled) {
            Log.d(TAG, Pref);
        }
    }


    public static void d(String Pref) {
        if (logEnabled) {
            Log.d(TAG, Pref);
        }
    }


    public static void w(String TAG, String Pref) {
        if (logEnabled) {
            Log.w(TAG, Pref);
        }
    }
    public static void w(String Pref ) {
        if (logEnabled) {
            Log.w(TAG, Pref);
        }
    }

    /**
     * A call with a single String argument picks e(String) instead, because Java prefers a
     * non-varargs overload.
     */
    public static void e(String... Pref){
        if(logEnabled){
            Log.e(TAG,ExtensionsKt.StringAppender(Pref));
        }
    }

}
