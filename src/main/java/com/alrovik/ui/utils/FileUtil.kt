package com.alrovik.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Turns picked or captured images into files that can be uploaded.
 */
object FileUtil {

    private const val MAX_PHOTO_SIDE = 1024

    /**
     * Copies the content behind uri into a file in the app's cache folder, keeping its display
     * name; null when there is nothing to read.
     */
    fun from(context: Context?, uri: Uri?): File? {
        if (context == null || uri == null) return null
        return try {
            // Only the last name segment is kept, so the copy stays in cacheDir. An earlier copy
            // with the same name is overwritten.
            val file = File(context.cacheDir, File(getFileName(context, uri)).name)
            // If the provider gives no stream, the result is null rather than an empty file.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { inputStream ->
                FileOutputStream(file).use { outputStream -> inputStream.copyTo(outputStream) }
            }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Makes a photo saved at path show up in the gallery.
     */
    fun refreshGallery(context: Context?, path: String?) {
        if (context == null || path.isNullOrEmpty()) return
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    /**
     * Writes bitmap to path as a JPEG whose longer side is at most MAX_PHOTO_SIDE pixels.
     */
    fun saveScaledPhotoToFile(context: Context?, bitmap: Bitmap?, path: String?): File? {
        // A null context still writes the file; only the gallery refresh is skipped.
        if (bitmap == null || path.isNullOrEmpty()) return null
        val longerSide = maxOf(bitmap.width, bitmap.height)
        val scaled = if (longerSide > MAX_PHOTO_SIDE) {
            // For example, a 4000x3000 bitmap gives a ratio of 0.256 and is scaled to 1024x768.
            val ratio = MAX_PHOTO_SIDE.toFloat() / longerSide
            Bitmap.createScaledBitmap(
                bitmap, (bitmap.width * ratio).toInt(), (bitmap.height * ratio).toInt(), true
            )
        } else {
            bitmap
        }
        return try {
            val file = File(path)
            FileOutputStream(file).use { scaled.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            refreshGallery(context, path)
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun getFileName(context: Context, uri: Uri): String {
        var name: String? = null
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) {
                    name = cursor.getString(index)
                }
            }
        }
        if (name.isNullOrEmpty()) {
            name = uri.lastPathSegment?.substringAfterLast('/')
        }
        // When neither the display name nor the path yields a name, a timestamped one is used.
        return if (name.isNullOrEmpty()) "image_${System.currentTimeMillis()}.jpg" else name!!
    }
}
