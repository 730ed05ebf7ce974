/*
 * Fetches rewards through apiHelper; callers must check whether the Retrofit response succeeded.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.Rewards
import retrofit2.Response

suspend fun LoginRepo.callGetRewardsResponse(): Response<Rewards> {
    return apiHelper.callGetRewards()
}
