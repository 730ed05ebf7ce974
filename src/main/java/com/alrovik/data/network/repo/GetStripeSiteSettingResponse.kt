/*
 * Fetches the Stripe site settings from apiHelper; the returned Retrofit response is not inspected
 * here.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.SiteSettings
import retrofit2.Response

suspend fun LoginRepo.getStripeSiteSettingResponse(): Response<SiteSettings> {
    return apiHelper.getStripeSiteSetting()
}
