package com.alrovik.ui.order_receipt

/**
 * Add-review click of the order receipt.
 */
interface OrderReceiptNavigator {
    /**
     * Called when the user taps to add a review from the order receipt.
     */
    fun addReviewClick()
}
