/*
 * Navigation arguments of the change-password screen, packed into and read back from a Bundle
 * under the keys "userId" and "isFromForgetPassword"; toBundle and fromBundle must keep those keys
 * in step.
 */
package com.alrovik.ui.change_password

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangePasswordArgs(
    val userId: String,
    val isFromForgetPassword: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userId", this.userId)
        result.putBoolean("isFromForgetPassword", this.isFromForgetPassword)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePasswordArgs {
            bundle.setClassLoader(ChangePasswordArgs::class.java.getClassLoader())
            val __userId : String?
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId")
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __isFromForgetPassword : Boolean
            // A missing flag falls back to false, the constructor default, so toBundle followed by
            // fromBundle returns equal args.
            if (bundle.containsKey("isFromForgetPassword")) {
                __isFromForgetPassword = bundle.getBoolean("isFromForgetPassword")
            } else {
                __isFromForgetPassword = false
            }
            return ChangePasswordArgs(__userId, __isFromForgetPassword)
        }
    }
}
