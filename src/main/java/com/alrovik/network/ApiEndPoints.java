/*
 * Every backend URL is built as a string from one of two base-URL methods: the one ending in app/
 * prefixes customer-app routes, and the other prefixes the epos/ and postcode routes. All fields
 * are static and initialised once, in declaration order, when the class loads. They are not final,
 * so assigning one at runtime changes it for every later caller. A trailing slash marks a URL
 * meant to have an id or code appended, as ApiUtils does with restaurant ids, voucher codes and
 * user ids.
 */
package com.alrovik.network;

public class ApiEndPoints {

    /**
     * A method rather than a constant, so static initialisers may call it wherever they are
     * declared.
     */
    public static String NEW_BASE_URL_RMS(){
        return "https://www.backend.example/api/public/app/";
    }


    /**
     * Same host and prefix without the trailing app/ segment; the epos/ and postcode routes hang
     * off it.
     */
    public static String NEW_BASE_URL_RMS_WITHOUT_ALROVIK(){
        return "https://www.backend.example/api/public/";
    }
    /**
     * Same URL as search_postcode; a postcode is appended after the trailing slash.
     */
    public static String RMS_POSTCODE = NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+ "api/postcodes/find/";

    public static String NEW_CUSTOMER_SIGNUP = NEW_BASE_URL_RMS()+ "users/signup/";
    public static String NEW_CUSTOMER_LOGIN = NEW_BASE_URL_RMS()+ "users/login";

    public static String NEW_ACCOUNT = NEW_BASE_URL_RMS()+ "users/me";
    public static String NEW_SITE_SETTINGS = NEW_BASE_URL_RMS()+ "site-settings";
    public static String NEW_REWARDS = NEW_BASE_URL_RMS()+ "rewards/";
    public static String NEW_Referrals = NEW_BASE_URL_RMS()+ "referrals/";

    public static String NEW_HOME_SEARCH = NEW_BASE_URL_RMS()+ "restaurants/search";
    /**
     * ApiUtils appends a settings or restaurant id to this, so id 12 gives restaurants/12 under
     * the app base.
     */
    public static String NEW_Restaurants_DETAILS = NEW_BASE_URL_RMS()+ "restaurants/";

    public static String NEW_MENU_DETAILS = NEW_BASE_URL_RMS()+ "categories/";
    public static String NEW_Restaurants_TimeSlots = NEW_BASE_URL_RMS()+ "restaurants/time-slot";
    public static String NEW_Booking_TimeSlots = NEW_BASE_URL_RMS()+ "restaurants/booking-time-slot";
    public static String NEW_PRODUCT_DETAILS = NEW_BASE_URL_RMS()+ "menu/";
    public static String NEW_DINEIN_PRODUCT_DETAILS = NEW_BASE_URL_RMS()+ "dinein-menu/";

    //Dine-In
    public static String NEW_DINE_IN_Restaurants_DETAILS = NEW_BASE_URL_RMS()+ "restaurants/fetch/";
    public static String NEW_DINE_IN_MENU_DETAILS = NEW_BASE_URL_RMS()+ "dinein-categories/";
    public static String NEW_BOOKING = NEW_BASE_URL_RMS()+ "bookings/";
    public static String RESTAURANTS_REVIEWS = NEW_BASE_URL_RMS()+ "reviews/";
    public static String FAVOURITE_RESTAURANTS = NEW_BASE_URL_RMS()+ "favourite-restaurants/";
    public static String UPDATE_ACCOUNT = NEW_BASE_URL_RMS()+ "users/";

    public static String NEW_FORGET_PASSWORD = NEW_BASE_URL_RMS()+"users/forgot-password";

    public static String NEW_CHECKOUT_LIST = NEW_BASE_URL_RMS()+ "checkout-list";
    /**
     * NEW_DELETEALLCART below holds the same delete-all route as cart_online_delete.
     */
    public static String NEW_CARTUPDATEONLINE = NEW_BASE_URL_RMS()+ "cart/cart-bulk";
    public static String NEW_DELETEALLCART= NEW_BASE_URL_RMS()+"cart/delete-all";
    /**
     * Has no trailing slash, so updateAddress inserts "/" before the address id itself.
     */
    public static String NEW_ADDRESSBOOK = NEW_BASE_URL_RMS()+ "address-book";
    public static String NEW_ORDERS = NEW_BASE_URL_RMS()+ "orders/";
    public static String NEW_REVIEWS = NEW_BASE_URL_RMS()+ "reviews/";

    public static String NEW_OFFERSALL=NEW_BASE_URL_RMS()+ "restaurants/offer-all";

    public static String  NEW_OFFER_CHECK=NEW_BASE_URL_RMS()+"orders/offer-check";
    public static String  NEW_VOUCHERS=NEW_BASE_URL_RMS()+"vouchers/find/";
    public static String  NEW_CARDS=NEW_BASE_URL_RMS()+"cards/";
    public static String  NEW_WALLET_HISTORY=NEW_BASE_URL_RMS()+"wallet-history/";
    /**
     * Ends with "?" so callers can append key=value query pairs directly.
     */
    public static String NEW_REFERRAL_HISTORY = NEW_BASE_URL_RMS()+"referrals/referral-pending?";
    public static String NEW_ACCOUNT_HELP = NEW_BASE_URL_RMS()+"account-help";
    public static String NEW_CHATALLCOUNT = NEW_BASE_URL_RMS()+"chat/chat-all-count";
    public static String NEW_SEND_FEEDBACK = NEW_BASE_URL_RMS()+"app-feedback";
    public static String NEW_BECOMEPARTNER= NEW_BASE_URL_RMS()+"become-partners/";
    public static String NEW_CUISINELIST = NEW_BASE_URL_RMS()+"cuisines";
    public static String NEW_ORDERHELP= NEW_BASE_URL_RMS()+"order-help";
    public static String NEW_CHAT= NEW_BASE_URL_RMS()+"chat";



    /**
     * Holds the same URL as NEW_DELETEALLCART; ApiUtils uses this one for the DELETE request.
     */
    public static String cart_online_delete = NEW_BASE_URL_RMS()+"cart/delete-all";

    /**
     * Same URL as NEW_VOUCHERS; the voucher code is appended as the last path segment.
     */
    public static String apply_vouchers= NEW_BASE_URL_RMS()+"vouchers/find/";

    public static String user_account= NEW_BASE_URL_RMS()+"users/me";
    public static String cards= NEW_BASE_URL_RMS()+"cards/";

    /**
     * Built from cards, so it must stay declared below that field; using cards by simple name in
     * an earlier initialiser is an illegal forward reference.
     */
    public static String payment_intent= cards+"payment-intent";

    public static String reviews= NEW_BASE_URL_RMS()+"reviews/";

    /**
     * The epos routes below use the base without app/ and, in ApiUtils, are sent with a
     * business-id header.
     */
    public static String tables= NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+"epos/tables/";

    public static String dinein_site_settings= NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+"epos/site-settings";
    public static String dinein_payment_methods= NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+"epos/payment-methods";
    public static String dinein_table_statuses= NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+"epos/table-statuses";
    public static String dinein_user_mini= NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+"epos/users/mini";
    public static String dinein_categories= NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+"epos/categories";
    public static String dinein_menu= NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+"epos/products";
    public static String dinein_addons= NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+"epos/product-addons";
    public static String dinein_ingredients= NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+"epos/product-ingredients";
    public static String dinein_voucher= NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+"epos/vouchers";
    public static String dinein_apply_vouchers= NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+"epos/vouchers/find/";
    public static String dinein_discount= NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+"epos/discounts/";
    /**
     * Orders are created under epos/orders/; dinein_reciept below resolves to the same URL.
     */
    public static String dinein_create_order= NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+"epos/orders/";

    public static String dinein_payment= NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+"epos/order-payments/";

    public static String search_postcode= NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+"api/postcodes/find/";


    public static String orders= NEW_BASE_URL_RMS()+"orders/";

    /**
     * Dine-in order routes under the app base, separate from the epos order routes.
     */
    public static String dinein_orders= NEW_BASE_URL_RMS()+"dinein-orders/";

    public static String business_restaurant_detail =NEW_BASE_URL_RMS()+"restaurants/";
    /**
     * Same path as NEW_DINE_IN_Restaurants_DETAILS but without the trailing slash.
     */
    public static String business_restaurant_detail_dinein =NEW_BASE_URL_RMS()+"restaurants/fetch";

    public static String dinein_orders_history = NEW_BASE_URL_RMS()+"dinein-orders/order-history";

    public static String dinein_reciept = NEW_BASE_URL_RMS_WITHOUT_ALROVIK()+"epos/orders/";

}
