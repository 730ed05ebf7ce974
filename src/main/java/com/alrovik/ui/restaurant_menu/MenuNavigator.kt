/*
 * Callback interface that MenuViewModels uses as its navigator type, with one method per screen
 * action.
 */
package com.alrovik.ui.restaurant_menu

interface MenuNavigator {
    fun favRestaurant()
    fun reservationClick()
    fun llCustomDeliveryClick()
    fun llCustomPickupClick()
    fun llCheckoutClick()
}
