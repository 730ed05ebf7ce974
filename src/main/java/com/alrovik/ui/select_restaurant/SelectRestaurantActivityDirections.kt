/*
 * Produces navigation directions away from the select-restaurant screen: a bare action to orders,
 * or an action to chat whose Bundle of order, restaurant and image values is rebuilt on each
 * arguments read.
 */
package com.alrovik.ui.select_restaurant

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrovik.R

/**
 * The private constructor blocks instances, so callers use the companion factories.
 */
class SelectRestaurantActivityDirections private constructor() {
    private data class ActionSelectRestaurantToChat(
        val orderId: String,
        val restaurantId: String,
        val imageUrl: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_select_restaurant_to_chat

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("order_id", orderId)
                putString("restaurant_id", restaurantId)
                putString("image_url", imageUrl)
            }
    }

    companion object {
        /**
         * Carries no arguments, so the destination receives an empty Bundle.
         */
        fun actionSelectRestaurantToOrders(): NavDirections = ActionOnlyNavDirections(R.id.action_select_restaurant_to_orders)

        fun actionSelectRestaurantToChat(
            orderId: String,
            restaurantId: String,
            imageUrl: String,
        ): NavDirections = ActionSelectRestaurantToChat(orderId, restaurantId, imageUrl)
    }
}
