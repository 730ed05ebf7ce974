/*
 * Holds a booking cancellation until invoke sends it through the repository's API helper.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.Reservation
import retrofit2.Response

class CallCancelBookingResponse(
    private val repo: OrderHistoryRepo,
    private val reservation: Reservation,
    private val customerId: String,
    private val reason: String
) {
    /**
     * The Response comes back unchecked, so callers must test its status.
     */
    suspend operator fun invoke(): Response<Reservation> =
        repo.apiHelper.callCancelBooking(reservation, customerId, reason)
}
