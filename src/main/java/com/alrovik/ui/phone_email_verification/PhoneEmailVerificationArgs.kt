/*
 * Packs the five values the phone or email verification screen receives into a Bundle or a
 * SavedStateHandle, and reads them back. Each writer and its matching reader use the same five
 * literal keys, so renaming a key in one place makes the other side throw. Both readers check the
 * keys in declaration order and throw IllegalArgumentException for a missing key or a null value
 * before building the object. No value is ever defaulted.
 */
package com.alrovik.ui.phone_email_verification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All five properties are non-null, which is why both readers reject nulls before calling the
 * constructor.
 */
data class PhoneEmailVerificationArgs(
    val customerPhone: String,
    val customerId: String,
    val customerEmail: String,
    val type: String,
    val fromAuth: Boolean
) : NavArgs {
    /**
     * Writes every field under its property name, so fromBundle(toBundle()) gives an equal
     * instance, since the data class compares all five fields.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("customerPhone", this.customerPhone)
        result.putString("customerId", this.customerId)
        result.putString("customerEmail", this.customerEmail)
        result.putString("type", this.type)
        result.putBoolean("fromAuth", this.fromAuth)
        return result
    }

    /**
     * Uses the same keys as toBundle, but the handle stores boxed objects, so fromSavedStateHandle
     * reads fromAuth back as a nullable Boolean.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("customerPhone", this.customerPhone)
        result.set("customerId", this.customerId)
        result.set("customerEmail", this.customerEmail)
        result.set("type", this.type)
        result.set("fromAuth", this.fromAuth)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneEmailVerificationArgs {
            // Sets the class loader before the first read, because a Bundle that came from a
            // Parcel is unpacked on first access and uses this loader to resolve stored classes.
            bundle.classLoader = PhoneEmailVerificationArgs::class.java.classLoader
            val __customerPhone : String?
            if (bundle.containsKey("customerPhone")) {
                __customerPhone = bundle.getString("customerPhone")
                // containsKey alone is not enough, because a key stored with a null string passes
                // it. For example, putString("customerPhone", null) ends here with the non-null
                // error.
                if (__customerPhone == null) {
                    throw IllegalArgumentException("Argument \"customerPhone\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key fails at once, so later keys are never inspected and the message
                // names only the first missing argument.
                throw IllegalArgumentException("Required argument \"customerPhone\" is missing and does not have an android:defaultValue")
            }
            val __customerId : String?
            if (bundle.containsKey("customerId")) {
                __customerId = bundle.getString("customerId")
                if (__customerId == null) {
                    throw IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue")
            }
            val __customerEmail : String?
            if (bundle.containsKey("customerEmail")) {
                __customerEmail = bundle.getString("customerEmail")
                if (__customerEmail == null) {
                    throw IllegalArgumentException("Argument \"customerEmail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customerEmail\" is missing and does not have an android:defaultValue")
            }
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // This is a non-null Boolean: getBoolean returns a primitive and falls back to false
            // when the stored value is not a boolean, so only presence is checked.
            val __fromAuth : Boolean
            if (bundle.containsKey("fromAuth")) {
                __fromAuth = bundle.getBoolean("fromAuth")
            } else {
                throw IllegalArgumentException("Required argument \"fromAuth\" is missing and does not have an android:defaultValue")
            }
            return PhoneEmailVerificationArgs(__customerPhone, __customerId, __customerEmail, __type, __fromAuth)
        }

        /**
         * Mirrors fromBundle key by key, reading each value through the handle's generic get, with
         * the type inferred from the local variable.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PhoneEmailVerificationArgs {
            val __customerPhone : String?
            if (savedStateHandle.contains("customerPhone")) {
                __customerPhone = savedStateHandle["customerPhone"]
                if (__customerPhone == null) {
                    throw IllegalArgumentException("Argument \"customerPhone\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customerPhone\" is missing and does not have an android:defaultValue")
            }
            val __customerId : String?
            if (savedStateHandle.contains("customerId")) {
                __customerId = savedStateHandle["customerId"]
                if (__customerId == null) {
                    throw IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue")
            }
            val __customerEmail : String?
            if (savedStateHandle.contains("customerEmail")) {
                __customerEmail = savedStateHandle["customerEmail"]
                if (__customerEmail == null) {
                    throw IllegalArgumentException("Argument \"customerEmail\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customerEmail\" is missing and does not have an android:defaultValue")
            }
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // Unlike the Bundle path, this is nullable, because the handle may hold a null for the
            // key, and the check below turns that into an error instead of a default of false.
            val __fromAuth : Boolean?
            if (savedStateHandle.contains("fromAuth")) {
                __fromAuth = savedStateHandle["fromAuth"]
                if (__fromAuth == null) {
                    throw IllegalArgumentException("Argument \"fromAuth\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromAuth\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all five checks have passed, so smart casts let the nullable
            // locals fill the non-null constructor parameters.
            return PhoneEmailVerificationArgs(__customerPhone, __customerId, __customerEmail, __type,
                    __fromAuth)
        }
    }
}
