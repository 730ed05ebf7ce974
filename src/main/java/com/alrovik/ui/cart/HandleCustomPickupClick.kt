/*
 * Does for pickup what the delivery handler does for delivery. If no cart item fails the "pickup"
 * check, it calls pickupType(1), calls deliveryType(2) when delivery is enabled, and fills the
 * date from a saved or first pickup slot. It also clears appliedVoucher before recalculating;
 * otherwise it warns about the failing items.
 */
package com.alrovik.ui.cart


import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.getAllInvalidCartItems
import com.alrovik.ui.utils.hideKeyboard

internal suspend fun CartCheckout.handleCustomPickupClick() {
    val invalidItems = getAllInvalidCartItems(Application.appDatabase, "pickup")
    if (invalidItems.isEmpty()) {
        pickupType(1)
        viewDataBinding!!.apply {


            if (llCustomDelivery.isEnabled) {
                deliveryType(2)
            }


            val defaultDeliveryTime = if (selectedPickupTimeSlot!=null)selectedPickupTimeSlot!!.name else getFirstSlot(timeSlotsModel!!.pickup)
            tvDeliveryDate.text = defaultDeliveryTime

            // Only the stored voucher object is cleared; the voucherApplied flag checked below
            // keeps its value.
            appliedVoucher = null
            hideKeyboard(requireActivity(), etPromocode)
            hideKeyboard(requireActivity(), etDeliveryInstructions)
            if (voucherApplied) {
                validateVoucher(false)
            } else {
                cartCalculations()
            }
            // Parses the slot text assigned just above.
            getSelectedDateAndTime(tvDeliveryDate.text.toString())

        }
    } else {
        showOtherRestaurantCartWarning(invalidItems, "pickup")
    }
}
