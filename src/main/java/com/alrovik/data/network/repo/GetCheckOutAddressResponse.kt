/*
 * Fetches a customer's checkout addresses for a restaurant by delegating to apiHelper from an
 * OrderHistoryRepo extension.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.Address
import retrofit2.Response

suspend fun OrderHistoryRepo.getCheckOutAddressResponse(
    restaurantId: String,
    customerId: String
): Response<List<Address>> {
    return apiHelper.callGetCheckOutAddressApi(
        restaurantId,
        customerId
    )
}
