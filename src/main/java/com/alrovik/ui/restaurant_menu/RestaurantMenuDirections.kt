/*
 * Builds the navigation actions that leave the menu screen as NavDirections objects for the
 * Navigation library to follow. Actions without arguments are plain ActionOnlyNavDirections
 * holding only a destination id. Actions with arguments are private data classes that copy their
 * fields into a Bundle under fixed keys. Both the outer constructor and these classes are private,
 * so the companion factory functions are the only way to obtain an action.
 */
package com.alrovik.ui.restaurant_menu

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrovik.R

class RestaurantMenuDirections private constructor() {
  private data class ActionMenuToConfirmation(
    val title: String,
    val info: String,
    val position: Int,
    val menu: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_menu_to_confirmation

    /**
     * A new Bundle is built on every read, and its keys must match the argument names the
     * destination reads. For example, position 3 is stored as the Int "position" and not as a
     * String.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("info", this.info)
        result.putInt("position", this.position)
        result.putString("menu", this.menu)
        return result
      }
  }

  private data class ActionMenuToSearchMenu(
    val name: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_menu_to_search_menu

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("name", this.name)
        return result
      }
  }

  private data class ActionMenuToResclose(
    val message: String,
    val shouldGoBack: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_menu_to_resclose

    /**
     * shouldGoBack is stored as a Boolean, so the receiver must read it with a Boolean getter
     * under the same key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("message", this.message)
        result.putBoolean("shouldGoBack", this.shouldGoBack)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so callers never name the private classes.
   */
  companion object {
    fun actionMenuToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_to_login)

    fun actionMenuToMenuDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_to_menu_detail)

    fun actionMenuToConfirmation(
      title: String,
      info: String,
      position: Int,
      menu: String
    ): NavDirections = ActionMenuToConfirmation(title, info, position, menu)

    fun actionMenuToSearchMenu(name: String): NavDirections = ActionMenuToSearchMenu(name)

    fun actionMenuToResclose(message: String, shouldGoBack: Boolean): NavDirections =
        ActionMenuToResclose(message, shouldGoBack)
  }
}
