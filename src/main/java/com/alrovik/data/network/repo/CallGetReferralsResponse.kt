/*
 * Fetches referrals through apiHelper with no arguments and returns the unchecked Retrofit
 * response.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.Referral
import retrofit2.Response

suspend fun LoginRepo.callGetReferralsResponse(): Response<Referral> {
    return apiHelper.callGetReferrals()
}
