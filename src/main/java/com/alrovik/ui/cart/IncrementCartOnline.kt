/*
 * Maps stored cart rows to upload items the same way as the decrement path, but calls
 * updateCartOnline and redraws the cart list inside the loop. This happens once per stored row,
 * each time with the list built so far. With no rows stored, nothing is uploaded and the list is
 * not redrawn.
 */
package com.alrovik.ui.cart

import com.google.gson.Gson
import com.alrovik.data.model.CartItem
import com.alrovik.data.model.UploadCartItems
import com.alrovik.databinding.FragmentCartCheckoutBinding
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.toNonNullString

suspend fun CartCheckout.incrementCartOnline() {
    // Cleared so the growing upload list starts empty on each call.
    CartCheckout.cartItemArrayList.clear()

    val roomCartItems = Application.appDatabase!!.cartDao()!!.all as ArrayList<CartItem>
    for (cartItem in roomCartItems) {
        val (_, _, menu_id, res_id, menu_name, _, note, menu_price, addon, _, qty, total) = cartItem
        val uploadCartItem = UploadCartItems().apply {
            // Same merge as the decrement path: with note and addon both present the result is
            // "note,addon", otherwise whichever is present, otherwise addon.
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
            customer_id = CartCheckout.loggedInUser!!.id
            total_price = total
        }
        CartCheckout.cartItemArrayList.add(uploadCartItem)
        // Sends the JSON of all rows mapped so far; for example, the second pass sends two rows.
        updateCartOnline(CartCheckout.loggedInUser!!.id.toString(), Gson().toJson(CartCheckout.cartItemArrayList))

        requireActivity().runOnUiThread {
            (viewDataBinding!! as FragmentCartCheckoutBinding).rvCartItems.recycledViewPool.clear()
            cartBasketItemsAdapter!!.notifyDataSetChanged()
        }
    }
}
