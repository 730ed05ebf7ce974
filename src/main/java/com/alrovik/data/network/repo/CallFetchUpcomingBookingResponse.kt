/*
 * Stores a customer id, booking status, page size and page number as strings, and invoke forwards
 * them unchanged to the repository's upcoming-booking call.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.ReservationResponse
import retrofit2.Response

class CallFetchUpcomingBookingResponse(
    private val repo: OrderHistoryRepo,
    private val customerId: String,
    private val status: String,
    private val perPage: String,
    private val page: String
) {
    suspend operator fun invoke(): Response<ReservationResponse> =
        repo.apiHelper.callFetchUpcomingBooking(customerId, status, perPage, page)
}
