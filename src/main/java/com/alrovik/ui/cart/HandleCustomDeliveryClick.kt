/*
 * Switches checkout to delivery only when getAllInvalidCartItems finds no item failing the
 * "delivery" check; otherwise it shows a warning for those items. On success it calls
 * deliveryType(1), fills the date field from a saved or first delivery slot, and recalculates
 * totals before parsing that date.
 */
package com.alrovik.ui.cart

import android.util.Log

import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.getAllInvalidCartItems
import com.alrovik.ui.utils.hideKeyboard

internal suspend fun CartCheckout.handleCustomDeliveryClick() {
    val invalidItems = getAllInvalidCartItems(Application.appDatabase, "delivery")
    if (invalidItems.isEmpty()) {
        deliveryType(1)
        viewDataBinding!!.apply {
            Log.e("Custome delivery ", "Click")

            // pickupType(2) runs only while the pickup option is enabled.
            if (llCustomPickup.isEnabled) {
                pickupType(2)
            }

            // A slot chosen earlier wins over the first listed slot; timeSlotsModel must be
            // non-null here.
            val defaultDeliveryTime = if (selectedDeliveryTimeSlot!=null)selectedDeliveryTimeSlot!!.name else getFirstSlot(timeSlotsModel!!.delivery)
            tvDeliveryDate.text = defaultDeliveryTime

            hideKeyboard(requireActivity(), etPromocode)
            hideKeyboard(requireActivity(), etDeliveryInstructions)
            // With a voucher, validateVoucher(false) runs instead of cartCalculations.
            if (voucherApplied) {
                validateVoucher(false)
            } else {
                cartCalculations()
            }
            // Reads back the text set above, so it must follow that assignment.
            getSelectedDateAndTime(tvDeliveryDate.text.toString())

        }
    } else {
        // With invalid items, only the warning is shown; its confirm button switches to delivery.
        showOtherRestaurantCartWarning(invalidItems, "delivery")
    }
}
