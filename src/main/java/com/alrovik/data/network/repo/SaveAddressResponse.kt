/*
 * Saves a customer's new address through apiHelper, returning its Response with the stored
 * Address.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.Address
import retrofit2.Response

suspend fun OrderHistoryRepo.saveAddressResponse(
    address: String,
    customerId: String,
    flatNo: String,
    title: String,
    zipcode: String,
    lat: String,
    longitude: String,
    resid: String
): Response<Address> {
    // All arguments are positional Strings, so their order must match callSaveAddressApi.
    return apiHelper.callSaveAddressApi(address,customerId,flatNo,title,zipcode,lat,longitude,resid)
}
