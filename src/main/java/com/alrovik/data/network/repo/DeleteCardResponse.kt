/*
 * Holds one card id and passes it to the repo's delete-card call when invoked.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.SavedCard
import retrofit2.Response

internal class DeleteCardResponse(
    private val repo: ProfileRepo,
    private val cardId: String
) {
    suspend operator fun invoke(): Response<SavedCard> =
        repo.apiHelper.callDeleteCardApi(cardId)
}
