/*
 * When no cart items are invalid for pickup, calls pickupType(1), plus deliveryType(2) if the
 * delivery option is enabled; otherwise shows the warning listing those items.
 */
package com.alrovik.ui.restaurant_menu

import com.alrovik.databinding.FragmentRestaurantMenuBinding
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.getAllInvalidCartItems

internal suspend fun RestaurantMenu.llCustomPickupClickCheck() {
    val list = getAllInvalidCartItems(Application.appDatabase,"pickup")
    if(list.isEmpty()){
        pickupType(1)
        val binding: FragmentRestaurantMenuBinding = viewDataBinding as FragmentRestaurantMenuBinding
        // The delivery option is only changed when its view is enabled.
        if(binding.llCustomDelivery.isEnabled){
            deliveryType(2)
        }
    }else{
        showOtherRestaurantCartWarning(list,"pickup")
    }

}
