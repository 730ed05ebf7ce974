/*
 * Builds the navigation actions that leave the edit profile screen. The private constructor leaves
 * the companion factories as the only way in. Each factory returns a NavDirections whose actionId
 * picks the destination and whose arguments Bundle carries each value under a key equal to its
 * argument name. The postcode action carries no arguments.
 */
package com.alrovik.ui.edit_profile

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alrovik.R

class EditProfileDirections private constructor() {
  /**
   * isFromForgetPassword defaults to false, so a caller can pass only the user id.
   */
  private data class ActionEditProfileToChangePassword(
    val userId: String,
    val isFromForgetPassword: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_editProfile_to_changePassword

    /**
     * A new Bundle is built on each read from the data class's own values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        result.putBoolean("isFromForgetPassword", this.isFromForgetPassword)
        return result
      }
  }

  private data class ActionEditProfileToPhoneEmailVerification(
    val customerPhone: String,
    val customerId: String,
    val customerEmail: String,
    val type: String,
    val fromAuth: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_editProfile_to_phoneEmailVerification

    /**
     * All five values are always written, even empty strings, under fixed keys the destination
     * must read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("customerPhone", this.customerPhone)
        result.putString("customerId", this.customerId)
        result.putString("customerEmail", this.customerEmail)
        result.putString("type", this.type)
        result.putBoolean("fromAuth", this.fromAuth)
        return result
      }
  }

  companion object {
    fun actionEditProfileToChangePassword(userId: String, isFromForgetPassword: Boolean = false):
        NavDirections = ActionEditProfileToChangePassword(userId, isFromForgetPassword)

    fun actionEditProfileToPhoneEmailVerification(
      customerPhone: String,
      customerId: String,
      customerEmail: String,
      type: String,
      fromAuth: Boolean
    ): NavDirections = ActionEditProfileToPhoneEmailVerification(customerPhone, customerId,
        customerEmail, type, fromAuth)

    fun actionEditProfileToPostcode(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editProfile_to_postcode)
  }
}
