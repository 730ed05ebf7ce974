/*
 * Holds a restaurant id and a customer id until invoke fetches that customer's address list
 * through the repository's API helper.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.Address
import retrofit2.Response

class CallFetchAddressApiResponse(
    private val repo: OrderHistoryRepo,
    private val restaurantId: String,
    private val customerId: String
) {
    suspend operator fun invoke(): Response<List<Address>> =
        repo.apiHelper.callFetchAddressApi(restaurantId, customerId)
}
