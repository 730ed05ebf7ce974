package com.alrovik.ui.payment

/**
 * Clicks of the card selection sheet: close split and place order.
 */
interface PaymentNavigator {
    /**
     * Both callbacks take no arguments and return nothing, so implementers keep any state they
     * need.
     */
    fun ivCloseSplit()
    fun placeOrderClick()
}
