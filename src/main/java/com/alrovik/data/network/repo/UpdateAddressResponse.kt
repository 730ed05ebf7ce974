/*
 * Updates the address identified by id_address through apiHelper, returning its Response with the
 * Address.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.Address
import retrofit2.Response

suspend fun OrderHistoryRepo.updateAddressResponse(
    id_address: String,
    address: String,
    customerId: String,
    flatNo: String,
    title: String,
    zipcode: String,
    lat: String,
    longitude: String
): Response<Address> {
    // All arguments are positional Strings, so their order must match callUpdateAddressApi.
    return apiHelper.callUpdateAddressApi(id_address,address,customerId,flatNo,title,zipcode,lat,longitude)
}
