/*
 * Requests an OTP for a phone number through apiHelper and returns the unchecked Retrofit
 * response.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.User
import retrofit2.Response

suspend fun LoginRepo.sendOtpResponse(phoneNumber: String): Response<User> {
    return apiHelper.sendOtp(phoneNumber)
}
