/*
 * Persists app state across launches as strings, booleans and floats in several private
 * SharedPreferences files, opened once in the constructor and reused by every accessor. Save
 * methods turn model objects into JSON with a new Gson instance and commit them asynchronously
 * with apply(). Most get methods return null when the stored string is absent or rejected by
 * Validators.isNullOrEmpty, and otherwise parse it back into the requested type. The files split
 * state by lifetime: user session and tokens, site settings, device identifiers, remembered login,
 * cart total, current restaurant, dine-in restaurant and a QR value. logout and
 * deleteOrderRestaurant clear whole files, so every key kept in a cleared file goes with it.
 */
package com.alrovik.storageutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrovik.common.Validators;
import com.alrovik.models.Address;
import com.alrovik.models.BusinessRestaurant;
import com.alrovik.models.ButtonStates;
import com.alrovik.models.DineinModels.DineinPaymentMethods;
import com.alrovik.models.DineinModels.DineinSiteSettings;
import com.alrovik.models.DineinModels.TablesStatuses;
import com.alrovik.models.DineinModels.UsersList;
import com.alrovik.models.PaymentMethod;
import com.alrovik.models.Postcode;
import com.alrovik.models.Referral;
import com.alrovik.models.Restaurant;
import com.alrovik.models.RewardPoint;
import com.alrovik.models.SiteSettings;
import com.alrovik.models.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPreferences {

    /**
     * Keys inside the files. A key only has to be unique within one file, which is why the same
     * strings can appear in different files without clashing.
     */
    private static final String KEY_DATABASE_DETAILS = "database_connection_details";
    private static final String KEY_ACTIVE_TERMINAL = "active_terminal";
    private static final String KEY_LOGGED_IN_USER = "logged_in_user";
    private static final String KEY_LOGIN_SKIPPED = "login_skipped";
    private static final String KEY_CURRENT_POSTCODE = "current_postcode";
    private static final String KEY_CURRENT_ADDRESS = "current_address";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_FCM_ID = "fcm_id";
    /**
     * Used in both the current-restaurant and dine-in files, each time together with
     * KEY_RESTAURANT_ID and KEY_RESTAURANT_NAME.
     */
    private static final String KEY_RESTAURANT = "current_restaurant";
    private static final String KEY_RESTAURANT_BUTTON_STATES = "current_restaurant_button_states";
    private static final String KEY_RESTAURANT_ID = "id";
    private static final String KEY_RESTAURANT_NAME = "name";
    private static final String KEY_CART_TOTAL = "cartTotal";

    private Context context;
    private SharedPreferences userPreferences;
    private SharedPreferences siteSharedPreferences;
    private SharedPreferences dineInSiteSharedPreferences;
    private SharedPreferences deviceSharedPref;
    private SharedPreferences cartPreferences;
    private SharedPreferences qrPrefrence;
    private SharedPreferences dineinRestuarntPrefrence;
    private SharedPreferences cartTotalPref;
    private SharedPreferences RememberDetailSharedPref;
    private SharedPreferences.Editor editor;
    /**
     * Each string names a separate preference file on disk. Renaming one makes the class open a
     * new empty file, so values saved under the old name are no longer read.
     */
    private String PREFERENCE_NAME = "Alrovik";
    private String PREFERENCE_SETTINGS = "SiteSettings";
    private String PREFERENCE_DEVICE = "DeviceDetails";
    private String PREFERENCE_CART_RELATED = "Cart";
    private String PREFERENCE_CART_TOTAL = "CartTotalDetails";
    private String PREFERENCE_REMEMBERDETAIL_RELATED= "RememberDetail";
    private String PREFERENCE_DINEIN_SETTINGS = "DineInSiteSettings";
    private String PREFERENCE_RESTAURANT_RELATED = "CurrentRestaurant";
    private String PREFERENCE_DINEINRESTAURANT_RELATED = "CurrentDineinRestaurant";
    private String PREFERENCE_QRCODE = "QrCode";
    /**
     * Every field is assigned here, so the null guards in the accessors only matter if this order
     * changes. Android returns the same instance for repeated calls with the same file name.
     */
    public MyPreferences(Context context) {
        this.context = context;
        userPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        siteSharedPreferences = context.getSharedPreferences(PREFERENCE_SETTINGS, Context.MODE_PRIVATE);
        deviceSharedPref = context.getSharedPreferences(PREFERENCE_DEVICE, Context.MODE_PRIVATE);
        cartPreferences = context.getSharedPreferences(PREFERENCE_CART_RELATED, Context.MODE_PRIVATE);
        cartTotalPref = context.getSharedPreferences(PREFERENCE_CART_TOTAL, Context.MODE_PRIVATE);
        RememberDetailSharedPref = context.getSharedPreferences(PREFERENCE_REMEMBERDETAIL_RELATED, Context.MODE_PRIVATE);
        // cartPreferences ends up backed by the current-restaurant file
        cartPreferences = context.getSharedPreferences(PREFERENCE_RESTAURANT_RELATED,Context.MODE_PRIVATE);
        // The dine-in file holds the dine-in restaurant with its id and name, the table statuses
        // and the dine-in user. Clearing the current-restaurant file leaves it untouched.
        dineinRestuarntPrefrence = context.getSharedPreferences(PREFERENCE_DINEINRESTAURANT_RELATED,Context.MODE_PRIVATE);
        dineInSiteSharedPreferences = context.getSharedPreferences(PREFERENCE_DINEIN_SETTINGS, Context.MODE_PRIVATE);
        qrPrefrence = context.getSharedPreferences(PREFERENCE_QRCODE,Context.MODE_PRIVATE);
    }

    /**
     * A null user is ignored, so the previously saved user stays in place instead of being
     * overwritten.
     */
    public void saveLoggedInUser(User user) {
        if (userPreferences != null) {
            if (user != null) {
                SharedPreferences.Editor editor = userPreferences.edit();
                editor.putString(KEY_LOGGED_IN_USER, new Gson().toJson(user));
                editor.apply();
            }
        }
    }

    /**
     * The string is parsed into a new User on every call. Changing the returned object does not
     * change what is stored until saveLoggedInUser is called again.
     */
    public User getLoggedInUser() {
        if (userPreferences != null) {
            String user = userPreferences.getString(KEY_LOGGED_IN_USER, null);
            if (Validators.isNullOrEmpty(user))
                return null;
            return new Gson().fromJson(user,User.class);
        } else {
            return null;
        }
    }




    /**
     * Clears everything in the user file: the logged-in user, the login-skipped flag, postcode,
     * address, default and dine-in payment methods, and the x-token and x-refresh-token headers.
     * It also clears the whole current-restaurant file. Remembered details, device ids, site
     * settings and the dine-in restaurant file survive.
     */
    public void logout() {
        if (userPreferences != null) {
            userPreferences.edit().clear().apply();
        }
        if (cartPreferences != null) {
            cartPreferences.edit().clear().apply();
        }
    }

    public void login_skipped(boolean login_skipped_status) {
        if (userPreferences != null)
            userPreferences.edit().putBoolean(KEY_LOGIN_SKIPPED, login_skipped_status).apply();
    }

    /**
     * Returns false when the flag was never written, and also after logout, because logout clears
     * the file.
     */
    public boolean isLoginSkipped() {
        if (userPreferences != null) {
            return userPreferences.getBoolean(KEY_LOGIN_SKIPPED, false);
        } else
            return false;
    }

    /**
     * Unlike saveLoggedInUser, a null postcode is not skipped. Gson writes it as the JSON text
     * null, and getCurrentPostcode parses that back to null.
     */
    public void saveCurrentPostcode(Postcode postcode) {
        if (userPreferences != null)
            userPreferences.edit().putString(KEY_CURRENT_POSTCODE, new Gson().toJson(postcode)).apply();
    }

    /**
     * A missing key and a stored 0 both give 0. Any other stored value is returned unchanged, for
     * example 12.5f after saveCartTotal(12.5f).
     */
    public float getCartTotal(){
        if(cartTotalPref != null) {
            float finalTotal = cartTotalPref.getFloat(KEY_CART_TOTAL, 0.0f);
            if (finalTotal == 0.0f)
                return (float) 0.0;
            else
                return finalTotal;
        }
        else
            return (float) 0.0;
    }

    /**
     * Kept in its own file, so neither logout nor deleteOrderRestaurant resets the total.
     */
    public void saveCartTotal(float finalTotal){
        if(cartTotalPref != null){
            cartTotalPref.edit().putFloat(KEY_CART_TOTAL,finalTotal).apply();
        }
    }


    public Postcode getCurrentPostcode() {
        if (userPreferences != null) {
            String postcode = userPreferences.getString(KEY_CURRENT_POSTCODE, null);
            if (Validators.isNullOrEmpty(postcode))
                return null;
            return new Gson().fromJson(postcode, Postcode.class);
        } else
            return null;
    }

    /**
     * Stored in the device file, which no method here clears, so the id persists across logout.
     */
    public void setDeviceId(String deviceId) {
        if (deviceSharedPref != null) {
            deviceSharedPref.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
    }

    /**
     * Returns the stored string as is, with no empty check, and null when nothing was saved.
     */
    public String getDeviceId() {
        if (deviceSharedPref != null) {
            return deviceSharedPref.getString(KEY_DEVICE_ID, null);
        }
        return null;
    }

    private static final String KEY_REMEMBER_DETAILS = "remember_me";

    /**
     * Kept in a separate file from the logged-in user, so remembered details survive logout.
     */
    public void saveRememberDetails(User user){
        if(RememberDetailSharedPref != null) {
            RememberDetailSharedPref.edit().putString(KEY_REMEMBER_DETAILS, new Gson().toJson(user)).apply();
        }
    }

    public User getRememberDetails(){
        if(RememberDetailSharedPref != null){
            String user = RememberDetailSharedPref.getString(KEY_REMEMBER_DETAILS,null);

            if(Validators.isNullOrEmpty(user))
                return null;

            return new Gson().fromJson(user, User.class);
        }
        return null;
    }

    /**
     * Passing null to putString removes the key, so getRememberDetails returns null afterwards.
     */
    public void removeRememberDetails(){
        if(RememberDetailSharedPref != null) {
            RememberDetailSharedPref.edit().putString(KEY_REMEMBER_DETAILS,null).apply();
        }
    }

    private static final String KEY_SITE_SETTINGS = "fetched_settings";

    /**
     * Overwrites the previous settings completely, because the whole object is stored as one JSON
     * string under a single key.
     */
    public void saveSiteSettings(SiteSettings siteSettings) {
        if (siteSharedPreferences != null) {
            siteSharedPreferences.edit().putString(KEY_SITE_SETTINGS, new Gson().toJson(siteSettings)).apply();
        }
    }

    public SiteSettings getSiteSettings() {
        if (siteSharedPreferences != null) {
            String settings = siteSharedPreferences.getString(KEY_SITE_SETTINGS, null);
            if (Validators.isNullOrEmpty(settings))
                return null;
            return new Gson().fromJson(settings, SiteSettings.class);
        } else
            return null;
    }

    private static final String KEY_REFERRAL = "fetched_referrals";

    /**
     * Shares the site settings file with the settings, rewards and selected country, each under
     * its own key.
     */
    public void saveReferral(Referral referral) {
        if (siteSharedPreferences != null) {
            siteSharedPreferences.edit().putString(KEY_REFERRAL, new Gson().toJson(referral)).apply();
        }
    }

    public Referral getReferral() {
        if (siteSharedPreferences != null) {
            String settings = siteSharedPreferences.getString(KEY_REFERRAL, null);
            if (Validators.isNullOrEmpty(settings))
                return null;
            return new Gson().fromJson(settings, Referral.class);
        } else
            return null;
    }

    private static final String KEY_REWARDS = "fetched_rewards";

    public void saveRewardPoint(RewardPoint rewardPoint) {
        if (siteSharedPreferences != null) {
            siteSharedPreferences.edit().putString(KEY_REWARDS, new Gson().toJson(rewardPoint)).apply();
        }
    }

    public RewardPoint getRewardPoint() {
        if (siteSharedPreferences != null) {
            String rewards = siteSharedPreferences.getString(KEY_REWARDS, null);
            if (Validators.isNullOrEmpty(rewards))
                return null;
            return new Gson().fromJson(rewards, RewardPoint.class);
        } else
            return null;
    }

    private static final String KEY_COUNTRY = "selected_country";
    private static final String KEY_WELCOMED = "welcomed";

    public void saveSelectedCountry(String country) {
        if (siteSharedPreferences != null)
            siteSharedPreferences.edit().putString(KEY_COUNTRY, country).apply();
    }

    /**
     * An empty stored value is turned into null, so callers only need to check for null.
     */
    public String getSelectedCountry() {
        if (siteSharedPreferences != null) {
            String country = siteSharedPreferences.getString(KEY_COUNTRY, null);
            return Validators.isNullOrEmpty(country) ? null : country;
        } else
            return null;
    }

    private static final String KEY_DEFAULT_PAYMENT_METHOD = "default_payment_method";

    /**
     * Stored in the user file, so logout removes the default payment method.
     */
    public void saveDefaultPaymentMethod(PaymentMethod paymentMethod) {
        if (userPreferences != null) {
            userPreferences.edit().putString(KEY_DEFAULT_PAYMENT_METHOD, new Gson().toJson(paymentMethod)).apply();
        }
    }

    public PaymentMethod getDefaultPaymentMethod() {
        if (userPreferences != null) {
            String paymentMethod = userPreferences.getString(KEY_DEFAULT_PAYMENT_METHOD, null);
            if (Validators.isNullOrEmpty(paymentMethod))
                return null;
            return new Gson().fromJson(paymentMethod, PaymentMethod.class);
        } else
            return null;
    }

    public void saveCurrentAddress(Address address) {
        if (userPreferences != null)
            userPreferences.edit().putString(KEY_CURRENT_ADDRESS, new Gson().toJson(address)).apply();
    }

    public Address getCurrentAddress() {
        if (userPreferences != null) {
            String address = userPreferences.getString(KEY_CURRENT_ADDRESS, null);
            if (Validators.isNullOrEmpty(address))
                return null;
            return new Gson().fromJson(address, Address.class);
        } else
            return null;
    }

    /**
     * The PREFERENCE_CART_RELATED string serves here as a key inside the current-restaurant file,
     * not as a file name.
     */
    public void saveOrderRestaurant(Restaurant restaurant) {
        if (cartPreferences != null) {
            cartPreferences.edit().putString(PREFERENCE_CART_RELATED, new Gson().toJson(restaurant)).apply();
        }
    }

    /**
     * Returns null after deleteOrderRestaurant or logout, since both clear the file that holds
     * this key.
     */
    public Restaurant getOrderRestaurant() {
        if (cartPreferences != null) {
            String restaurant = cartPreferences.getString(PREFERENCE_CART_RELATED, null);
            if (Validators.isNullOrEmpty(restaurant))
                return null;
            return new Gson().fromJson(restaurant,Restaurant.class);
        } else
            return null;
    }

    /**
     * Clears the whole current-restaurant file. That removes the order restaurant, the order
     * restaurant detail, the current restaurant with its id and name, and the button states.
     */
    public void deleteOrderRestaurant() {
        if(cartPreferences != null){
            cartPreferences.edit().clear().apply();
        }
    }

    /**
     * Reads any key from the user file, with no null guard on the preferences. Returns null when
     * the header was never saved or after logout.
     */
    public String getToken(String header) {
        return userPreferences.getString(header, null);
    }

    /**
     * Only headers with a non-null value are added, so the map is empty when no tokens are stored.
     * A stored empty string would still be sent.
     */
    public Map<String, String> getHeaderTokens() {
        String token = getToken("x-token");
        String refresh_token = getToken("x-refresh-token");
        Map<String, String> headers = new HashMap<>();
        if (token != null)
            headers.put("x-token", token);
        if (refresh_token != null)
            headers.put("x-refresh-token", refresh_token);
        return headers;
    }

    /**
     * Both tokens go through one editor, so they are committed together and a reader never sees
     * one updated without the other.
     */
    public void saveHeaderTokens(String token, String refreshToken) {
        SharedPreferences.Editor editor = userPreferences.edit();
        editor.putString("x-token", token);
        editor.putString("x-refresh-token", refreshToken);
        editor.apply();
    }

    public void setUserFCMToken(String token) {
        if (deviceSharedPref != null)
            deviceSharedPref.edit().putString(KEY_FCM_ID, token).apply();
    }

    /**
     * Returns an empty string, not null, when no token was saved. Callers should treat both as
     * absent.
     */
    public String getUserFCMToken() {
        if (deviceSharedPref != null) {
            return deviceSharedPref.getString(KEY_FCM_ID, "");
        } else
            return null;
    }

    /**
     * Reads the same key from the same dine-in file as getCurrentDineInRestaurantDetail, so both
     * methods return equal results.
     */
    public BusinessRestaurant getCurrentRestaurantDetail(){
        if(dineinRestuarntPrefrence != null){
            String currentRestaurant = dineinRestuarntPrefrence.getString(KEY_RESTAURANT, null);
            if (Validators.isNullOrEmpty(currentRestaurant))
                return null;
            return new Gson().fromJson(currentRestaurant, BusinessRestaurant.class);
        } else
            return null;
    }

    /**
     * The PREFERENCE_RESTAURANT_RELATED string serves as a key inside the current-restaurant file.
     * This is separate from the KEY_RESTAURANT entry written by saveCurrentRestaurant.
     */
    public void saveOrderRestaurantDetail(BusinessRestaurant restaurant) {
        if (cartPreferences != null) {
            cartPreferences.edit().putString(PREFERENCE_RESTAURANT_RELATED, new Gson().toJson(restaurant)).apply();
        }
    }

    public BusinessRestaurant getOrderRestaurantDetail() {
        if (cartPreferences != null) {
            String restaurant = cartPreferences.getString(PREFERENCE_RESTAURANT_RELATED, null);
            if (Validators.isNullOrEmpty(restaurant))
                return null;
            return new Gson().fromJson(restaurant,BusinessRestaurant.class);
        } else
            return null;
    }

    /**
     * Each put has its own edit and apply, so the three values are committed separately.
     * restaurant must not be null: restaurant.id is read after the JSON write, so a null argument
     * throws NullPointerException there.
     */
    public void saveCurrentRestaurant(BusinessRestaurant restaurant) {
        if (cartPreferences != null) {
            cartPreferences.edit().putString(KEY_RESTAURANT, new Gson().toJson(restaurant)).apply();
            cartPreferences.edit().putString(KEY_RESTAURANT_ID, String.valueOf(restaurant.id)).apply();
            cartPreferences.edit().putString(KEY_RESTAURANT_NAME,restaurant.restaurant_name).apply();
        }
    }

    /**
     * Writes the same three keys as saveCurrentRestaurant, but to the dine-in file. An id of 42 is
     * stored as the string "42".
     */
    public void saveCurrentDineinRestaurant(BusinessRestaurant restaurant) {
        if (dineinRestuarntPrefrence != null) {
            dineinRestuarntPrefrence.edit().putString(KEY_RESTAURANT, new Gson().toJson(restaurant)).apply();
            dineinRestuarntPrefrence.edit().putString(KEY_RESTAURANT_ID, String.valueOf(restaurant.id)).apply();
            dineinRestuarntPrefrence.edit().putString(KEY_RESTAURANT_NAME,restaurant.restaurant_name).apply();
        }
    }

    /**
     * Reflects only the last saveCurrentDineinRestaurant call. An id saved through
     * saveCurrentRestaurant goes to the current-restaurant file and is not read here.
     */
    public String getCurrentRestaurantId(){
        if(dineinRestuarntPrefrence != null) {
            String id = dineinRestuarntPrefrence.getString(KEY_RESTAURANT_ID, null);
            if(Validators.isNullOrEmpty(id))
                return null;
            return id;
        }else
            return null;
    }

    /**
     * The JSON written by saveCurrentRestaurant from a BusinessRestaurant is parsed here as a
     * Restaurant. Gson fills only the fields whose JSON names match.
     */
    public Restaurant getCurrentRestaurant() {
        if (cartPreferences != null) {
            String restaurant = cartPreferences.getString(KEY_RESTAURANT, null);
            if (Validators.isNullOrEmpty(restaurant))
                return null;
            return new Gson().fromJson(restaurant,Restaurant.class);
        } else
            return null;
    }

    public BusinessRestaurant getCurrentDineInRestaurantDetail() {
        if (dineinRestuarntPrefrence != null) {
            String restaurant = dineinRestuarntPrefrence.getString(KEY_RESTAURANT, null);
            if (Validators.isNullOrEmpty(restaurant))
                return null;
            return new Gson().fromJson(restaurant,BusinessRestaurant.class);
        } else
            return null;
    }

    /**
     * Lives in the current-restaurant file, so deleteOrderRestaurant and logout both reset the
     * button states.
     */
    public void saveButtonStates(ButtonStates states) {
        if (cartPreferences!= null) {
            cartPreferences.edit().putString(KEY_RESTAURANT_BUTTON_STATES, new Gson().toJson(states)).apply();
        }
    }

    public ButtonStates getButtonStates() {
        if (cartPreferences!= null) {
            String buttonstates = cartPreferences.getString(KEY_RESTAURANT_BUTTON_STATES, null);
            if (Validators.isNullOrEmpty(buttonstates))
                return null;
            return new Gson().fromJson(buttonstates,ButtonStates.class);
        } else
            return null;
    }

    private static final String KEY_DINEIN_TABLES = "dine_in_tables";
    private static final String KEY_DINEIN_USER_MINI = "dinein_user_mini";
    /**
     * Same string as KEY_SITE_SETTINGS, but it is written to the dine-in settings file, so the two
     * entries do not overwrite each other.
     */
    private static final String KEY_DINEIN_SITE_SETTINGS = "fetched_settings";
    private static final String KEY_DINEIN_PAYMENT_METHOD = "dinein_payment_method";

    /**
     * The whole list is stored as one JSON array. Saving again replaces the previous list rather
     * than merging with it.
     */
    public void saveDineinTablesStatus(ArrayList<TablesStatuses> arrayList){
        if(dineinRestuarntPrefrence != null){
            dineinRestuarntPrefrence.edit().putString(KEY_DINEIN_TABLES, new Gson().toJson(arrayList)).apply();
        }
    }

    public ArrayList<TablesStatuses> getDineinTablesStatus() {
        if (dineinRestuarntPrefrence != null) {
            String tablesstatus = dineinRestuarntPrefrence.getString(KEY_DINEIN_TABLES, null);
            if (Validators.isNullOrEmpty(tablesstatus))
                return null;
            // TypeToken keeps the element type that generic erasure would drop. Gson builds an
            // ArrayList for a List type, which matches the return type.
            Type arrayList = new TypeToken<List<TablesStatuses>>(){}.getType();
            return new Gson().fromJson(tablesstatus,arrayList);
        } else
            return null;
    }

    /**
     * Stored in the dine-in file, so logout does not remove the dine-in user.
     */
    public void saveDineinUser(UsersList usersBean){
        if(dineinRestuarntPrefrence != null){
            dineinRestuarntPrefrence.edit().putString(KEY_DINEIN_USER_MINI,new Gson().toJson(usersBean)).apply();
        }
    }

    public UsersList getDineinUser(){
        if(dineinRestuarntPrefrence != null){
            String user = dineinRestuarntPrefrence.getString(KEY_DINEIN_USER_MINI,null);
            if(Validators.isNullOrEmpty(user))
                return null;
            return new Gson().fromJson(user,UsersList.class);
        } else
            return null;
    }

    public void saveDineinSiteSettings(ArrayList<DineinSiteSettings> siteSettingsBean){
        if(dineInSiteSharedPreferences != null){
            dineInSiteSharedPreferences.edit().putString(KEY_DINEIN_SITE_SETTINGS,new Gson().toJson(siteSettingsBean)).apply();
        }
    }

    /**
     * Stored in the user file rather than the dine-in file, so logout removes these payment
     * methods.
     */
    public void saveDineinPaymentMethods(ArrayList<DineinPaymentMethods> paymentMethodsBeans){
        if (userPreferences != null) {
            userPreferences.edit().putString(KEY_DINEIN_PAYMENT_METHOD, new Gson().toJson(paymentMethodsBeans)).apply();
        }
    }

    public ArrayList<DineinPaymentMethods> getDineinPaymentMethods() {
        if (userPreferences != null) {
            String paymentMethods = userPreferences.getString(KEY_DINEIN_PAYMENT_METHOD, null);
            if (Validators.isNullOrEmpty(paymentMethods))
                return null;
            // The TypeToken is needed here for the same reason as in getDineinTablesStatus, or the
            // list elements would not be parsed as DineinPaymentMethods.
            Type arrayList = new TypeToken<List<DineinPaymentMethods>>(){}.getType();
            return new Gson().fromJson(paymentMethods,arrayList);
        } else
            return null;
    }

    private static final String KEY_RES_QRCODE = "res_qrcode";
    /**
     * Overwrites any earlier value. Kept in its own file, which no method here clears.
     */
    public void saveQrCode(String resId){
        if(qrPrefrence != null) {
            qrPrefrence.edit().putString(KEY_RES_QRCODE,resId).apply();
        }
    }

    /**
     * Returns the stored string without the empty check the other getters use, so an empty string
     * comes back as is.
     */
    public String getQrCode(){
        if(qrPrefrence != null){
            String id = qrPrefrence.getString(KEY_RES_QRCODE,null);
            return id;
        }else
            return null;
    }
}
