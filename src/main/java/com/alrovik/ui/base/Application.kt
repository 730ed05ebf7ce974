/*
 * Application subclass that, on start, publishes itself, its context, a preferences object and a
 * Room database through companion fields for other code to read. Code that calls instance or uses
 * these fields before onCreate runs meets null, and instance throws in that case. The companion
 * also holds app-wide mutable values and a two-decimal number formatter.
 */
package com.alrovik.ui.base

import android.content.Context

import androidx.room.Room

import com.google.firebase.messaging.FirebaseMessaging
import com.alrovik.data.local.database.AppDatabase
import com.alrovik.data.local.my_preferences.MyPreferences
import com.alrovik.data.model.BecomePartner
import com.alrovik.data.model.SearchResult
import com.facebook.FacebookSdk

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(android.app.Application::class)
class Application : Hilt_Application() {
    override fun onCreate() {
        super.onCreate()
        // Assigned first so that the later setup steps, and anything they trigger, can already
        // read context and instance.
        context = applicationContext
        ourInstance = this
        myPreferences = MyPreferences(this)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(applicationContext)
        // MIGRATION_1_2 and MIGRATION_3_4 are the explicit migrations; for any other version step
        // Room drops and recreates the tables, losing local data.
        appDatabase = Room.databaseBuilder(
            applicationContext,
            AppDatabase::class.java,
            "tiffin-tom-database"
        ).addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_3_4)
            .fallbackToDestructiveMigration()
            .build()
    }

    companion object {
        /**
         * Set only in onCreate, so the instance getter's non-null assertion throws if it is read
         * earlier.
         */
        var ourInstance: android.app.Application? = null
        var context: Context? = null
            private set
        var banne_path: String? = null
        var searchResult: SearchResult? = null
        var becomePartner: BecomePartner? = null
        var myPreferences: MyPreferences? = null
        var appDatabase: AppDatabase? = null
            private set
        val instance: android.app.Application
            get() = ourInstance!!

        /**
         * Rounds to two decimals in the default locale, so 3.456f gives "3.46", or "3,46" where
         * the locale uses a comma as the decimal separator.
         */
        fun format(data: Float): String {
            return "" + String.format("%.2f", data)
        }

        /**
         * Reading this property starts an asynchronous token request and returns at once. A failed
         * task is ignored, and a successful one stores the token only if preferences exist yet.
         */
        private val firebaseToken: Unit
            private get() {
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            return@addOnCompleteListener
                        }

                        // Get new FCM registration token
                        val token = task.result
                        if (myPreferences != null) {
                            myPreferences!!.setUserFCMToken(token)
                        }
                    }
            }
    }
}
