/*
 * Shows or hides the mini checkout snippet from the cart summary. The summary is read from the
 * dine-in or regular cart table on the calling thread, and the views are then changed on the UI
 * thread.
 */
package com.alrovik.ui.restaurant_menu

import android.view.View
import com.alrovik.data.model.CartSummary
import com.alrovik.databinding.FragmentRestaurantMenuBinding
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.getCurrencySymbol

internal fun RestaurantMenu.updateCheckoutLayoutCheck() {
    var cartSummary : CartSummary?
    if(isDineIn){
        cartSummary = Application.appDatabase!!.dineinCartItemDao()!!.getCartSummary()
    }else{
        cartSummary = Application.appDatabase!!.cartDao()!!.getCartSummary()
    }
    requireActivity().runOnUiThread {
        // A null summary or zero items hides the snippet, so an emptied cart removes it.
        if(cartSummary != null && cartSummary!!.items > 0){
            val binding: FragmentRestaurantMenuBinding =
                viewDataBinding as FragmentRestaurantMenuBinding
            binding.llMiniSnippet.visibility = View.VISIBLE
            binding.tvTotal.setText(
                "Total: " + myPreferences.getCurrencySymbol() + cartSummary!!.total.format()
            )
            if(!isDineIn){
                // Only non-dine-in carts with items save the current restaurant to preferences.
                myPreferences.saveOrderRestaurant(restaurant)
            }
        }else{
            val binding: FragmentRestaurantMenuBinding =
                viewDataBinding as FragmentRestaurantMenuBinding
            binding.llMiniSnippet.visibility = View.GONE
        }
    }

}
