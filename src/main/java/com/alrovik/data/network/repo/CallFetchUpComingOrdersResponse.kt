/*
 * Stores a customer id, status filter, page size and page number as strings, and invoke passes
 * them in that order to the repository's upcoming-order call.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.OrderHistoryResponce
import retrofit2.Response

class CallFetchUpComingOrdersResponse(
    private val repo: OrderHistoryRepo,
    private val customerId: String,
    private val previousStatus: String,
    private val perPage: String,
    private val page: String
) {
    suspend operator fun invoke(): Response<OrderHistoryResponce> =
        repo.apiHelper.callFetchUpcomingOrder(customerId, previousStatus, perPage, page)
}
