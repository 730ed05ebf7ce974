/*
 * Tap callbacks the checkout screen implements; none take arguments, so each handler reads the
 * state it needs itself.
 */
package com.alrovik.ui.cart

/**
 * Clicks of the checkout screen.
 */
interface CartNavigator {
    fun selectAddress()
    fun llCustomDeliveryClick()
    fun llCustomPickupClick()
    fun selectDateClick()
    fun selectProductsClick()
    fun btnApplyPromocode()
    fun voucherListClick()
    fun editOrderClick()
    fun placeOrderClick()
}
