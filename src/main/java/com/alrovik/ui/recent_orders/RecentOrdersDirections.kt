/*
 * Builds the one navigation action from the recent-orders screen to the restaurant chat, packing a
 * single string into the argument Bundle. Callers go through the companion factory, since the
 * outer class cannot be instantiated.
 */
package com.alrovik.ui.recent_orders

import android.os.Bundle

import androidx.navigation.NavDirections

import com.alrovik.R

class RecentOrdersDirections private constructor() {
    /**
     * The order goes to the chat screen as a JSON string under "order_history".
     */
    private data class ActionRecentOrderToResChat(
        val orderHistory: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_recent_order_to_res_chat

        /**
         * The Bundle is rebuilt on each read, so every navigate call gets its own copy of the
         * "order_history" value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("order_history", this.orderHistory)
                return result
            }
    }

    companion object {
        fun actionRecentOrderToResChat(orderHistory: String): NavDirections =
            ActionRecentOrderToResChat(orderHistory)
    }
}
