/*
 * Before checkout, checks the cart against the selected order type. If any items are invalid, the
 * warning is shown instead of the checkout screen.
 */
package com.alrovik.ui.restaurant_menu

import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.getAllInvalidCartItems

internal suspend fun RestaurantMenu.validateRestaurantOpeningAndCheckoutCheck() {
    val invalidProductList = getAllInvalidCartItems(Application.appDatabase,selectedOrderType)
    if(invalidProductList.isEmpty()){
        openCheckoutScreen()
    }else{
        showOtherRestaurantCartWarning(invalidProductList,selectedOrderType)
    }
}
