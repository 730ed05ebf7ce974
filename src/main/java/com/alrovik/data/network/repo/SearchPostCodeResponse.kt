/*
 * Looks up a postcode via apiHelper and returns its Response<Postcode> unchanged.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.Postcode
import retrofit2.Response

suspend fun OrderHistoryRepo.searchPostCodeResponse(
    postcode: String
): Response<Postcode> {
    return apiHelper.callSearchPostCodeApi(postcode)
}
