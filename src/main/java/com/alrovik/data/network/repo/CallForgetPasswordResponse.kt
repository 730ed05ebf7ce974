/*
 * Passes a username to apiHelper's forgot-password call and returns the raw Retrofit response.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.User
import retrofit2.Response

suspend fun LoginRepo.callForgetPasswordResponse(username: String): Response<User> {
    return apiHelper.callForgotPassword(username)
}
