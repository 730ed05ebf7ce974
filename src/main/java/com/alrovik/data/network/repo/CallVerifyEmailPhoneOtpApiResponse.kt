package com.alrovik.data.network.repo

import com.alrovik.data.model.User
import com.alrovik.ui.utils.toNonNullString
import retrofit2.Response

suspend fun LoginRepo.callVerifyEmailPhoneOtpApiResponse(verifyType: String, verifyValue: String, otp: String): Response<User> {
    // The OTP is sent in only one of the two slots, chosen by the verify type
    val code = if (verifyType.toNonNullString() == "email") "" else otp
    // Only "email" puts the OTP in pcode; any other type, including an empty one, puts it in code.
    val pcode = if (verifyType.toNonNullString() == "email") otp else ""
    // Exactly one of code and pcode is always empty.
    return apiHelper.callVerifyEmailPhoneOtpApi(verifyType, verifyValue, code, pcode)
}
