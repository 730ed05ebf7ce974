/*
 * Forwards social-login details to apiHelper in the same order and returns its Retrofit response
 * unchanged.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.User
import retrofit2.Response

/**
 * lastName is the only nullable argument and is forwarded exactly as received.
 */
suspend fun LoginRepo.performSocialLoginResponse(firstName: String, lastName: String?, username: String, deviceId: String,
                                                 socialId: String
): Response<User> {
    return apiHelper.performSocialLogin(firstName, lastName, username, deviceId, socialId)
}
