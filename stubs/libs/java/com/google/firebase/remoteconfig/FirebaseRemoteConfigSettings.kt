/*
 * Stand-in for Firebase Remote Config (firebase-config is not served by any registry): the fetch
 * settings (minimum fetch interval, fetch timeout), made with its Builder.
 */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(builder: Builder) {

    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchIntervalInSeconds
    val fetchTimeoutInSeconds: Long = builder.fetchTimeoutInSeconds

    class Builder {
        /**
         * Negative values are kept here, while Firebase's builder throws on a negative interval or
         * timeout.
         */
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L
        var fetchTimeoutInSeconds: Long = 60L

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(this)
    }
}
