/*
 * Captures the arguments for a password change and sends them through the repo's API helper on
 * each invoke.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.model.User
import retrofit2.Response

internal class ChangePasswordResponse(
    private val repo: ProfileRepo,
    private val userId: String,
    private val password: String,
    private val currentPassword: String?
) {
    suspend operator fun invoke(): Response<User> =
        repo.apiHelper.callChangePassword(userId, password, currentPassword)
}
