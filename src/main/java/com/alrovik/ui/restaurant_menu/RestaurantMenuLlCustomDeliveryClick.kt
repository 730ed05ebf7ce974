/*
 * When no cart items are invalid for delivery, calls deliveryType(1), plus pickupType(2) if the
 * pickup option is enabled; otherwise shows the warning listing those items.
 */
package com.alrovik.ui.restaurant_menu

import com.alrovik.databinding.FragmentRestaurantMenuBinding
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.getAllInvalidCartItems

internal suspend fun RestaurantMenu.llCustomDeliveryClickCheck() {
    val list = getAllInvalidCartItems(Application.appDatabase,"delivery")
    if(list.isEmpty()){
        deliveryType(1)
        val binding: FragmentRestaurantMenuBinding = viewDataBinding as FragmentRestaurantMenuBinding
        // The pickup option is only changed when its view is enabled.
        if(binding.llCustomPickup.isEnabled){
            pickupType(2)
        }
    }else{
        showOtherRestaurantCartWarning(list,"delivery")
    }
}
