/*
 * Hands offer application straight to ApplyOffers, passing the flag through.
 */
package com.alrovik.ui.cart

suspend fun CartCheckout.applyOffersAfterCalculation(isFromAddressSelection: Boolean) {
    ApplyOffers(isFromAddressSelection)
}
