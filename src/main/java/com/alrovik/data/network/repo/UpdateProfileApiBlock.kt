/*
 * Runs a profile update for a LiveData emitter. It emits a loading event, wraps an optional image
 * file into multipart parts, and performs the request by invoking UpdateProfileResponse inside the
 * repo's getResult. The outcome is emitted as an Event-wrapped Resource.
 */
package com.alrovik.data.network.repo

import androidx.lifecycle.LiveDataScope

import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.User
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun updateProfileApi(
        emitter: LiveDataScope<Event<Resource<User>>>,
        userImageFile: File?,
        repo: ProfileRepo,
        loggedInUser: User) {
    try {
        emitter.emit(Event(Resource.loading(null)))

        val imagePart: MultipartBody.Part? = if (userImageFile != null)
            MultipartBody.Part.createFormData("image", userImageFile.name,
                    userImageFile.asRequestBody(
                            "image/*".toMediaType())) else null

        // The same file is sent a second time under the "cover_image" field, with its own request
        // body. When no file is given, both parts are null.
        val imagePart2: MultipartBody.Part? = if (userImageFile != null)
            MultipartBody.Part.createFormData("cover_image", userImageFile.name,
                    userImageFile.asRequestBody(
                            "image/*".toMediaType())) else null

        // UpdateProfileResponse is constructed with the parts and the logged-in user, then
        // invoked.
        val testDatre = repo.getResult {
            UpdateProfileResponse(repo, imagePart, imagePart2, loggedInUser)()
        }

        when (testDatre.status) {
            Status.SUCCESS -> emitter.emit(Event(Resource.success(testDatre.data)))
            Status.ERROR -> emitter.emit(Event(Resource.error(testDatre.message.toNonNullString(),
                    testDatre.data, testDatre.code)))
            Status.LOADING -> emitter.emit(Event(Resource.loading(null)))
        }

    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}
