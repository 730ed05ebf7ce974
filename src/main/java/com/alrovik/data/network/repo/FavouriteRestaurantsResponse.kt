/*
 * Holds one id and, when invoked, fetches the favourite restaurant list for it through the repo.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.FavouriteRestaurant
import retrofit2.Response

internal class FavouriteRestaurantsResponse(
    private val repo: ProfileRepo,
    private val id: String
) {
    suspend operator fun invoke(): Response<List<FavouriteRestaurant>> =
        repo.apiHelper.callFavouriteRestaurantsApi(id)
}
