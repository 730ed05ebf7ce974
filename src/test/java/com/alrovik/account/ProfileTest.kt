/*
 * Checks the profile hub's completion figure and that choosing a photo from the picture dialog
 * uploads it, raising the figure from 60% to 80%. The helper plays the part of the chosen app. It
 * picks a dialog row, takes the activity the app started for a result, and hands back a small JPEG
 * at a content address.
 */
package com.alrovik.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.alrovik.R
import com.alrovik.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class ProfileTest : AccountTest() {

    /** Answers the picker or camera the app just started with a photo, as the user's choice would. */
    fun choosePhoto(option: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // The click is made with a real row view at the option's position, the way the dialog's
        // list would make it.
        list.performItemClick(list.adapter.getView(option, null, list), option, option.toLong())
        val started = shadowOf(activity).nextStartedActivityForResult
        val uri = Uri.parse("content://media/external/images/media/77")
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it)
        }.toByteArray()
        // The image is registered before the result is delivered, so the app can open the returned
        // address.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(jpeg))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun hubShowsCompletionAndAGalleryPhotoRaisesIt() {
        signedIn(first = "Ann", last = "Lee")
        shadowOf(Application.instance).grantPermissions(Manifest.permission.CAMERA)
        openTab(R.id.profile)
        await("profile") { text(R.id.tvProfileCompletion) == "Profile is 60% completed" }
        click(R.id.ll_EditProfile)
        choosePhoto(1)
        await("photo") { text(R.id.tvProfileCompletion) == "Profile is 80% completed" }
        assertTrue(toast(), toast().startsWith("Profile picture"))
        // The stored user now points at an uploaded image.
        assertTrue(Application.myPreferences!!.loggedInUser!!.image_url.contains("/uploads/users/"))
    }
}
