/*
 * Rebuilds the upload list from every cart row in the local database and sends it as JSON, with
 * the logged-in user's id, through updateCartOnline. It then redraws the cart list on the UI
 * thread. Because the list is rebuilt on each call, the upload mirrors the stored rows rather than
 * the in-memory feed.
 */
package com.alrovik.ui.cart

import com.google.gson.Gson
import com.alrovik.data.model.CartItem
import com.alrovik.data.model.UploadCartItems
import com.alrovik.databinding.FragmentCartCheckoutBinding
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.toNonNullString

suspend fun CartCheckout.decrementCartOnline() {
    // Cleared first so rows from an earlier upload are not sent again.
    CartCheckout.cartItemArrayList.clear()

    val roomCartItems = Application.appDatabase!!.cartDao()!!.all as ArrayList<CartItem>

    for (cartItem in roomCartItems) {
        val (_, _, menu_id, res_id, menu_name, _, note, menu_price, addon, _, qty, total) = cartItem

        val uploadCartItem = UploadCartItems().apply {
            // Note and addon are merged: with both present the result is "note,addon", for example
            // "no onions,cheese"; with only one present it is that one; with neither it is addon
            // as it stands.
            subaddons_name = when {
                addon.toNonNullString() != "" -> {
                    if (note.toNonNullString() != "") {
                        addon?.let { "${note},${addon}" }
                    } else addon
                }
                note.toNonNullString() != "" -> note
                else -> addon
            }

            this.menu_price = menu_price
            this.menu_id = menu_id
            this.menu_name = menu_name
            quantity = qty
            this.restaurant_id = res_id
            // loggedInUser must be set; a null user throws here and again at the upload call.
            customer_id = CartCheckout.loggedInUser!!.id
            total_price = total
        }
        CartCheckout.cartItemArrayList.add(uploadCartItem)
    }

    updateCartOnline(CartCheckout.loggedInUser!!.id.toString(), Gson().toJson(CartCheckout.cartItemArrayList))

    requireActivity().runOnUiThread {
        (viewDataBinding!! as FragmentCartCheckoutBinding).rvCartItems.recycledViewPool.clear()
        cartBasketItemsAdapter!!.notifyDataSetChanged()
    }
}
