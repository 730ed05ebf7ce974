/*
 * Builds the NavDirections the home screen uses to navigate. Each companion factory returns one of
 * two kinds of value. The first is a plain ActionOnlyNavDirections, which has an action id and no
 * arguments. The second is a private data class that pairs an action id with a Bundle built from
 * its fields. The constructor is private, so the companion factories are the only way in, and
 * data-class equality compares the argument values.
 */
package com.alrovik.ui.home

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alrovik.R

class HomeDirections private constructor() {
    private data class ActionHomeToSort(
        val currentSort: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_home_to_sort

        /**
         * A new Bundle is built on every read, so changes made to a returned Bundle do not carry
         * into later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // The value is stored under the key "currentFilter", not "currentSort", so the
            // destination must read "currentFilter".
            result.putInt("currentFilter", this.currentSort)
            return result
        }
    }

    private data class ActionHomeToResdetails(
        val resId: Int,
        val resName: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_home_to_resdetails

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("resId", this.resId)
            // A null resName is still written, as a null entry under "res_name".
            result.putString("res_name", this.resName)
            return result
        }
    }

    private data class ActionHomeToOrderTrackorder(
        val orderId: String,
        val shouldRate: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_home_to_order_trackorder

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            result.putBoolean("shouldRate", this.shouldRate)
            return result
        }
    }

    /**
     * The tracking and receipt directions use the same keys, orderId and shouldRate, and differ
     * only in actionId.
     */
    private data class ActionHomeToOrderOrderreceipt(
        val orderId: String,
        val shouldRate: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_home_to_order_orderreceipt

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            result.putBoolean("shouldRate", this.shouldRate)
            return result
        }
    }

    companion object {
        /**
         * Action-only directions carry no argument values.
         */
        fun actionHomeToLogin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_to_login)

        fun actionHomeToEditprofile(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_to_editprofile)

        fun actionHomeToSort(currentSort: Int): NavDirections =
            ActionHomeToSort(currentSort)

        /**
         * resName defaults to null, so a caller may pass only the restaurant id.
         */
        fun actionHomeToResdetails(resId: Int, resName: String? = null): NavDirections =
            ActionHomeToResdetails(resId, resName)

        fun actionHomeToOrderTrackorder(
            orderId: String,
            shouldRate: Boolean
        ): NavDirections = ActionHomeToOrderTrackorder(orderId, shouldRate)

        fun actionHomeToOrderOrderreceipt(
            orderId: String,
            shouldRate: Boolean
        ): NavDirections = ActionHomeToOrderOrderreceipt(orderId, shouldRate)
    }
}
