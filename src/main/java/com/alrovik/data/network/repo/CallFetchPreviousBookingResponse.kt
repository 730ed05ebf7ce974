/*
 * Holds a customer id, status filter, page size and page number, all as strings, and on invoke
 * passes them in that order to the repository's previous-booking call.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.ReservationResponse
import retrofit2.Response

class CallFetchPreviousBookingResponse(
    private val repo: OrderHistoryRepo,
    private val customerId: String,
    private val previousStatus: String,
    private val perPage: String,
    private val page: String
) {
    suspend operator fun invoke(): Response<ReservationResponse> =
        repo.apiHelper.callFetchPreviousBooking(customerId, previousStatus, perPage, page)
}
