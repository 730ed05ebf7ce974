/*
 * Holds a restaurant id and a day string, and invoke fetches that day's time slots through the
 * repository's API helper.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.TimeSlots
import retrofit2.Response

class CallFetchTimeSlotApiResponse(
    private val repo: OrderHistoryRepo,
    private val restaurantId: String,
    private val today: String
) {
    suspend operator fun invoke(): Response<TimeSlots> = repo.apiHelper.callFetchTimeSlotApi(restaurantId, today)
}
