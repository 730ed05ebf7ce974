/*
 * Builds the NavDirections used to navigate away from the login screen. Actions without arguments
 * are plain ActionOnlyNavDirections. Actions with arguments are private data classes that put each
 * property into a Bundle under a key equal to the property's name. The outer constructor and the
 * nested classes are private, so callers get directions only through the companion factories.
 */
package com.alrovik.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrovik.R

class LoginDirections private constructor() {
  private data class ActionLoginToProfileEdit(val fromAuth: Boolean) : NavDirections {
    override val actionId: Int = R.id.action_login_to_profile_edit

    /**
     * A new Bundle is built on each read, so changes made to a returned bundle are not kept.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("fromAuth", this.fromAuth)
      return result
    }
  }

  /**
   * Being a data class, two instances are equal when all five fields match.
   */
  private data class ActionLoginToVerifyfragment(
    val customerPhone: String,
    val customerId: String,
    val customerEmail: String,
    val type: String,
    val fromAuth: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_login_to_verifyfragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("customerPhone", this.customerPhone)
      result.putString("customerId", this.customerId)
      result.putString("customerEmail", this.customerEmail)
      result.putString("type", this.type)
      result.putBoolean("fromAuth", this.fromAuth)
      return result
    }
  }

  private data class ActionLoginToChangePassword(
    val userId: String,
    val isFromForgetPassword: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_login_to_changePassword

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("userId", this.userId)
      result.putBoolean("isFromForgetPassword", this.isFromForgetPassword)
      return result
    }
  }

  companion object {
    fun actionLoginToCountry(): NavDirections = ActionOnlyNavDirections(R.id.action_login_to_country)

    fun actionLoginToSignup(): NavDirections = ActionOnlyNavDirections(R.id.action_login_to_signup)

    fun actionLoginToPostcode(): NavDirections =
        ActionOnlyNavDirections(R.id.action_login_to_postcode)

    fun actionLoginToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_login_to_home)

    fun actionLoginToProfileEdit(fromAuth: Boolean): NavDirections =
        ActionLoginToProfileEdit(fromAuth)

    fun actionLoginToVerifyfragment(
      customerPhone: String,
      customerId: String,
      customerEmail: String,
      type: String,
      fromAuth: Boolean
    ): NavDirections = ActionLoginToVerifyfragment(customerPhone, customerId, customerEmail, type,
        fromAuth)

    /**
     * The default here matches the class default, so both paths give the same bundle.
     */
    fun actionLoginToChangePassword(userId: String, isFromForgetPassword: Boolean = false):
        NavDirections = ActionLoginToChangePassword(userId, isFromForgetPassword)
  }
}
