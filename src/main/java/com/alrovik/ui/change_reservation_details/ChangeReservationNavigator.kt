package com.alrovik.ui.change_reservation_details

/**
 * Confirm click of the change-reservation-details screen.
 */
interface ChangeReservationNavigator {
    /**
     * Called when the user confirms the changed reservation details. It takes no arguments.
     */
    fun confirmClick()
}
