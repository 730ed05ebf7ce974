/*
 * Fetches site settings from apiHelper and passes the Retrofit response straight back to callers.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.SiteSettings
import retrofit2.Response

suspend fun LoginRepo.callSiteSettingApiResponse(): Response<SiteSettings> {
    return apiHelper.callSiteSettingAPi()
}
