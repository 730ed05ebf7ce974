/*
 * Calls createOrder only when isValidOrder returns true; otherwise it does nothing.
 */
package com.alrovik.ui.cart

internal suspend fun CartCheckout.handleUpdateUi() {
    if (isValidOrder()) {
        createOrder()
    }
}
