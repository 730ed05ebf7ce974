/*
 * Stores a customer id, status filter, page size and page number as strings, and invoke forwards
 * them unchanged to the repository's previous-order call.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.OrderHistoryResponce
import retrofit2.Response

class CallFetchPreviousOrdersResponse(
    private val repo: OrderHistoryRepo,
    private val customerId: String,
    private val previousStatus: String,
    private val perPage: String,
    private val page: String
) {
    suspend operator fun invoke(): Response<OrderHistoryResponce> =
        repo.apiHelper.callFetchPreviousOrder(customerId, previousStatus, perPage, page)
}
