/*
 * Builds a multipart profile-update request from a User and two optional image parts, then sends
 * it through the repo's API helper. Each invoke reads the user's fields afresh, so the request
 * reflects that object at call time.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.User
import com.alrovik.ui.utils.toNonNullString
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

internal class UpdateProfileResponse(
    private val repo: ProfileRepo,
    private val partImage: MultipartBody.Part?,
    private val partCoverImage: MultipartBody.Part?,
    private val loggedInUser: User
) {
    suspend operator fun invoke(): Response<User> = repo.apiHelper.callUpdateProfileApi(
        partImage,
        partCoverImage,
        loggedInUser.id.toString(),
        loggedInUser.id.toString().toRequestBody(),
        toNonNullString(loggedInUser.first_name).toRequestBody(),
        toNonNullString(loggedInUser.last_name).toRequestBody(),
        toNonNullString(loggedInUser.phone_number).toRequestBody(),
        toNonNullString(loggedInUser.username).toRequestBody(),
        loggedInUser.wallet_amount.toString().toRequestBody(),
        toNonNullString(loggedInUser.device_type).toRequestBody(),
        toNonNullString(loggedInUser.device_id).toRequestBody(),
        toNonNullString(loggedInUser.order_place).toRequestBody(),
        toNonNullString(loggedInUser.order_accept).toRequestBody(),
        toNonNullString(loggedInUser.order_reject).toRequestBody(),
        toNonNullString(loggedInUser.order_delivered).toRequestBody(),
        toNonNullString(loggedInUser.book_table).toRequestBody(),
        toNonNullString(loggedInUser.important_update).toRequestBody(),
        toNonNullString(loggedInUser.email_verify).toRequestBody(),
        toNonNullString(loggedInUser.phone_verify).toRequestBody()
    )
}
