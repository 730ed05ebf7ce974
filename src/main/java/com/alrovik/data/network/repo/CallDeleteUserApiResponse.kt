/*
 * Deletes a user by id through apiHelper and returns its Retrofit response unchanged.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.User
import retrofit2.Response

suspend fun LoginRepo.callDeleteUserApiResponse(userId: String): Response<User> {
    return apiHelper.callDeleteUserApi(userId)
}
