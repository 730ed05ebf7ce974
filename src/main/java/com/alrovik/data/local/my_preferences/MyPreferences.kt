/*
 * Keeps the app's session, settings and cart state on disk in five private SharedPreferences
 * files, split by lifetime: user and session data, device data, site data, remember-me data and
 * cart data. Model objects are stored as Gson JSON strings, and each getter turns a missing or
 * empty string into null before parsing. Plain values such as flags, tokens, ids and the cart
 * total are stored directly. The clearing methods decide what survives a session: logout wipes the
 * user and cart files, while the device, site and remember-me files stay.
 */
package com.alrovik.data.local.my_preferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit

import com.google.gson.Gson
import com.alrovik.R
import com.alrovik.data.model.Address
import com.alrovik.data.model.PaymentMethod
import com.alrovik.data.model.Postcode
import com.alrovik.data.model.Referral
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.Rewards
import com.alrovik.data.model.SiteSettings
import com.alrovik.data.model.User
import com.alrovik.ui.utils.toNonNullString

class MyPreferences(private val context: Context) {
    /**
     * The user file is named after the app_name string resource, so changing or translating that
     * resource points this class at a different, empty file.
     */
    private val PREFERENCE_NAME = context.getString(R.string.app_name)
    private val PREFERENCE_SETTINGS: String = "SiteSettings"
    private val PREFERENCE_REMEMBERDETAIL_RELATED: String = "RememberDetail"
    private val PREFERENCE_DEVICE: String = "DeviceDetails"
    private val PREFERENCE_CART_RELATED: String = "Cart"
    private val PREFERENCE_QRCODE: String = "QrCode"
    private val USER_COUNTRY_ID: String = "USER_COUNTRY_ID"
    private val KEY_LOGGED_IN_USER: String = "logged_in_user"
    private val KEY_LOGIN_SKIPPED: String = "login_skipped"
    private val CONNECT_ACCOUNT: String = "CONNECT_ACCOUNT"
    private val CURRENCY_SYMBOL: String = "CURRENCY_SYMBOL"
    private val KEY_DEVICE_ID: String = "device_id"
    private val KEY_SITE_SETTINGS: String = "fetched_settings"
    private val KEY_REFERRAL: String = "fetched_referrals"
    private val KEY_CURRENT_POSTCODE: String = "current_postcode"
    private val KEY_COUNTRY: String = "selected_country"
    private val KEY_REWARDS: String = "fetched_rewards"
    private val KEY_REMEMBER_DETAILS: String = "remember_me"
    private val KEY_DEFAULT_PAYMENT_METHOD: String = "default_payment_method"
    private val KEY_CART_TOTAL: String = "cartTotal"
    private val KEY_CART_RELATED: String = "cart_related"
    private val KEY_CURRENT_ADDRESS: String = "current_address"
    private val KEY_FCM_ID: String = "fcm_id"
    private val KEY_LAST_ORDERID: String = "last_orderId"
    private val KEY_PROFILE_SKIPPED: String = "profile_skipped"

    /**
     * Holds the login, tokens, currency, site settings, postcode, address and payment method, and
     * clear and logout erase all of it.
     */
    private val userPreferences =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    /**
     * Device id and FCM token live here, so neither logout nor clear removes them.
     */
    private val deviceSharedPref = context.getSharedPreferences(PREFERENCE_DEVICE, Context.MODE_PRIVATE)
    private val siteSharedPreferences = context.getSharedPreferences(PREFERENCE_SETTINGS, Context.MODE_PRIVATE)
    private val rememberDetailSharedPref = context.getSharedPreferences(PREFERENCE_REMEMBERDETAIL_RELATED, Context.MODE_PRIVATE)
    /**
     * Holds the order restaurant, cart total and last order id, and any full clear of this file
     * drops all three together.
     */
    private val cartPreferences = context.getSharedPreferences(PREFERENCE_CART_RELATED, Context.MODE_PRIVATE)


    /**
     * Only the user file is cleared, so unlike logout the cart contents and the other files are
     * kept.
     */
    fun clear() {
        userPreferences?.edit()?.clear()?.apply()
    }

    /**
     * A symbol saved by setCurrencySymbol wins; if none was saved, the currency from the stored
     * site settings is used instead.
     */
    fun getCurrencySymbol(): String? {
        return userPreferences?.getString(CURRENCY_SYMBOL, null) ?: siteSettings?.site_currency.toNonNullString()
    }

    fun setCurrencySymbol(currencySymbol: String?) {
        userPreferences?.edit()?.putString(CURRENCY_SYMBOL, currencySymbol)?.apply()
    }

    var skipProfile: Boolean?
        get() = userPreferences?.getBoolean(KEY_PROFILE_SKIPPED, false) ?: false
        set(value) {
            // A null value is stored as false, since only value == true counts.
            userPreferences?.edit {
                putBoolean(KEY_PROFILE_SKIPPED, value == true)
            }!!
        }

    /**
     * Each header is added only if its token is stored, so with no saved tokens this returns an
     * empty map.
     */
    val headerTokens: Map<String, String> get() {
        val xToken = getToken("x-token")
        val xRefreshToken = getToken("x-refresh-token")

        val headers = mutableMapOf<String, String>()
        if (xToken != null) {
            headers["x-token"] = xToken
        }
        if (xRefreshToken != null) {
            headers["x-refresh-token"] = xRefreshToken
        }

        return headers
    }

    /**
     * Passing null for a token removes its key, so headerTokens then leaves that header out.
     */
    fun saveHeaderTokens(xToken: String?, rToken: String?) {
        val editor = userPreferences!!.edit()
        editor.putString("x-token", xToken)
        editor.putString("x-refresh-token", rToken)
        editor.apply()
    }

    /**
     * The argument is the raw preference key, such as "x-token", read from the user file.
     */
    fun getToken(token: String?): String? {
        return userPreferences!!.getString(token, null)
    }

    fun saveSiteSettings(settings: SiteSettings?) {
        // Gson writes a null settings object as the text "null", and the getter then parses that
        // back to null.
        userPreferences?.edit()?.putString(KEY_SITE_SETTINGS, Gson().toJson(settings))?.apply()
    }

    val siteSettings: SiteSettings? get() {
        val settings = userPreferences?.getString(KEY_SITE_SETTINGS, null)
        // The raw settings JSON is logged at error level on every read.
        Log.e("myPreferences", "getSiteSettings $settings")
        return if (settings.toNonNullString().isEmpty()) null else Gson().fromJson(settings, SiteSettings::class.java)
    }

    fun saveLoggedInUser(user: User?) {
        // A null user is ignored rather than saved, so any previously stored user stays in place.
        if (userPreferences == null || user == null) return
        with(userPreferences.edit()) {
            putString(KEY_LOGGED_IN_USER, Gson().toJson(user))
            apply()
        }
    }

    val loggedInUser: User? get() {
        val userJson = userPreferences?.getString(KEY_LOGGED_IN_USER, null)
        return if (userJson.toNonNullString().isEmpty()) null else Gson().fromJson(userJson, User::class.java)
    }

    fun login_skipped(login_skipped: Boolean) {
        userPreferences?.edit()?.putBoolean(KEY_LOGIN_SKIPPED, login_skipped)?.apply()
    }

    val isLoginSkipped: Boolean
        get() = userPreferences?.getBoolean(KEY_LOGIN_SKIPPED, false) ?: false

    val deviceId: String? get() {
        return deviceSharedPref?.getString(KEY_DEVICE_ID, null)
    }

    fun setDeviceId(deviceId: String?) {
        deviceSharedPref?.edit()?.putString(KEY_DEVICE_ID, deviceId)?.apply()
    }

    /**
     * Reads the same key as getSavedReferral, so both always return the same object.
     */
    val referral: Referral? get() {
        val model = siteSharedPreferences?.getString(KEY_REFERRAL, null)
        return if (model.toNonNullString().isEmpty()) null else Gson().fromJson(
            model,
            Referral::class.java
        )
    }

    fun saveSelectedCountry(country: String?) {
        siteSharedPreferences?.edit()?.putString(KEY_COUNTRY, country)?.apply()
    }

    val selectedCountry: String? get() {
        val country = siteSharedPreferences?.getString(KEY_COUNTRY, null)
        // An empty stored string is reported as null, the same as a country that was never saved.
        return if (country.toNonNullString().isEmpty()) null else country
    }

    /**
     * Saved in the user file, unlike country and referral, so logout clears it.
     */
    fun saveCurrentPostcode(postcodes: Postcode?) {
        userPreferences?.edit()?.putString(KEY_CURRENT_POSTCODE, Gson().toJson(postcodes))?.apply()
    }

    val currentPostcode: Postcode? get() {
        val value = userPreferences?.getString(KEY_CURRENT_POSTCODE, null)
        return if (value.toNonNullString().isEmpty()) null else Gson().fromJson(
            value,
            Postcode::class.java
        )
    }

    /**
     * Rewards are kept in the site file and so survive logout and clear.
     */
    fun saveRewardPoint(settings: Rewards?) {
        siteSharedPreferences?.edit()?.putString(KEY_REWARDS, Gson().toJson(settings))?.apply()
    }

    fun getRewardPoint(): Rewards? {
        val rewards = siteSharedPreferences?.getString(KEY_REWARDS, null)
        return if (rewards.toNonNullString().isEmpty()) null else Gson().fromJson(
            rewards,
            Rewards::class.java
        )
    }

    fun saveReferral(settings: Referral?) {
        siteSharedPreferences?.edit()?.putString(KEY_REFERRAL, Gson().toJson(settings))?.apply()
    }

    fun getSavedReferral(): Referral? {
        val model = siteSharedPreferences?.getString(KEY_REFERRAL, null)
        return if (model.toNonNullString().isEmpty()) null else Gson().fromJson(
            model,
            Referral::class.java
        )
    }

    fun saveRememberDetails(user: User?) {
        // Kept in its own file so the remembered login details outlive logout.
        rememberDetailSharedPref?.edit()?.putString(KEY_REMEMBER_DETAILS, Gson().toJson(user))
            ?.apply()
    }

    val rememberDetails: User? get() {
        val user = rememberDetailSharedPref?.getString(KEY_REMEMBER_DETAILS, null)
        return if (user.toNonNullString().isEmpty()) null else Gson().fromJson(
            user,
            User::class.java
        )
    }

    fun removeRememberDetails() {
        // Putting null removes the key, so rememberDetails is null afterwards.
        rememberDetailSharedPref?.edit()?.putString(KEY_REMEMBER_DETAILS, null)?.apply()
    }

    fun saveOrderRestaurant(restaurant: Restaurant?) {
        cartPreferences?.edit()?.putString(KEY_CART_RELATED, Gson().toJson(restaurant))?.apply()
    }

    val orderRestaurant: Restaurant? get() {
        val json = cartPreferences?.getString(KEY_CART_RELATED, null)
        return if (json.toNonNullString().isEmpty()) null else Gson().fromJson(
            json,
            Restaurant::class.java
        )
    }

    /**
     * For example, saving abc stores the five characters "abc" with their quotes.
     */
    fun saveLastOrderId(orderId: String?) {
        // The id is stored as a JSON string literal. lastOrderId parses it back, so a raw
        // putString on this key would be read differently.
        cartPreferences?.edit()?.putString(KEY_LAST_ORDERID, Gson().toJson(orderId))?.apply()
    }

    val lastOrderId: String? get() {
        val json = cartPreferences?.getString(KEY_LAST_ORDERID, null)
        return if (json.toNonNullString().isEmpty()) null else Gson().fromJson(
            json,
            String::class.java
        )
    }

    /**
     * This clears the whole cart file, not just the order id, so the order restaurant and cart
     * total are erased as well.
     */
    fun clearLastOrderID() {
        cartPreferences?.edit()?.clear()?.apply()
    }

    /**
     * Same as clearLastOrderID: the last order id and cart total are removed with the restaurant.
     */
    fun deleteOrderRestaurant() {
        cartPreferences?.edit()?.clear()?.apply()
    }

    fun saveCurrentAddress(address: Address?) {
        userPreferences?.edit()?.putString(KEY_CURRENT_ADDRESS, Gson().toJson(address))?.apply()
    }

    val currentAddress: Address? get() {
        val json = userPreferences?.getString(KEY_CURRENT_ADDRESS, null)
        return if (json.toNonNullString().isEmpty()) null else Gson().fromJson(
            json,
            Address::class.java
        )
    }

    /**
     * The site, device and remember-me files are left untouched.
     */
    fun logout() {
        userPreferences?.edit()?.clear()?.apply()
        cartPreferences?.edit()?.clear()?.apply()
    }

    fun saveDefaultPaymentMethod(paymentMethod: PaymentMethod?) {
        userPreferences?.edit()
            ?.putString(KEY_DEFAULT_PAYMENT_METHOD, Gson().toJson(paymentMethod))?.apply()
    }

    val defaultPaymentMethod: PaymentMethod? get() {
        val defaultPaymentMethod = userPreferences?.getString(KEY_DEFAULT_PAYMENT_METHOD, null)
        return if (defaultPaymentMethod.toNonNullString().isEmpty()) {
            null
        } else {
            Gson().fromJson(defaultPaymentMethod, PaymentMethod::class.java)
        }
    }

    /**
     * Returns 0 when no total has been saved.
     */
    fun getCartTotal(): Float {
        return cartPreferences?.getFloat(KEY_CART_TOTAL, 0F)?.let {
            if (it == 0F) 0F else it
        } ?: 0F
    }

    fun saveCartTotal(cartTotal: Float) {
        // The KTX edit block applies the change asynchronously, the same as the explicit apply
        // calls used elsewhere.
        cartPreferences?.edit { putFloat(KEY_CART_TOTAL, cartTotal) }
    }

    fun setUserFCMToken(fcmToken: String?) {
        deviceSharedPref?.edit()?.putString(KEY_FCM_ID, fcmToken)?.apply()
    }

    val userFCMToken: String? get() {
        // Defaults to "" instead of null, unlike deviceId, so callers must check for empty.
        return deviceSharedPref?.getString(KEY_FCM_ID, "")
    }
}
