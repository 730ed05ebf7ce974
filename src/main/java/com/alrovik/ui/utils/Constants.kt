/*
 * Declares string keys, integer request codes and sort-filter codes with their display labels,
 * plus one suspend helper. The helper reads every cart item from the local database on the IO
 * dispatcher. It returns the items that are not offered on the current weekday or not offered for
 * the requested order type.
 */
package com.alrovik.ui.utils

import com.alrovik.data.local.database.AppDatabase
import com.alrovik.data.model.CartItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

const val REQUEST_FROM_PAY_BY_LINK = "REQUEST_FROM_PAY_BY_LINK"
const val FROM_PAY_BY_LINK = "from_pay_by_link"
const val FROM_MOTO_PAYMENT = "from_moto_payment"
const val FROM_CARD_READER = "from_card_reader"
const val FROM_QR_CODE = "from_qr_code"
const val KEY_SELECTED_MEDIA = "SELECTED_PHOTOS"
const val TODAY = "today"
const val YESTERDAY = "yesterday"
const val LAST_WEEK = "last_week"
const val LAST_MONTH = "last_month"
const val LAST_YEAR = "last_year"
var PERMISSION_CODE_STORAGE = 100
var CODE_PAYPAL = 10
var CODE_GOOGLE_LOGIN = 11
var CODE_NO_INTERNET: Int = 404
const val PAYMENT_MPOS_CARDREADER = 15
var CODE_IMAGE_PICKER = 14
var CODE_CAMERA_PICKER = 15
var CODE_REFRESH = 5
var TOAST_UPDATE = "toast_message_update"
var CART_UPDATE = "cart_update"
var CHAT_COUNT_UPDATE = "chat_count_update"
/**
 * Each sort code is paired with a _STRING label, except FILTER_CLEAR and FILTER_NONE, which have
 * no label, and FILTER_MIN_ORDER_HIGH_LOW, whose label is declared separately as a const.
 */
var FILTER_POPULAR = 1
var FILTER_POPULAR_STRING = "Most Popular"
var FILTER_DISTANCE_HIGH_LOW = 3
var FILTER_DISTANCE_LOW_HIGH = 2
var FILTER_DISTANCE_HIGH_LOW_STRING = "Distance: Far to Near"
var FILTER_DISTANCE_LOW_HIGH_STRING = "Distance"
var FILTER_RATING_HIGH_LOW = 4
var FILTER_RATING_HIGH_LOW_STRING = "Rating"

var FILTER_RATING_LOW_HIGH = 5
var FILTER_RATING_LOW_HIGH_STRING = "Rating: Low to High"

var FILTER_MIN_ORDER_LOW_HIGH = 6
var FILTER_MIN_ORDER_LOW_HIGH_STRING = "Minimum order: Low to High"
const val FILTER_MIN_ORDER_HIGH_LOW_STRING = "Minimum order: High to Low"
var FILTER_CLEAR = -1

var FILTER_NONE = 0

var FILTER_MIN_ORDER_HIGH_LOW: Int = 7

const val PERMISSION_CODE_LOCATION: Int = 99

var UPDATE_VIEW = "update_views"
const val PUSH_NOTIFICATION = "pushNotification"


const val KP_80 = "kp-80"


const val SUPERVISOR = 1
const val ADMIN = 2
const val COMPANY = "company"
const val POSBLUETOOTH = "posbluetooth"
const val STRIPEBLUETOOTH = "stripebluetooth"
const val BLUETOOTH = "bluetooth"
const val LIVE = "live"
const val INTERNET_RECEIVER = "INTERNET_RECEIVER"
const val IS_HAS_THE_INTERNET = "IS_HAS_THE_INTERNET"
const val IS_SESSION_OUT = "IS_SESSION_OUT"
const val INTERNET = "internet"
const val SESSION_OUT = "session_out"
const val CARD_READER_MESSAGE = "card_reader_status"
const val CARD_READER_PAYMENT_SUCCESS = "CARD_READER_PAYMENT_SUCCESS"
const val MOTO_PAYMENT_SUCCESS = "MOTO_PAYMENT_SUCCESS"
const val CHARGE = "charge"
const val INDIVUAL = "individual"
const val LOST = "lost"
const val WIN = "won"
const val UNDER_REVIEW = "under_review"
const val NEEDS_RESPONSE = "needs_response"
const val REFUND = "refund"
const val TRANSFER = "transfer"
const val PAYOUT = "payout"
/**
 * The 'T' and 'Z' are quoted, so SimpleDateFormat matches them as literal characters; the Z is not
 * read as a time zone.
 */
const val PHP_DATE_TIME_FORMAT_ZULU: String = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
const val MENU_UPDATE = "MENU_UPDATE"
const val PAYMENT_LINK_AMOUNT_SELECTION_RECEIVER = "PAYMENT_LINK_AMOUNT_SELECTION_RECEIVER"
const val KP80 = "kp80"

const val HEADER_TYPE = 1
const val BODY_TYPE = 2


// Returns cart items not offered today or not offered for the given order type
suspend fun getAllInvalidCartItems(appDatabase: AppDatabase?, orderType: String?): List<CartItem> {
    // The database read runs on Dispatchers.IO, so callers on the main dispatcher are not blocked
    // while the cart loads.
    return withContext(Dispatchers.IO) {
        // A null database or DAO gives an empty list, so no item is reported as invalid.
        val cartItems = appDatabase?.cartDao()?.getAllCartItems() ?: return@withContext emptyList()
        // The day name is formatted in English, so product_day must use English day names to
        // match.
        val dayFormat = SimpleDateFormat("EEEE", Locale.ENGLISH)
        // On a Monday this yields "monday", the same case and language used for product_day below.
        val currentDay = dayFormat.format(Date()).lowercase(Locale.ENGLISH)
        // filterNot drops items that pass both checks, so the result holds only items failing at
        // least one of them.
        cartItems.filterNot { item ->
            val productDays = item.product_day?.lowercase(Locale.ENGLISH)?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
            // An empty day list or an "all" entry makes the item available on every day.
            val isAvailableInCurrentDay = productDays.isEmpty() || productDays.contains(currentDay) || productDays.contains("all")
            // "both" is compared case-sensitively and matches any order type; other types are
            // compared ignoring case. A null orderType matches only "both" or a null
            // product_order_type.
            val isTypeAvailable = item.product_order_type == "both" || item.product_order_type.equals(orderType, true)
            isAvailableInCurrentDay && isTypeAvailable
        }
    }
}
