/*
 * Gathers small UI helpers used across screens. It covers Glide GIF loading, null-to-empty string
 * handling, bitmap scaling and EXIF rotation, connectivity checks, toasts, input validation,
 * dialogs, image downsampling to a file, geocoding, timestamp and date formatting with English
 * ordinal days, payment logo lookup and a cart-count broadcast. Most string handling goes through
 * toNonNullString, so null and the text "null" are both treated as empty. The custom-layout toast
 * overloads all reuse the one shared MainActivity.toast object and reset its gravity, duration and
 * view on every call.
 */
package com.alrovik.ui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.exifinterface.media.ExifInterface
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alrovik.R
import com.alrovik.data.local.my_preferences.MyPreferences
import com.alrovik.data.model.PaymentMethod
import com.alrovik.data.model.User
import com.alrovik.data.network.ApiEndPoints
import com.alrovik.ui.base.MainActivity

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Glide loads the resource into this view, and the listener sets the loop count to 1 when the
 * decoded drawable is a GifDrawable, so the animation plays once. Both callbacks return false,
 * which lets Glide carry on with its normal handling of the target.
 */
fun ImageView.loadGif(gitResourceId: Int) {
    var drawableImageViewTarget = Glide.with(this).load(gitResourceId).listener(object : RequestListener<Drawable?> {
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            if (resource is GifDrawable) {
                var gifDrawable = resource
                gifDrawable.setLoopCount(1)
            }
            return false
        }
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
            return false;
        }
    }).into(this)

}

/**
 * Null and the literal text "null" both become ""; every other string, including a blank one such
 * as " ", is returned unchanged.
 */
fun String?.toNonNullString(): String {
    if (this == null || this == "null") {
        return ""
    }
    return this
}

/**
 * A null value gives "" because the safe call yields a null String; a value whose toString() is
 * "null" also gives "".
 */
fun toNonNullString(value: Any?): String = value?.toString().toNonNullString()

/**
 * Scales only when either side exceeds its bound, otherwise it returns the input unchanged. A
 * landscape image (width greater than height) takes the width path, while a portrait or square
 * image takes the height path.
 */
private fun getScaledBitmap(bm: Bitmap, bmOriginalWidth: Int, bmOriginalHeight: Int, originalWidthToHeightRatio: Double, originalHeightToWidthRatio: Double, maxHeight: Int, maxWidth: Int): Bitmap {
    var bm = bm
    if (bmOriginalWidth > maxWidth || bmOriginalHeight > maxHeight) {

        if (bmOriginalWidth > bmOriginalHeight) {
            bm = scaleDeminsFromWidth(bm, maxWidth, bmOriginalHeight, originalHeightToWidthRatio)
        } else {
            bm = scaleDeminsFromHeight(bm, maxHeight, bmOriginalHeight, originalWidthToHeightRatio)
        }
    }
    return bm
}

/**
 * The new width is the smaller of maxWidth and 75% of the passed dimension, and the height follows
 * from the height-to-width ratio, truncated. For example, maxWidth 1000, dimension 800 and ratio
 * 0.5 give min(1000, 600) = 600 wide and 300 high.
 */
private fun scaleDeminsFromWidth(bm: Bitmap, maxWidth: Int, bmOriginalWidth: Int, originalHeightToWidthRatio: Double): Bitmap {
    //scale the width
    val scaleHeight = Math.min(maxWidth.toDouble(), bmOriginalWidth * 0.75).toInt()
    val scaledBitmap = Bitmap.createScaledBitmap(bm, scaleHeight, (scaleHeight * originalHeightToWidthRatio).toInt(), true)
    return scaledBitmap
}

/**
 * The new height is the smaller of maxHeight and 55% of the original height, and the width follows
 * from the width-to-height ratio. For example, maxHeight 1000, height 2000 and ratio 0.75 give
 * min(1000, 1100) = 1000 high and 750 wide.
 */
private fun scaleDeminsFromHeight(bm: Bitmap, maxHeight: Int, bmOriginalHeight: Int, originalWidthToHeightRatio: Double): Bitmap {
    //scale the height
    val scaleHeight = Math.min(maxHeight.toDouble(), bmOriginalHeight * 0.55).toInt()
    val scaledBitmap = Bitmap.createScaledBitmap(bm, (scaleHeight * originalWidthToHeightRatio).toInt(), scaleHeight, true)
    return scaledBitmap
}

/**
 * activeNetworkInfo is null when there is no default network; comparing with == true turns that
 * null into false.
 */
fun Context.isConnected() : Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
    return activeNetwork?.isConnected == true
}
/**
 * Reads the EXIF orientation from the file at the Uri's path, so the path must be non-null. Only
 * 90, 180 and 270 rotate the image; a missing tag defaults to NORMAL, and that or any other value,
 * such as a flip, returns the input unchanged. When a rotation happens the input bitmap is
 * recycled, so callers must use only the returned bitmap.
 */
private fun rotateImageIfRequired(img: Bitmap, selectedImage: Uri): Bitmap {
    val ei = ExifInterface(selectedImage.path!!)
    val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

    return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270)
        else -> img
    }
}

/**
 * Builds a new filtered bitmap through the rotation matrix, which swaps width and height for 90
 * and 270. It then recycles the source, so img must not be drawn or read afterwards.
 */
private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degree.toFloat())
    val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    img.recycle()
    return rotatedImg
}


/**
 * Skips null, empty and "null" messages and shows a standard long toast for anything else.
 */
fun Context.showToast(msg: String?) {
    if (msg.toNonNullString() != "") {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }
}

/**
 * The JvmName is needed because this extension would otherwise compile to the same JVM signature,
 * showToast(String, Activity), as the top-level overload below.
 */
@JvmName("showToastOf")
fun String?.showToast(activity: Activity?) = showToast(this, activity)

/**
 * Unlike Context.showToast, this shows even a null or empty message in the custom layout. Every
 * call reconfigures the same shared Toast instance rather than creating a new one.
 */
fun showToast(msg: String?, activity: Activity?) {
    val inflater = LayoutInflater.from(activity)
    val view = inflater.inflate(R.layout.custom_toast, null)
    val text = view.findViewById<TextView>(R.id.text)
    text.text = msg
    MainActivity.toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, 0, 0)
    MainActivity.toast.duration = Toast.LENGTH_SHORT
    MainActivity.toast.view = view
    MainActivity.toast.show()
}

/**
 * Same as the Activity overload but takes any Context. Kotlin picks the Activity version when the
 * argument's static type is an Activity.
 */
fun showToast(msg: String?, activity: Context?) {
    val inflater = LayoutInflater.from(activity)
    val view = inflater.inflate(R.layout.custom_toast, null)
    val text = view.findViewById<TextView>(R.id.text)
    text.text = msg
    MainActivity.toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, 0, 0)
    MainActivity.toast.duration = Toast.LENGTH_SHORT
    MainActivity.toast.view = view
    MainActivity.toast.show()
}

/**
 * Uses the platform e-mail pattern, and matches() requires the whole string to fit it.
 */
fun isEmail(email: String?): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

/**
 * Null and strings made only of letters are rejected; anything else passes on length alone (10 or
 * 11 characters). For example, "123-456-789" has length 11 and passes, and "abc" fails.
 */
fun isValidMobile(phone: String?): Boolean {
    var check = false
    if (phone != null && !Pattern.matches("[a-zA-Z]+", phone)) {
        check = if (phone.length in 10..11) {
            true
        } else {
            false
        }
    }
    return check
}

/**
 * Non-null variant of isEmail with the same whole-string match.
 */
fun isEmail1(email: String): Boolean {
   return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

/**
 * Same letters-only rejection as isValidMobile, but it accepts lengths from 8 to 13.
 */
fun isValidMobile1(phone: String): Boolean {
    var check = false
    if (!Pattern.matches("[a-zA-Z]+", phone)) {
        check = if (phone.length in 8..13) {
            true
        } else {
            false
        }
    }
    return check
}

/**
 * The dialog is not cancelable, so back presses and outside touches leave it open until the caller
 * dismisses it. The transparent background and zero dim make only the layout's content visible.
 * The caller is responsible for show() and dismiss().
 */
fun customProgressDialog(context: Activity): AlertDialog {
    val builder = AlertDialog.Builder(context)
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    builder.setView(inflater.inflate(R.layout.progress_dialog_layout, null))
    builder.setCancelable(false)
    val dialog = builder.create()
    dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
    dialog.window!!.setDimAmount(0f)
    return dialog
}

/**
 * Decodes in two passes. The first pass reads only the bounds. The scale then doubles while
 * halving still keeps both sides at least 75 px. The second pass decodes at that sample size and
 * overwrites the same file as JPEG at quality 80. For example, bounds of 1200x900 step the scale
 * 1, 2, 4, 8, then stop because 900/8/2 = 56 < 75, giving about 150x112.
 */
fun createAndSaveFile(file: File): File? {
    var file: File? = file
    try {

        //decode image size
        val o = BitmapFactory.Options()
        o.inJustDecodeBounds = true
        o.inSampleSize = 6
        var fis = FileInputStream(file)
        BitmapFactory.decodeStream(fis, null, o)
        fis.close()
        var scale = 1
        while (o.outWidth / scale / 2 >= 75 && o.outHeight / scale / 2 >= 75) {
            scale *= 2
        }

        //decode with current scale values
        val o2 = BitmapFactory.Options()
        o2.inSampleSize = scale
        fis = FileInputStream(file)
        val original = BitmapFactory.decodeStream(fis, null, o2)
        fis.close()
        file?.createNewFile()
        val fos = FileOutputStream(file)
        original!!.compress(Bitmap.CompressFormat.JPEG, 80, fos)
    } catch (e: Exception) {
        // Any failure, including a missing file, a decode that returns null (so the !! throws) or
        // a write error, yields null instead of propagating.
        file = null
    }
    return file
}

fun showMessagePopup(context: Context, message: String?) {
    DialogMessagePopup.getInstance().show(context,message)
}

/**
 * The view's window token tells the input method which window's keyboard to hide, so the view must
 * be attached to a window.
 */
fun hideKeyboard(activity: Activity, view: View) {
    val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The JvmName keeps this extension from clashing with hideKeyboard(Activity, View) at the JVM
 * level.
 */
@JvmName("hideKeyboardOf")
fun Activity.hideKeyboard(view: View) = hideKeyboard(this, view)

/**
 * Asks the Geocoder for at most one result and returns it. It returns null when the list is null
 * or empty, or when the lookup throws IOException. A null ctx throws at the !! rather than
 * returning null.
 */
fun getAddressByLocation(ctx: Context?, latitude: Double, longitude: Double): Address? {
    var addresses: List<Address>? = null
    var address: Address? = null
    try {
        val geocoder = Geocoder(ctx!!, Locale.getDefault())
        addresses = geocoder.getFromLocation(latitude, longitude, 1) // Here 1 represent max location result to returned
        if (addresses != null && addresses.size > 0) {
            address = addresses[0]
        }
    } catch (e: IOException) {
        Log.e("tag", e.message!!)
    }
    return address
}

/**
 * Concatenates in order and turns null and "null" parts into nothing; for example, ("a", null,
 * "null", "b") gives "ab".
 */
fun StringAppender(vararg s: String?): String {
    val strBuilder = StringBuilder();
    for (str in s){
        strBuilder.append(str.toNonNullString())
    }
    return strBuilder.toString()
}

/**
 * Converts to Float first, then rounds to two decimals in the default locale, so the separator may
 * be a comma. For example, 3.14159 gives "3.14" and 2.5 gives "2.50".
 */
fun format(value: Number): String {
    return String.format("%.2f", value.toFloat())
}

/**
 * The JvmName avoids a JVM signature clash with format(Number).
 */
@JvmName("formatOf")
fun Number.format(): String = format(this)

/**
 * A null or "null" symbol comes back as "".
 */
fun getCurrencySymbol(myPreferences: MyPreferences): String {
    return myPreferences.getCurrencySymbol().toNonNullString()
}

/**
 * Adds 20 for each of five non-empty fields, so the result runs from 0 to 100 in steps of 20. For
 * example, first name, last name and phone set with username and image empty gives 60.
 */
fun getProfilePercentage(loggedInUser: User): Int {
    var percentage: Int = 0;
    if (loggedInUser.first_name.toNonNullString()!="") {
        percentage += 20
    }
    if (loggedInUser.last_name.toNonNullString()!="") {
        percentage += 20
    }
    if (loggedInUser.phone_number.toNonNullString()!="") {
        percentage += 20
    }
    if (loggedInUser.username.toNonNullString()!="") {
        percentage += 20
    }
    if (loggedInUser.image_url.toNonNullString()!="") {
        percentage += 20
    }
    return percentage
}

/**
 * The offset in the input fixes the instant, and the output is rendered in the device's default
 * time zone. For example, a time of 093000+0000 shown with "HH:mm" on a UTC+2 device gives
 * "11:30". It returns null on ParseException.
 */
fun formatTimestamp(timestamp: String?, desireFormat: String?): String? {
    // The input is expected without time separators, such as "2020-01-05T093000+0000". HH is a
    // 24-hour field.
    val currentFormatter = SimpleDateFormat("yyyy-MM-dd'T'HHmmssZ", Locale.getDefault())
    val desiredFormatter = SimpleDateFormat(desireFormat, Locale.getDefault())
    var date: Date
    try {
        date = currentFormatter.parse(timestamp)
        return desiredFormatter.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        return null
    }
}

/**
 * Uses the same input pattern as formatTimestamp and returns epoch milliseconds, or 0 when parsing
 * fails. For example, 000001+0000 on the epoch day gives 1000.
 */
fun formatTimestampAndGetMs(timestamp: String?): Long {
    val currentFormatter = SimpleDateFormat("yyyy-MM-dd'T'HHmmssZ", Locale.getDefault())
    var date: Date? = null
    try {
        date = currentFormatter.parse(timestamp)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return if (date != null) date!!.time else 0
}

fun formatTimestampZulu(timestamp: String?, desireFormat: String?): String? {
    // The pattern needs at least three fractional digits followed by a literal Z. Only the first
    // three fractional digits are kept as milliseconds, and the time is read as UTC.
    val currentFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    currentFormatter.timeZone = TimeZone.getTimeZone("UTC")
    val desiredFormatter = SimpleDateFormat(desireFormat, Locale.getDefault())
    var date: Date
    try {
        // The regex trims any fractional digits past the third just before the Z. For example,
        // ".123456Z" becomes ".123Z", so the SSS field reads 123 ms. The result is shown in the
        // device's time zone.
        date = currentFormatter.parse(timestamp?.replace(Regex("(\\.\\d{3})\\d*Z$"), "$1Z"))
        return desiredFormatter.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        return null
    }
}

/**
 * Parses a plain year-month-day string and returns null when parsing fails.
 */
fun formatDate(date: String?, desireFormat: String?): String? {
    val currentFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val desiredFormatter = SimpleDateFormat(desireFormat, Locale.getDefault())
    var parsedDate: Date
    try {
        parsedDate = currentFormatter.parse(date)
        return desiredFormatter.format(parsedDate)
    } catch (e: ParseException) {
        e.printStackTrace()
        return null
    }
}

/**
 * Parses with currentFormat, then formats with desireFormat. When desireFormat matches one of four
 * known patterns (ignoring case), the two-digit day is replaced by the day with an English ordinal
 * suffix. Any other pattern returns the plain formatted text.
 */
fun formatDate(date: String?, currentFormat: String?, desireFormat: String): String? {
    val currentFormatter = SimpleDateFormat(currentFormat, Locale.getDefault())
    val desiredFormatter = SimpleDateFormat(desireFormat, Locale.getDefault())
    var parsedDate: Date
    var date1: String? = null
    try {
        parsedDate = currentFormatter.parse(date)
        date1 = desiredFormatter.format(parsedDate)
        // the day of month is read back from the formatted text
        val reparsedDate = desiredFormatter.parse(date1)
        if (desireFormat.equals("dd MMM yyyy", true)) {
            val cal: Calendar = Calendar.getInstance()
            cal.setTime(reparsedDate)
            val day = cal.get(Calendar.DATE)
            // Days 11 to 18 bypass the last-digit rule, so 11, 12 and 13 get "th"; 19 reaches "th"
            // through the else branch anyway.
            if (!(day > 10 && day < 19)) {
                when (day % 10) {
                    // Day 21 gives "21st", 22 gives "22nd", 3 gives "3rd" and 30 gives "30th".
                    1 -> date1 = SimpleDateFormat("d'st' MMM yyyy").format(parsedDate)
                    2 -> date1 = SimpleDateFormat("d'nd' MMM yyyy").format(parsedDate)
                    3 -> date1 = SimpleDateFormat("d'rd' MMM yyyy").format(parsedDate)
                    else -> date1 = SimpleDateFormat("d'th' MMM yyyy").format(parsedDate)
                }
            } else {
                date1 = SimpleDateFormat("d'th' MMM yyyy").format(parsedDate)
            }
            return date1
        } else if (desireFormat.equals("EEE dd MMM", true)) {
            val cal: Calendar = Calendar.getInstance()
            cal.setTime(reparsedDate)
            val day = cal.get(Calendar.DATE)
            if (!(day > 10 && day < 19)) {
                when (day % 10) {
                    1 -> date1 = SimpleDateFormat("EEE d'st' MMM").format(parsedDate)
                    2 -> date1 = SimpleDateFormat("EEE d'nd' MMM").format(parsedDate)
                    3 -> date1 = SimpleDateFormat("EEE d'rd' MMM").format(parsedDate)
                    else -> date1 = SimpleDateFormat("EEE d'th' MMM").format(parsedDate)
                }
            } else {
                date1 = SimpleDateFormat("EEE d'th' MMM").format(parsedDate)
            }
            return date1
        } else if (desireFormat.equals("EEE dd MMM, yyyy", true)) {
            val cal: Calendar = Calendar.getInstance()
            cal.setTime(reparsedDate)
            val day = cal.get(Calendar.DATE)
            if (!(day > 10 && day < 19)) {
                when (day % 10) {
                    1 -> date1 = SimpleDateFormat("EEE d'st' MMM, yyyy").format(parsedDate)
                    2 -> date1 = SimpleDateFormat("EEE d'nd' MMM, yyyy").format(parsedDate)
                    3 -> date1 = SimpleDateFormat("EEE d'rd' MMM, yyyy").format(parsedDate)
                    else -> date1 = SimpleDateFormat("EEE d'th' MMM, yyyy").format(parsedDate)
                }
            } else {
                date1 = SimpleDateFormat("EEE d'th' MMM, yyyy").format(parsedDate)
            }
            return date1
        }else if (desireFormat.equals("EEE dd MMM 'at' hh:mm a", true)) {
            val cal: Calendar = Calendar.getInstance()
            cal.setTime(reparsedDate)
            val day = cal.get(Calendar.DATE)
            if (!(day > 10 && day < 19)) {
                when (day % 10) {
                    1 -> date1 = SimpleDateFormat("EEE d'st' MMM 'at' hh:mm a").format(parsedDate)
                    2 -> date1 = SimpleDateFormat("EEE d'nd' MMM 'at' hh:mm a").format(parsedDate)
                    3 -> date1 = SimpleDateFormat("EEE d'rd' MMM 'at' hh:mm a").format(parsedDate)
                    else -> date1 = SimpleDateFormat("EEE d'th' MMM 'at' hh:mm a").format(parsedDate)
                }
            } else {
                date1 = SimpleDateFormat("EEE d'th' MMM 'at' hh:mm a").format(parsedDate)
            }
            return date1
        }
        // Reached only for desired formats outside the four ordinal cases.
        return date1
    } catch (e: ParseException) {
        e.printStackTrace()
        // If the first parse failed, date1 is still null. If only the reparse failed, the plain
        // formatted text is returned.
        return date1
    }
}

/**
 * On a parse failure this falls back to the current time, so a failure looks the same as "now" to
 * callers.
 */
fun convertStringDateToDate(date: String?, inputFormat: String?): Date {
    val format = SimpleDateFormat(inputFormat, Locale.getDefault())
    var date_: Date = Date()
    try {
        date_ = format.parse(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return date_
}

/**
 * Formats the device clock in its default time zone and locale.
 */
fun getCurrentTimeFormatted(desiredFormat: String?): String {
    val format = SimpleDateFormat(desiredFormat, Locale.getDefault())
    return format.format(Date())
}

/**
 * Produces the same year-month-day shape that the two-argument formatDate parses, so the result
 * can be passed straight to it.
 */
fun getTodayDate(): String {
    return SimpleDateFormat("yyyy-MM-dd").format(Date())
}

/**
 * Returns the full weekday name in the default locale, such as "Monday" in English.
 */
fun getTodayDay(): String {
    return Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK,Calendar.LONG, Locale.getDefault())
}

/**
 * DateFormat.format accepts a Number and treats it as epoch milliseconds.
 */
fun formatMili(timestamp: Long, desireFormat: String?): String {
    val desiredFormatter = SimpleDateFormat(desireFormat, Locale.getDefault())
    return desiredFormatter.format(timestamp)
}

/**
 * Locale.US keeps month names, weekday names and AM/PM in English whatever the device locale is.
 */
fun formatMiliWithCaps(timestamp: Long, desireFormat: String?): String {
    val desiredFormatter = SimpleDateFormat(desireFormat, Locale.US)
    return desiredFormatter.format(timestamp)
}

/**
 * Matches on the lowercased type, where null becomes "". "cash" and "cod" share one icon, while
 * "wallet", "credit" and any unknown or empty type share ic_tiffin.
 */
fun paymentMethodLogo(paymentMethod: PaymentMethod) : Int {
    when (paymentMethod.type.toNonNullString().lowercase(Locale.ROOT)) {
        "paypal" -> {
           return R.drawable.ic_card_paypal
        }
        "wallet" -> {
            return R.drawable.ic_tiffin
        }
        "cash" -> {
            return R.drawable.icon_cod
        }
        "cod" -> {
            return R.drawable.icon_cod
        }
        "stripe" -> {
            // Brands are compared ignoring case; for example, "MasterCard" picks the Mastercard
            // icon. An empty or unmatched brand falls back to the outline card icon.
            return if (paymentMethod.card_brand.toNonNullString() != ""  && paymentMethod.card_brand.toNonNullString().lowercase(Locale.ROOT).equals("mastercard", true)) {
                R.drawable.ic_card_master
            } else if (paymentMethod.card_brand.toNonNullString() != ""  && paymentMethod.card_brand.toNonNullString().lowercase(Locale.ROOT).equals("american express", true)) {
                R.drawable.ic_card_american
            } else if (paymentMethod.card_brand.toNonNullString() != ""  && paymentMethod.card_brand.toNonNullString().lowercase(Locale.ROOT).equals("visa", true)) {
                R.drawable.ic_card_visa
            } else {
                R.drawable.ic_outline_credit_card_24
            }
        }
        "credit" -> {
           return R.drawable.ic_tiffin
        }
        else -> {
            return R.drawable.ic_tiffin
        }
    }
}

/**
 * Sends an in-process broadcast with the CART_UPDATE action and the update_cart_count flag set to
 * true. Only receivers registered through LocalBroadcastManager for that action get it. The
 * context must be non-null because of the !!.
 */
fun notifyCartCount(context: Context?) {
    val intent = Intent(CART_UPDATE)
    intent.putExtra("update_cart_count", true)
    LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
}

/**
 * The dialog cannot be cancelled by back or outside touches, so it closes only through a button.
 * Each button runs its callback first and then dismisses. The title view is forced visible, and
 * the transparent window lets the layout's own shape show.
 */
fun Activity.confirmationDialog(title: String, message: String,onCancelButtonClicked:()->Unit,onConfirmButtonClicked:()->Unit) {
    val dialog = AlertDialog.Builder(this).create()
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(R.layout.dialog_remove_card, null)
    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
    val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
    val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
    val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
    tvTitle.visibility = View.VISIBLE
    tvTitle.text = title
    tvMessage.text = message
    tvConfirm.setOnClickListener {
        onConfirmButtonClicked()
        dialog.dismiss()
    }
    tvCancel.setOnClickListener {
        onCancelButtonClicked()
        dialog.dismiss()
    }
    dialog.setView(view)
    dialog.setCancelable(false)
    dialog.show()
}

/**
 * Returns the Stripe publish key from site settings, reading the same field whichever way
 * ubsidiBuild is set. siteSettings must be non-null, or the !! throws.
 */
fun getStripePublishKey(myPreferences: MyPreferences): String? {
    return if (ApiEndPoints.ubsidiBuild) {
        myPreferences.siteSettings!!.finance_stripe_publishkey
    } else {
        myPreferences.siteSettings!!.finance_stripe_publishkey
    }
}
