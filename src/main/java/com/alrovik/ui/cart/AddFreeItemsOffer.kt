/*
 * Rebuilds the checkout's free offer rows from a chosen offer. It clears the shared freeItems list
 * and removes earlier offer rows from the shared feed on the UI thread. It then stores the offer
 * in appliedPriceOffer and priceOffer, and adds one zero-priced CartItem per chosen product to
 * feed. offerApplied records whether any row was added, and when moveToNext is set the refresh
 * goes on to validate and create the order.
 */
package com.alrovik.ui.cart

import androidx.lifecycle.lifecycleScope
import com.alrovik.data.model.CartItem
import com.alrovik.data.model.OfferCheckOrder
import com.alrovik.databinding.FragmentCartCheckoutBinding
import kotlinx.coroutines.launch

suspend fun CartCheckout.addFreeItemsOffer(data: OfferCheckOrder?) {
    // Cleared first so freeItems holds only rows from this call, even when data is null.
    CartCheckout.freeItems.clear()
    // Drop free items added by a previously applied offer
    val dropOld = Runnable {
        val iterator = CartCheckout.feed.iterator()
        while (iterator.hasNext()) {
            val o = iterator.next()
            // Matches the "Offer" addon_name given to free rows further down, ignoring case.
            if (o is CartItem && o.addon_name.equals("offer", ignoreCase = true)) {
                iterator.remove()
            }
        }
        cartBasketItemsAdapter?.notifyDataSetChanged()
    }
    // Posted to the UI thread when attached, so it runs ahead of the later addAll posted to the
    // same queue; with no activity it runs in place.
    activity?.runOnUiThread(dropOld) ?: dropOld.run()

    CartCheckout.offerApplied = false

    // With null data only the clearing happens, and the stored offers keep their old values.
    if (data != null) {
        CartCheckout.appliedPriceOffer = data
        CartCheckout.priceOffer = CartCheckout.appliedPriceOffer

        requireActivity().runOnUiThread {
            (viewDataBinding!! as FragmentCartCheckoutBinding).tvSelectProducts.setText("Free product(s) selected, Click to view/change")
        }

        val products = CartCheckout.appliedPriceOffer!!.products!!
        products.forEach {
            // Unchecked products and products with quantity 0 are skipped; for example, a checked
            // product with quantity 2 becomes one free row of quantity 2.
            if (it.checked && it.quantity > 0) {
                val cartItem = CartItem().apply {
                    menu_price = 0f
                    menu_id = 0
                    id = 0
                    menu_name = it.name
                    menu_size = ""
                    res_id = CartCheckout.res_id
                    menu_type = ""
                    quantity = it.quantity
                    addon_name = "Offer"
                    addon_price = 0f
                    total = 0f
                }
                CartCheckout.freeItems.add(cartItem)
                CartCheckout.offerApplied = true
            }
        }
        // With no activity the rows stay in freeItems and never reach feed.
        if (activity != null) {
            requireActivity().runOnUiThread {
                CartCheckout.feed.addAll(CartCheckout.freeItems)
                showSuggestions()
                (viewDataBinding!! as FragmentCartCheckoutBinding).rvCartItems.recycledViewPool.clear()
                cartBasketItemsAdapter!!.notifyDataSetChanged()
                try {
                    lifecycleScope.launch {
                        if (CartCheckout.moveToNext) {
                            if (isValidOrder()) {
                                createOrder()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
