/*
 * Disables the select-products control, then asks the checkout to fetch its cart summary; it
 * touches views, so it must run on the UI thread.
 */
package com.alrovik.ui.cart

import com.alrovik.databinding.FragmentCartCheckoutBinding

internal class FetchCartSummaryRunnable(
    private val checkout: CartCheckout
) : Runnable {
    override fun run() {
        (checkout.viewDataBinding!! as FragmentCartCheckoutBinding).llSelectProducts.isEnabled = false
        checkout.fetchCartSummary()
    }
}
