/*
 * Wraps a table-booking request so that a later invoke sends the stored reservation through the
 * repository's API helper.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.Reservation
import retrofit2.Response

class CallBookTableApiResponse(
    private val repo: OrderHistoryRepo,
    private val reservation: Reservation
) {
    suspend operator fun invoke(): Response<Reservation> = repo.apiHelper.callBookTableApi(reservation)
}
