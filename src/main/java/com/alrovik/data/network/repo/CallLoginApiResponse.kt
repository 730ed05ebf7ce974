/*
 * Forwards the username and password to apiHelper's login call and returns its Retrofit response
 * as is.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.User
import retrofit2.Response

suspend fun LoginRepo.callLoginApiResponse(userName: String, password: String): Response<User> {
    return apiHelper.callLoginApi(userName, password)
}
