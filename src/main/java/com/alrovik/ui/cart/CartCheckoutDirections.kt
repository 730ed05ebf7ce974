/*
 * Builds the NavDirections objects that the cart screen passes to the Navigation component to
 * reach login, time slot, closed-restaurant notice, menu, profile, payment, restaurant details,
 * free item and voucher list. Callers go through the companion's factory functions. Destinations
 * that take no arguments get an ActionOnlyNavDirections, and the others get a private data class
 * that pairs a fixed action id with its values. Each data class builds a fresh Bundle every time
 * arguments is read, using the key spellings written in its getter.
 */
package com.alrovik.ui.cart

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrovik.R

/**
 * The private constructor stops instances of the outer class from being made, so the companion
 * functions are its only use.
 */
class CartCheckoutDirections private constructor() {
    private data class ActionCartToTimeslot(
        val slotTimes: String,
        val selectedSlot: String,
        val restaurant:String
    ) : NavDirections {
        override val actionId: Int = R.id.action_cart_to_timeslot
        /**
         * Each read returns a new Bundle with the three strings under keys spelled like the
         * properties, so editing one returned Bundle does not change later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slotTimes", this.slotTimes)
                result.putString("selectedSlot", this.selectedSlot)
                result.putString("restaurant", this.restaurant)
                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, so the login destination receives an
         * empty arguments Bundle.
         */
        fun actionCartToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_cart_to_login)

        fun actionCartToTimeslot(
            slotTimes: String,
            selectedSlot: String,
            restaurant:String
        ): NavDirections = ActionCartToTimeslot(slotTimes, selectedSlot,restaurant)

        fun actionCartToResclose(message: String, shouldGoBack: Boolean): NavDirections =
            ActionCartToResclose(message, shouldGoBack)

        fun actionCartToMenu(menuData: String, isDineIn: Boolean): NavDirections =
            ActionCartToMenu(menuData, isDineIn)

        fun actionCartToProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_cart_to_profile)
        /**
         * The caller's Bundle is not merged into the arguments. It is nested whole as a Parcelable
         * under one key, so the receiver has to unwrap it first.
         */
        fun actionCartToPayment(placeOrderData: Bundle): NavDirections =
            ActionCartToPayment(placeOrderData)

        fun actionCartToResdetails(resId: Int, resName: String): NavDirections =
            ActionCartToResdetails(resId, resName)

        fun actionCartToFreeItem(
            multiplePriceOffer: String,
            offerProducts: String
        ): NavDirections = ActionCartToFreeItem(multiplePriceOffer, offerProducts)
        /**
         * If orderDate is left out it defaults to an empty string. An explicit null is passed on
         * and stored as null under the order date key.
         */
        fun actionCartToVoucherList(
            orderType: Int,
            restaurant: String,
            orderDate: String? = ""
        ): NavDirections = ActionCartToVoucherList(orderType, restaurant, orderDate)

    }

    /**
     * Being a data class gives value equality, so two directions built with the same message and
     * flag compare equal.
     */
    private data class ActionCartToResclose(val message: String, val shouldGoBack: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_cart_to_resclose
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("message", this.message)
                result.putBoolean("shouldGoBack", this.shouldGoBack)
                return result
            }
    }

    private data class ActionCartToMenu(val menuData: String, val isDineIn: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_cart_to_menu
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The menu data key uses snake_case while isDineIn uses camelCase, so each key
                // must be read back exactly as written here.
                result.putString("menu_data", this.menuData)
                result.putBoolean("isDineIn", this.isDineIn)
                return result
            }
    }

    private data class ActionCartToPayment(val placeOrderData: Bundle) : NavDirections {
        override val actionId: Int = R.id.action_cart_to_payment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelable("place_order_data", this.placeOrderData)
                return result
            }
    }

    private data class ActionCartToResdetails(val resId: Int, val resName: String) : NavDirections {
        override val actionId: Int = R.id.action_cart_to_resdetails
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // resId is stored with putInt, so it has to be read as an int. The restaurant name
                // goes under the snake_case key res_name.
                result.putInt("resId", this.resId)
                result.putString("res_name", this.resName)
                return result
            }
    }

    private data class ActionCartToFreeItem(val multiplePriceOffer: String, val offerProducts: String) : NavDirections {
        override val actionId: Int = R.id.action_cart_to_free_item
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("multiplePriceOffer", this.multiplePriceOffer)
                result.putString("offerProducts", this.offerProducts)
                return result
            }
    }
    /**
     * This default only applies to direct construction, because the companion factory always
     * passes orderDate through.
     */
    private data class ActionCartToVoucherList(val orderType: Int, val restaurant: String, val orderDate:String? = "") : NavDirections {
        override val actionId: Int = R.id.action_cart_to_voucher_list
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("order_type", this.orderType)
                result.putString("restaurant", this.restaurant)
                // putString accepts a null value, so a null order date is kept as an explicit null
                // entry rather than left out.
                result.putString("order_date", this.orderDate)
                return result
            }
    }



}
