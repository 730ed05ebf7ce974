package com.alrovik.ui.restaurant_close_dialog

/**
 * Confirm click of the restaurant-closed dialog.
 */
interface RestaurantClosedNavigation {
    /**
     * Called when the user confirms the restaurant-closed dialog.
     */
    fun confirmClick()
}
