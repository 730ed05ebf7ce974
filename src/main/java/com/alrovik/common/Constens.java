/*
 * Holds, as string constants, the endpoint addresses the app calls. Most are built by joining
 * SERVER_URL with a path name, so moving the main server means editing SERVER_URL alone. The rest
 * are complete addresses on their own. Because they are static final strings built from literals,
 * they are compile-time constants that Java copies into each class using them, so a change takes
 * effect only once those classes are recompiled.
 */
package com.alrovik.common;

public class Constens {


    /**
     * Base for the concatenated endpoints below. It ends in a slash, so each path name is appended
     * without one.
     */
    public static final String SERVER_URL ="https://www.mealorder.example/v5/";


    /**
     * These content and postcode addresses point at a separate host and do not change with
     * SERVER_URL.
     */
    public static final String NEWS_FEED="https://backoffice.example/systems/mobileApi/news";
    public static final String VIDEO_IMAGE="https://backoffice.example/systems/mobileApi/videoGallery";
    public static final String BANNER_IMAGE="https://backoffice.example/systems/mobileApi/bannerImages";
    public static final String GALLERY_IMAGE="https://backoffice.example/systems/mobileApi/galleryImages";
    public static final String APP_BUTTON="https://backoffice.example/systemsApi/mobile";
    public static final String GET_ADDRESS = "https://backoffice.example/systemsApi/postcode";


    /**
     * Each of these takes SERVER_URL's value at compile time, so they stay in step with it.
     */
    public static final String LOGIN = SERVER_URL + "CustomerLogin";
    public static final String SIGNUP = SERVER_URL + "CustomerSignUp";
    public static final String OTP_VERIFY = SERVER_URL + "otpverify";
    public static final String OTP_SEND = SERVER_URL + "otpsend";
    public static final String FORGET_PASSWORD = SERVER_URL + "ForgetPassword";
    public static final String SETTINGS=SERVER_URL+"siteSettings";
    public static final String STORE_LIST = SERVER_URL + "Searches";
    public static final String ALL_RESTAURANT = SERVER_URL + "Allrestaurants";
    public static final String GET_LOCATION = SERVER_URL + "GetLocation";
    public static final String MENU_LIST = SERVER_URL + "MenuDetails";
    public static final String DINEIN_MENU_LIST = SERVER_URL + "DineinMenuDetails";
    public static final String SOCIAL_LOGIN = SERVER_URL + "SocialLogin";
    public static final String CHECKOUT = SERVER_URL + "Checkout";
    public static final String PLACE_ORDER = SERVER_URL + "PlaceOrder";
    public static final String DINEIN_PLACE_ORDER = SERVER_URL + "DineinPlaceOrder";
    public static final String BOOKRES_LIST = SERVER_URL + "RestaurantBooking";
    public static final String BOOKATABLE = SERVER_URL + "BookaTable";
    public static final String PRODUCTDETAILS = SERVER_URL + "ProductDetails";
    public static final String PRODUCTSUBADDON = SERVER_URL + "ProductSubAddon";
    public static final String MY_ACCOUNT = SERVER_URL + "MyAccount";
    public static final String TERMS_CONDITION = "https://mealorder.example/pages/privacy-policy";
    public static final String PRIVACY_POLICY = "https://mealorder.example/pages/privacy-policy";
    public static final String DRIVER_LOCATION = SERVER_URL + "DriverCurrentLocation";

    /**
     * Holds the same value as SERVER_URL under a second name.
     */
    public static final String LIVE_URL = SERVER_URL;

    public static final String GET_REWARD = SERVER_URL + "getRewards";
    public static final String REWARD_HISTORY = SERVER_URL + "rewardHistory";

    /**
     * Written out in full rather than built from SERVER_URL, so it keeps its value if SERVER_URL
     * changes.
     */
    public static final String ADD_PLACE = "https://www.mealorder.example/v5/StoreMobileApi/requests";

}
