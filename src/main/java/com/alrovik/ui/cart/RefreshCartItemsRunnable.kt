/*
 * Clears the cart RecyclerView's cached view holders and redraws every row; it touches views, so
 * it must run on the UI thread.
 */
package com.alrovik.ui.cart

import com.alrovik.databinding.FragmentCartCheckoutBinding

internal class RefreshCartItemsRunnable(
    private val checkout: CartCheckout
) : Runnable {
    override fun run() {
        (checkout.viewDataBinding!! as FragmentCartCheckoutBinding).rvCartItems.recycledViewPool.clear()
        checkout.cartBasketItemsAdapter!!.notifyDataSetChanged()
    }
}
