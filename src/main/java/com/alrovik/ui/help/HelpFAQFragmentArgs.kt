/*
 * Carries the one required accountAnswer string for the FAQ screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "accountAnswer". Both readers throw
 * IllegalArgumentException when the key is missing or holds null, so every instance they build has
 * a non-null string.
 */
package com.alrovik.ui.help

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HelpFAQFragmentArgs(
    val accountAnswer: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("accountAnswer", this.accountAnswer)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("accountAnswer", this.accountAnswer)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpFAQFragmentArgs {
            // Sets the class loader before any value is read, so unparcelling uses the loader of
            // this class.
            bundle.setClassLoader(HelpFAQFragmentArgs::class.java.classLoader)
            val __accountAnswer : String
            // A missing key and a key that holds null are told apart, so each case gets its own
            // error message.
            if (bundle.containsKey("accountAnswer")) {
                __accountAnswer = bundle.getString("accountAnswer") ?:
                        throw IllegalArgumentException("Argument \"accountAnswer\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"accountAnswer\" is missing and does not have an android:defaultValue")
            }
            return HelpFAQFragmentArgs(__accountAnswer)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HelpFAQFragmentArgs {
            // Declared nullable because reading from SavedStateHandle can return null, and the
            // null check below narrows it to String for the constructor.
            val __accountAnswer : String?
            if (savedStateHandle.contains("accountAnswer")) {
                __accountAnswer = savedStateHandle["accountAnswer"]
                if (__accountAnswer == null) {
                    throw IllegalArgumentException("Argument \"accountAnswer\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountAnswer\" is missing and does not have an android:defaultValue")
            }
            return HelpFAQFragmentArgs(__accountAnswer)
        }
    }
}
