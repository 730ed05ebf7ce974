/*
 * Holds a user id and, when invoked, calls the repo's profile-remove API, which returns a
 * SearchResult response.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.SearchResult
import retrofit2.Response

internal class ProfileRemoveResponse(
    private val repo: ProfileRepo,
    private val userId: String
) {
    suspend operator fun invoke(): Response<SearchResult> =
        repo.apiHelper.callProfileRemoveApi(userId)
}
