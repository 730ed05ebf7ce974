/*
 * Keeps a customer id and, on each invoke, requests that customer's saved card list through the
 * repo.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.SavedCard
import retrofit2.Response

internal class FetchCardResponse(
    private val repo: ProfileRepo,
    private val customerId: String
) {
    suspend operator fun invoke(): Response<List<SavedCard>> =
        repo.apiHelper.callFetchCardApi(customerId)
}
