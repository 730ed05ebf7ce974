/*
 * Static factories that each build, but do not send, an ANRequest against a URL from ApiEndPoints;
 * the caller decides how to execute it and parse the reply. Customer-app calls mostly pass
 * identifiers as query or form body parameters, while the epos dine-in calls also carry a
 * business-id header. Some requests get a tag, which the networking library can use to cancel
 * every in-flight request sharing it. Numeric ids are turned into text with String.valueOf before
 * being attached.
 */
package com.alrovik.network;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.alrovik.models.User;

import java.io.File;

public class ApiUtils {
    /**
     * Sends the given object as a JSON body to the login route; the library's configured parser
     * decides which of its fields become the payload.
     */
    public static ANRequest getLogin(Object dataObjectInstance) {
        return AndroidNetworking.post(ApiEndPoints.NEW_CUSTOMER_LOGIN)
                .addApplicationJsonBody(dataObjectInstance)

                .build();
    }
    /**
     * Same JSON-body pattern as getLogin, aimed at the signup route.
     */
    public static ANRequest getSignup(Object dataObjectInstance) {
        return AndroidNetworking.post(ApiEndPoints.NEW_CUSTOMER_SIGNUP)
                .addApplicationJsonBody(dataObjectInstance)
                .build();
    }

    /**
     * Posts postcode and customer_id as form-encoded body fields rather than query parameters.
     */
    public static ANRequest getHome(String postcode, String customer_id) {
        return AndroidNetworking.post(ApiEndPoints.NEW_HOME_SEARCH)
                .addBodyParameter("postcode",postcode)
                .addBodyParameter("customer_id",customer_id)
                .build();
    }


    /**
     * settings_id is appended straight onto the restaurant route, so 7 yields restaurants/7, and
     * customer and coordinates go as query parameters. The overloads are told apart only by
     * argument count.
     */
    public static ANRequest getRestaurantDetails(String settings_id,String customer_id,String latitude,String longitude) {
        return AndroidNetworking.get(ApiEndPoints.NEW_Restaurants_DETAILS+settings_id)
                .addQueryParameter("customer_id",customer_id)
                .addQueryParameter("latitude",latitude)
                .addQueryParameter("longitude",longitude)
                .build();
    }

    /**
     * Shares the "menu_details" tag with get_Dine_in_MenuDetails, so cancelling by that tag stops
     * both menu requests.
     */
    public static ANRequest getMenuDetails(String prefilled, String restaurant_id, String nopaginate) {
        return AndroidNetworking.get(ApiEndPoints.NEW_MENU_DETAILS)
                .addQueryParameter("prefilled",prefilled)
                .addQueryParameter("restaurant_id",restaurant_id)
                .addQueryParameter("nopaginate",nopaginate)
                .setTag("menu_details")
                .build();
    }

    /**
     * Same three query parameters as getMenuDetails, sent to the dine-in categories route.
     */
    public static ANRequest get_Dine_in_MenuDetails(String prefilled, String restaurant_id, String nopaginate) {
        return AndroidNetworking.get(ApiEndPoints.NEW_DINE_IN_MENU_DETAILS)
                .addQueryParameter("prefilled",prefilled)
                .addQueryParameter("restaurant_id",restaurant_id)
                .addQueryParameter("nopaginate",nopaginate)
                .setTag("menu_details")
                .build();
    }


    /**
     * Both time-slot requests use the "Restaurant_TimeSlots" tag, so one cancel call by tag
     * affects either.
     */
    public static ANRequest getRestaurantTimeSlots(String restaurant_id, String date) {
        return AndroidNetworking.get(ApiEndPoints.NEW_Restaurants_TimeSlots)
                .addQueryParameter("restaurant_id",restaurant_id)
                .addQueryParameter("date",date)
                .setTag("Restaurant_TimeSlots")
                .build();
    }
    public static ANRequest getBookingTimeSlots(String restaurant_id, String date) {
        return AndroidNetworking.get(ApiEndPoints.NEW_Booking_TimeSlots)
                .addQueryParameter("restaurant_id",restaurant_id)
                .addQueryParameter("date",date)
                .setTag("Restaurant_TimeSlots")
                .build();
    }



    /**
     * The see_all argument is sent under the postcode query key.
     */
    public static ANRequest getRestaurantDetails(String settings_id,String customer_id,String see_all) {
        return AndroidNetworking.get(ApiEndPoints.NEW_Restaurants_DETAILS+settings_id)
                .addQueryParameter("postcode",see_all)
                .addQueryParameter("customer_id",customer_id)
                .build();
    }

    /**
     * business_restaurant_detail holds the same path as NEW_Restaurants_DETAILS; this overload
     * also tags the request so it can be cancelled on its own.
     */
    public static ANRequest getRestaurantDetails(String restaurant_id,String postcode) {
        return AndroidNetworking.get(ApiEndPoints.business_restaurant_detail+restaurant_id)
                .addQueryParameter("postcode",postcode)
                .setTag("restaurant_details")
                .build();
    }

    /**
     * The postcode argument is supplied as the qr_code path parameter of the fetch route.
     */
    public static ANRequest getDineInRestaurant(String postcode,String business_id) {
        return AndroidNetworking.get(ApiEndPoints.NEW_DINE_IN_Restaurants_DETAILS)
                .addPathParameter("qr_code",postcode)
                .build();
    }
    /**
     * Same request as getDineInRestaurant plus a business-id header taken from business_id.
     */
    public static ANRequest getDineInRestaurantFromBusiness(String postcode,String business_id) {
        return AndroidNetworking.get(ApiEndPoints.NEW_DINE_IN_Restaurants_DETAILS)
                .addPathParameter("qr_code",postcode)
                .addHeaders("business-id",business_id)
                .build();
    }

    /**
     * Fetches only the first page of twenty bookings whose status is Pending.
     */
    public static ANRequest getUpcomingReservations(String customer_id) {
        return AndroidNetworking.get(ApiEndPoints.NEW_BOOKING)
                .addQueryParameter("customer_id",customer_id)
                .addQueryParameter("per_page","20")
                .addQueryParameter("page","1")
                .addQueryParameter("status","Pending")
                .build();
    }

    /**
     * Same first page of twenty, selected by previous_status=1 instead of a status filter.
     */
    public static ANRequest getPreviousReservations(String customer_id) {
        return AndroidNetworking.get(ApiEndPoints.NEW_BOOKING)
                .addQueryParameter("customer_id",customer_id)
                .addQueryParameter("per_page","20")
                .addQueryParameter("page","1")
                .addQueryParameter("previous_status","1")
                .build();
    }



    /**
     * Form-posts the favourite flag; is_favourite is passed through unchanged as text.
     */
    public static ANRequest getFavouriteAction(String customer_id,String restaurant_id, String is_favourite) {
        return AndroidNetworking.post(ApiEndPoints.FAVOURITE_RESTAURANTS)
                .addBodyParameter("restaurant_id", restaurant_id)
                .addBodyParameter("customer_id", customer_id)
                .addBodyParameter("is_favourite", is_favourite)
                .build();
    }

    /**
     * Posts the booking object as JSON to the bookings route, the same URL that
     * getUpcomingReservations reads with GET.
     */
    public static ANRequest bookATable(Object dataObjectInstance) {
        return AndroidNetworking.post(ApiEndPoints.NEW_BOOKING)
                .addApplicationJsonBody(dataObjectInstance)
                .build();
    }

    /**
     * Both branches build the same form post. A null restaurant_id leaves that field out entirely,
     * while a non-null one is sent as an extra body field.
     */
    public static ANRequest saveAddress(String address,String user_id,String flat_no,String title,String zipcode,String latitude,String longitude,String restaurant_id) {
        if(restaurant_id==null){
            return AndroidNetworking.post(ApiEndPoints.NEW_ADDRESSBOOK)
                    .addBodyParameter("address",address)
                    .addBodyParameter("user_id",user_id)
                    .addBodyParameter("flat_no",flat_no)
                    .addBodyParameter("title",title)
                    .addBodyParameter("zipcode",zipcode)
                    .addBodyParameter("latitude",latitude)
                    .addBodyParameter("longitude",longitude)
                    .build();
        } else{
            return AndroidNetworking.post(ApiEndPoints.NEW_ADDRESSBOOK)
                    .addBodyParameter("address",address)
                    .addBodyParameter("user_id",user_id)
                    .addBodyParameter("flat_no",flat_no)
                    .addBodyParameter("title",title)
                    .addBodyParameter("zipcode",zipcode)
                    .addBodyParameter("latitude",latitude)
                    .addBodyParameter("longitude",longitude)
                    .addBodyParameter("restaurant_id",restaurant_id)
                    .build();
        }


    }

    /**
     * The address id follows a slash because NEW_ADDRESSBOOK has none, so id 9 gives
     * address-book/9.
     */
    public static ANRequest updateAddress(String id, String address,String user_id,String flat_no,String title,String zipcode,String latitude,String longitude) {
        return AndroidNetworking.post(ApiEndPoints.NEW_ADDRESSBOOK + "/" +id)
                .addBodyParameter("address",address)
                .addBodyParameter("user_id",user_id)
                .addBodyParameter("flat_no",flat_no)
                .addBodyParameter("title",title)
                .addBodyParameter("zipcode",zipcode)
                .addBodyParameter("latitude",latitude)
                .addBodyParameter("longitude",longitude)
                .build();
    }


    /**
     * All three filters go as query parameters on a GET to the same favourites route that
     * getFavouriteAction posts to.
     */
    public static ANRequest getFavouritesList(String customer_id,String nopaginate,String is_favourite) {
        return AndroidNetworking.get(ApiEndPoints.FAVOURITE_RESTAURANTS)
                .addQueryParameter("customer_id",customer_id)
                .addQueryParameter("nopaginate",nopaginate)
                .addQueryParameter("is_favourite",is_favourite)
                .build();
    }
    /**
     * The voucher code is appended to the path and also repeated as a body field, and the
     * device-type header is fixed to Android.
     */
    public static ANRequest applyPromoCode(String customer_id,String restaurant_id,String voucher_code,String order_type,String delivery_date) {
        return AndroidNetworking.post(ApiEndPoints.NEW_VOUCHERS + voucher_code)
                .addBodyParameter("restaurant_id",restaurant_id)
                .addBodyParameter("customer_id",customer_id)
                .addBodyParameter("voucher_code",voucher_code)
                .addBodyParameter("order_type",order_type)
                .addBodyParameter("delivery_date",delivery_date)
                .addHeaders("device-type","Android")
                .build();
    }

    /**
     * Epos voucher list for one business, filtered by customer, disabled flag, order type and a
     * from/to date range given as text.
     */
    public static ANRequest getDineinVouchers(String business_id,String customer_id,String disabled,String order_type,String from_date, String to_date,String nopaginate) {
        return AndroidNetworking.get(ApiEndPoints.dinein_voucher )
                .addHeaders("business-id",business_id)
                .addQueryParameter("customer_id",customer_id)
                .addQueryParameter("disabled",disabled)
                .addQueryParameter("order_type",order_type)
                .addQueryParameter("from_date",from_date)
                .addQueryParameter("to_date",to_date)
                .addQueryParameter("nopaginate","1")
                .build();
    }


    /**
     * Shorter overload without customer or delivery date; apply_vouchers holds the same URL as
     * NEW_VOUCHERS.
     */
    public static ANRequest applyPromoCode(String order_type,String restaurant_id,String voucher_code) {
        return AndroidNetworking.post(ApiEndPoints.apply_vouchers + voucher_code)
                .addBodyParameter("restaurant_id",restaurant_id)
                .addBodyParameter("order_type",order_type)
                .addHeaders("device-type","Android")
                .build();
    }
    /**
     * Int ids are converted with String.valueOf, so user 42 and restaurant 3 become customer_id=42
     * and restaurant_id=3.
     */
    public static ANRequest getCheckoutAddresses(int user_id, int restaurant_id,int nopaginate) {
        return AndroidNetworking.get(ApiEndPoints.NEW_ADDRESSBOOK)
                .addQueryParameter("customer_id", String.valueOf(user_id))
                .addQueryParameter("restaurant_id", String.valueOf(restaurant_id))
                .addQueryParameter("nopaginate", String.valueOf(nopaginate))
                .build();
    }
    /**
     * The cart arrives already serialised as one string and is posted as the carts form field next
     * to the customer id.
     */
    public static ANRequest updateCartOnline(int user_id, String cartlist) {
        return AndroidNetworking.post(ApiEndPoints.NEW_CARTUPDATEONLINE)
                .addBodyParameter("customer_id", String.valueOf(user_id))
                .addBodyParameter("carts", cartlist)
                .build();
    }

    /**
     * A DELETE that carries no parameters or body of its own.
     */
    public static ANRequest deleteCartOnline() {
        return AndroidNetworking.delete(ApiEndPoints.cart_online_delete)
                .build();
    }

    /**
     * Addons for one product: the int id is sent as text, with a business-id header and a tag used
     * for cancelling.
     */
    public static ANRequest getDineInEposAddons(int product_id,String disabled,String nopaginate,String business_id) {
        return AndroidNetworking.get(ApiEndPoints.dinein_addons)
                .addQueryParameter("product_id", String.valueOf(product_id))
                .addQueryParameter("disabled", disabled)
                .addQueryParameter("nopaginate", nopaginate)
                .addHeaders("business-id",business_id)
                .setTag("restaurant_dinein_addons")
                .build();
    }
    /**
     * Mirror of getDineInEposAddons for ingredients, with its own tag.
     */
    public static ANRequest getDineInEposIngredients(int product_id,String disabled,String nopaginate,String business_id) {
        return AndroidNetworking.get(ApiEndPoints.dinein_ingredients)
                .addQueryParameter("product_id", String.valueOf(product_id))
                .addQueryParameter("disabled", disabled)
                .addQueryParameter("nopaginate", nopaginate)
                .addHeaders("business-id",business_id)
                .setTag("restaurant_dinein_ingredients")
                .build();
    }


    /**
     * Products for one category, with page, disabled and nopaginate passed through as query text
     * under a business-id header.
     */
    public static ANRequest getDineInEposMenus(String category_id,String page,String disabled,String nopaginate,String business_id) {
        return AndroidNetworking.get(ApiEndPoints.dinein_menu)
                .addQueryParameter("disabled", disabled)
                .addQueryParameter("nopaginate", nopaginate)
                .addQueryParameter("category_id", category_id)
                .addQueryParameter("page", page)
                .addHeaders("business-id",business_id)
                .setTag("restaurant_dinein_menu")
                .build();
    }
    /**
     * Category list; prefilled, disabled and nopaginate are passed through unchanged.
     */
    public static ANRequest getDineInEposCategories(String prefilled,String disabled,String nopaginate,String business_id) {
        return AndroidNetworking.get(ApiEndPoints.dinein_categories)
                .addQueryParameter("prefilled",prefilled)
                .addQueryParameter("disabled", disabled)
                .addQueryParameter("nopaginate", nopaginate)
                .addHeaders("business-id",business_id)
                .setTag("restaurant_dinein_categories")
                .build();
    }


    /**
     * Dine-in variant of applyPromoCode: the code goes to the epos voucher route, and a
     * business-id header takes the place of device-type.
     */
    public static ANRequest applyDineinPromoCode(String business_id,String order_type,String restaurant_id,String voucher_code) {
        return AndroidNetworking.post(ApiEndPoints.dinein_apply_vouchers + voucher_code)
                .addBodyParameter("restaurant_id",restaurant_id)
                .addBodyParameter("order_type",order_type)
                .addHeaders("business-id",business_id)
                .build();
    }

    /**
     * Casts the argument to User to read its id for the URL, so any other type throws
     * ClassCastException. Without a file it posts the object as JSON; with one it switches to a
     * multipart upload.
     */
    public static ANRequest getUserAccount(Object dataObjectInstance,File file) {
        User model = (User) dataObjectInstance;
        if(file==null){
            return AndroidNetworking.post(ApiEndPoints.UPDATE_ACCOUNT+model.id)
                    .addApplicationJsonBody(dataObjectInstance)
                    .build();
        }
        // The same file is attached under both the image and cover_image parts, and the object's
        // fields become multipart text parameters.
        return AndroidNetworking.upload(ApiEndPoints.UPDATE_ACCOUNT+model.id)
                .addMultipartFile("image",file)
                .addMultipartFile("cover_image",file)
                .addMultipartParameter(dataObjectInstance)
                .build();
    }

}
