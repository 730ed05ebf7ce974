/*
 * Binds an id and a restaurant id, then forwards both, in that order, to the repo's
 * favourite-action call when invoked.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.FavouriteRestaurant
import retrofit2.Response

internal class FavouriteActionRestaurantsResponse(
    private val repo: ProfileRepo,
    private val id: String,
    private val restaurantId: String
) {
    suspend operator fun invoke(): Response<FavouriteRestaurant> =
        repo.apiHelper.callFavouriteActionRestaurantsApi(id, restaurantId)
}
