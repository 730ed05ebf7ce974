/*
 * Holds an address id until invoke passes it to the repository's delete-address API call.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.Address
import retrofit2.Response

class CallDeleteAddressApiResponse(
    private val repo: OrderHistoryRepo,
    private val addressId: String
) {
    suspend operator fun invoke(): Response<Address> = repo.apiHelper.callDeleteAddressApi(addressId)
}
