/*
 * Takes no arguments; invoking it requests profile details through the repo's API helper.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.User
import retrofit2.Response

internal class ProfileDetailResponse(
    private val repo: ProfileRepo
) {
    suspend operator fun invoke(): Response<User> = repo.apiHelper.callProfileDetailApi()
}
