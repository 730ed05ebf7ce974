/*
 * Lets LoginRepo verify an OTP through its ApiHelper, returning the raw Retrofit response.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.User
import retrofit2.Response

suspend fun LoginRepo.verifyOtpResponse(
    phoneNumber: String,
    otp: String,
    deviceId: String?
): Response<User> {
    return apiHelper.verifyOtp(
        phoneNumber,
        otp,
        deviceId
    )
}
