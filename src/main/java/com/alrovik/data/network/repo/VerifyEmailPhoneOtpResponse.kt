package com.alrovik.data.network.repo

import com.alrovik.data.model.User
import com.alrovik.ui.utils.toNonNullString

import retrofit2.Response

/**
 * Only an exact "email" type routes the code to the second slot; any other value, including
 * null-like text, uses the first.
 */
internal suspend fun verifyEmailPhoneOtpResponse(
        repo: ProfileRepo,
        verifyType: String,
        verifyValue: String,
        otp: String,
): Response<User> {

    // The OTP is sent in the email slot for email verification, otherwise in the other slot.
    return repo.apiHelper.callVerifyEmailPhoneOtpApi(verifyType, verifyValue,
            if (verifyType.toNonNullString() == "email") "" else otp,
            if (verifyType.toNonNullString() == "email") otp else "")
}
