/*
 * Declares the backend calls of the data layer as suspend functions that must run inside a
 * coroutine. Each returns a Retrofit Response wrapping a model, a list or a JSONObject.
 * Repositories such as FeedbackRepo hold one ApiHelper, call a single method, then read
 * isSuccessful, body() and errorBody() to build a Resource. Almost every scalar argument is a
 * String, including ids, amounts, paging numbers and flags, so callers convert values before
 * calling. Upload calls take each form field as a RequestBody and each file as a
 * MultipartBody.Part. Several calls take a caller-built HashMap whose keys the signature does not
 * fix.
 */
package com.alrovik.data.network

import com.alrovik.data.model.Address
import com.alrovik.data.model.AllOffers
import com.alrovik.data.model.ChatMainQuestion
import com.alrovik.data.model.Cuisine
import com.alrovik.data.model.DefaultInstructions
import com.alrovik.data.model.FAQCategory
import com.alrovik.data.model.FavouriteRestaurant
import com.alrovik.data.model.FetchCartItems
import com.alrovik.data.model.Menu
import com.alrovik.data.model.MenuItem
import com.alrovik.data.model.Message
import com.alrovik.data.model.MiniOrderResponce
import com.alrovik.data.model.OfferCheckOrder
import com.alrovik.data.model.OrderDetail
import com.alrovik.data.model.OrderHistoryResponce
import com.alrovik.data.model.PaymentIntentResponce
import com.alrovik.data.model.PlaceOrderResponce
import com.alrovik.data.model.Postcode
import com.alrovik.data.model.Referral
import com.alrovik.data.model.ReferredList
import com.alrovik.data.model.Reservation
import com.alrovik.data.model.ReservationResponse
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.RestaurantChatMessage
import com.alrovik.data.model.RestaurantVoucher
import com.alrovik.data.model.Review
import com.alrovik.data.model.Rewards
import com.alrovik.data.model.SavedCard
import com.alrovik.data.model.SearchResult
import com.alrovik.data.model.SiteSettings
import com.alrovik.data.model.TimeSlotResponce
import com.alrovik.data.model.TimeSlots
import com.alrovik.data.model.UploadCartItems
import com.alrovik.data.model.User
import com.alrovik.data.model.UserDetails
import com.alrovik.data.model.WalletHistory

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Response

interface ApiHelper {


    ///////////////////////Authentication//////////////////////
    suspend fun sendOtp(
        phoneNumber: String
    ): Response<User>

    /**
     * deviceid is nullable here, while performUserSignup requires a non-null deviceid, so a caller
     * of this method may pass null.
     */
    suspend fun verifyOtp(
        phoneNumber: String,
        otp: String,
        deviceid: String?
    ): Response<User>

    /**
     * refferedby is a non-null String, so a signup without a referrer must still pass some String
     * value.
     */
    suspend fun performUserSignup(
        email: String,
        password: String,
        firstname: String,
        lastname: String,
        phonenumber: String,
        refferedby: String,
        deviceid: String,
    ): Response<User>



    suspend fun getStripeSiteSetting():Response<SiteSettings>

    /**
     * Only last_name may be null; every other social login field must be supplied.
     */
    suspend fun performSocialLogin(
        first_name: String,
        last_name: String?,
        username: String,
        device_id: String,
        social_id: String
    ): Response<User>

    /**
     * Overloaded with the three-argument version below, and Kotlin picks between them by argument
     * count. customer_id is second here but third there, so positional callers must match each
     * order exactly.
     */
    suspend fun callRestaurantDetails(
        restaurant_id: String,
        customer_id: String,
        latitude: String,
        longitude: String

    ):
            Response<Restaurant>

    /**
     * Locates by postcode instead of latitude and longitude; passing three Strings selects this
     * overload.
     */
    suspend fun callRestaurantDetails(
        restaurant_id: String,
        postcode:String,
        customer_id: String

    ):
            Response<Restaurant>

    /**
     * All four arguments, including nopaginate and orderType, are Strings, and the result is a
     * list of MenuItem rather than one Menu.
     */
    suspend fun callRestaurantMenuDetails(
        prefilled: String,
        restaurantsId: String,
        nopaginate: String,
        orderType: String
    ):
            Response<ArrayList<MenuItem>>


    /**
     * Returns a single Menu for one item id, unlike callRestaurantMenuDetails, which returns a
     * list.
     */
    suspend fun callMenuItemDetails(
        menuItemId: String
    ): Response<Menu>


    ///////////////////////////followed restaurants/////////////
    suspend fun callFavouriteRestaurantsApi(
        id: String
    ):
            Response<List<FavouriteRestaurant>>

    /**
     * Returns a single FavouriteRestaurant, whereas callFavouriteRestaurantsApi, given only an id,
     * returns a List.
     */
    suspend fun callFavouriteActionRestaurantsApi(
        id: String,
        restaurantId: String
    ):
            Response<FavouriteRestaurant>

    /**
     * is_favourite is a String, so the caller encodes the flag itself; the reply comes back as a
     * raw JSONObject.
     */
    suspend fun favouriteRestaurants(
        restaurant_id: String,
        customer_id: String,
        is_favourite: String
    ): Response<JSONObject>

    ///////////////////////////Search Post Code///////////////////////////
    suspend fun callSearchPostCodeApi(
        postcode: String
    ): Response<Postcode>

    /**
     * Has the same parameter and return type as callSearchPostCodeApi, so the two differ only by
     * name.
     */
    suspend fun callSearchPostcode(
        postcode: String
    ): Response<Postcode>





    ////////////////////////////Cuisines////////////////////
    suspend fun callFetchCuisineApi():
            Response<List<Cuisine>>


    ////////////////////////Change Password/////////////////////////
    suspend fun callChangePassword(
        userId: String,
        password: String,
        current_Password: String?
    ): Response<User>


    ////////////////////////Site Setting/////////////////////////
    suspend fun callSiteSettingAPi(): Response<SiteSettings>

    /////////////////////////////////Booking//////////////////////
    suspend fun callBookTableApi(reservation: Reservation): Response<Reservation>


    suspend fun callFetchReservation(
        reservationId: String
    ): Response<Reservation>

    //Get Upcoming Previous Orders
    suspend fun callFetchUpcomingOrder(
        customer_id: String,
        upcoming_status: String,
        per_page: String,
        page: String
    ): Response<OrderHistoryResponce>

    /**
     * Paging mirrors callFetchUpcomingOrder: per_page and page are Strings, and both calls return
     * OrderHistoryResponce.
     */
    suspend fun callFetchPreviousOrder(
        customer_id: String,
        previous_status: String,
        per_page: String,
        page: String
    ): Response<OrderHistoryResponce>


    //Get Upcoming Previous Booking
    suspend fun callFetchUpcomingBooking(
        customer_id: String,
        status: String,
        per_page: String,
        page: String
    ): Response<ReservationResponse>


    /**
     * Returns ReservationResponse like callFetchUpcomingBooking, with paging again passed as the
     * Strings per_page and page.
     */
    suspend fun callFetchPreviousBooking(
        customer_id: String,
        previous_status: String,
        per_page: String,
        page: String
    ): Response<ReservationResponse>

    /**
     * Takes the whole Reservation object, plus a separate customerId and reason, and returns a
     * Reservation.
     */
    suspend fun callCancelBooking(
        reservation: Reservation,
        customerId: String,
        reason: String
    ): Response<Reservation>


    ///////////////// CHAT Module////////////////
    suspend fun callGetOrderRestaurants(
        restaurant_group: String,
        customer_id: String,
        nopaginate: String
    ): Response<ArrayList<RestaurantChatMessage>>


    /**
     * nopaginate travels as a String here, as it does in the other list calls.
     */
    suspend fun callGetOrderQuestionMessages(
        id: String,
        nopaginate: String
    ): Response<ArrayList<ChatMainQuestion>>


    suspend fun callGetHelpCategories(
    ): Response<ArrayList<FAQCategory>>

    suspend fun callGetGenralQuestion(
        path: String,
        id: String
    ): Response<ArrayList<ChatMainQuestion>>


    /**
     * attach is non-nullable, so every send must include a MultipartBody.Part. All other fields,
     * ids included, are sent as RequestBody parts.
     */
    suspend fun callSendMessage(
        customer_id: RequestBody,
        order_id: RequestBody,
        restaurant_id: RequestBody,
        admin: RequestBody,
        message: RequestBody,
        is_attach: RequestBody,
        status: RequestBody,
        attach: MultipartBody.Part
    ): Response<Message>


    /**
     * Has the same shape as callSendMessage but without order or restaurant ids, and identifies
     * the sender by user_id.
     */
    suspend fun callSendMessageToAlrovik(
        user_id: RequestBody,
        admin: RequestBody,
        message: RequestBody,
        is_attach: RequestBody,
        status: RequestBody,
        attach: MultipartBody.Part
    ): Response<Message>

    /**
     * The signature fixes none of the request keys; they are whatever the caller puts into params.
     */
    suspend fun callGetAllChat(
        params: HashMap<String, String>
    ): Response<ArrayList<Message>>

    /**
     * Uses the same map-based contract as callGetAllChat and returns the same ArrayList of
     * Message.
     */
    suspend fun callGetAllMessages(
        params: HashMap<String, String>
    ): Response<ArrayList<Message>>

    ////////Profile Module  -----------------

    suspend fun callProfileRemoveApi(userId: String): Response<SearchResult>

    suspend fun callProfileDetailApi(): Response<User>

    /**
     * phone_verify is nullable here. This plain-String update returns UserDetails, while the
     * multipart callUpdateProfileApi returns User.
     */
    suspend fun callUpdateProfile(
        id: String,
        first_name: String,
        last_name: String,
        username: String,
        phone_number: String,
        phone_verify: String?
    ): Response<UserDetails>

    /**
     * Either image part may be null, and user_id is a plain String while the other fields are
     * RequestBody, so it travels outside the multipart form.
     */
    suspend fun callUpdateProfileApi(
        image: MultipartBody.Part?,
        cover_image: MultipartBody.Part?,
        user_id: String,
        id: RequestBody,
        first_name: RequestBody,
        last_name: RequestBody,
        phone_number: RequestBody,
        username: RequestBody,
        wallet_amount: RequestBody,
        device_type: RequestBody,
        device_id: RequestBody,
        order_place: RequestBody,
        order_accept: RequestBody,
        order_reject: RequestBody,
        order_delivered: RequestBody,
        book_table: RequestBody,
        important_update: RequestBody,
        email_verify: RequestBody,
        phone_verify: RequestBody
    ): Response<User>

    suspend fun callLoginApi(
        userName: String,
        password: String
    ): Response<User>

    suspend fun callDeleteUserApi(
        user_id: String
    ): Response<User>

    suspend fun callForgotPassword(
        username: String
    ): Response<User>

    suspend fun callUpdateToken(id: String, device_id: String): Response<User>

    suspend fun callGetUserProfile(): Response<User>


    ////////////////Table Booking//////////////////////
    suspend fun callBookTable(
        customer_id: String,
        restaurant_id: String,
        booking_id: String,
        customer_name: String,
        guest_count: String,
        booking_email: String,
        booking_phone: String,
        booking_instruction: String,
        booking_date: String,
        booking_time: String,
        type: String,
        status: String
    ): Response<Reservation>

    /**
     * Has the same parameters and TimeSlotResponce result as callGetBookingTimeSlots, whereas
     * callFetchTimeSlotApi returns TimeSlots instead.
     */
    suspend fun callGetTimeSlots(
        resturant_id: String,
        date: String
    ): Response<TimeSlotResponce>


    /**
     * This overload takes a caller-built map and answers with a raw JSONObject. The six-String
     * overload further down returns a typed PaymentIntentResponce, and Kotlin chooses between them
     * by argument types.
     */
    suspend fun callCreatePaymentIntent(params: HashMap<String, String>): Response<JSONObject>

    /**
     * The whole cart travels as one String in carts, so the caller must turn the cart into that
     * String first.
     */
    suspend fun callUpdateCartOnline(
        customer_id: String,
        carts: String
    ): Response<ArrayList<UploadCartItems>>

    suspend fun callGetBookingTimeSlots(
        resturant_id: String,
        date: String
    ): Response<TimeSlotResponce>

    /**
     * Takes only verify_type; neither a user id nor a contact value is among the arguments.
     */
    suspend fun callSendOtp(verify_type: String): Response<JSONObject>
    /**
     * Carries two codes, otp and email_otp, alongside verify_type and verify_value, and returns a
     * User rather than a raw JSONObject.
     */
    suspend fun callVerifyEmailPhoneOtpApi(
        verify_type: String,
        verify_value: String,
        otp: String,
        email_otp: String
    ): Response<User>

    /**
     * Unlike callVerifyEmailPhoneOtpApi, this variant takes an explicit id and answers with a raw
     * JSONObject.
     */
    suspend fun callVerifyOtp(id: String, type: String, otp: String): Response<JSONObject>


    /**
     * Each notification switch is a String. bookStatus appears here but is not among the flags of
     * callUpdateProfileApi.
     */
    suspend fun callUpdateNotificationSetting(
        id: String,
        orderPlace: String,
        orderAccept: String,
        orderReject: String,
        orderDelivered: String,
        bookTable: String,
        bookStatus: String,
        importantUpdate: String
    ): Response<JSONObject>


    ///////////////// Carts ///////////


    suspend fun callCartCreatePaymentIntent(
        restaurant_id: String,
        customer_id: String,
        stripe_token_id: String,
        stripe_customer_id: String,
        service_type: String,
        amount: String,
        orderId: String,
        bookingId: String
    ): Response<PaymentIntentResponce>

    /**
     * Takes the same fields as callCartCreatePaymentIntent minus orderId and bookingId; both
     * return PaymentIntentResponce.
     */
    suspend fun callCreatePaymentIntent(
        restaurant_id: String,
        customer_id: String,
        stripe_token_id: String,
        stripe_customer_id: String,
        service_type: String,
        amount: String
    ): Response<PaymentIntentResponce>

    /**
     * Order fields arrive only through the caller's map, so the caller alone sets every key name
     * and value.
     */
    suspend fun callPlaceOrder(params: HashMap<String, String>): Response<PlaceOrderResponce>




    suspend fun callGetMiniOrders(
        customer_id: String,
        per_page: String,
        page: String,
    ): Response<MiniOrderResponce>



    /**
     * customer_id comes last here, after per_page and page, while callGetMiniOrders puts it first.
     * Positional calls must follow each order, or use named arguments.
     */
    suspend fun callGetLastOrderDetail(

        per_page: String,
        page: String,
        customer_id: String,
    ): Response<OrderHistoryResponce>


    /**
     * Takes no arguments, so the call itself names no customer or restaurant.
     */
    suspend fun deleteAllCart(): Response<JSONObject>


    /**
     * The amount is a String, as are purpose and the transation fields, so formatting the number
     * is left to the caller.
     */
    suspend fun callAddFund(
        customer_id: String,
        purpose: String,
        transation_type: String,
        transation_detail: String,
        amount: String
    ): Response<JSONObject>



    suspend fun callGetWalletHistory(
        customer_id: String,
        nopaginate: String,
    ): Response<ArrayList<WalletHistory>>


    suspend fun callGetRewards(
    ): Response<Rewards>

    suspend fun callGetReferrals(): Response<Referral>

    suspend fun callGetReferralsHistory(
        nopaginate: String
    ): Response<ArrayList<ReferredList>>

    /**
     * Takes restaurantId plus nopaginate and returns a plain list of Review.
     */
    suspend fun callGetReviews(
        restaurantId: String,
        nopaginate: String
    ): Response<ArrayList<Review>>


    /**
     * status defaults to "pending". Kotlin overrides inherit that default and may not declare
     * their own, so any call that omits status passes "pending".
     */
    suspend fun updateBooking(
        booking_id: String,
        cardId: String,
        txnId: String,
        bookingAmount: String,
        customer_id:String,
        restaurant_id: String,
        customer_name:String,
        guest_count:String,
        booking_email: String,
        booking_phone: String,
        booking_instruction: String,
        booking_date: String,
        booking_time: String,
        status: String="pending"
    ): Response<Reservation>

    /**
     * resid is taken when saving, but callUpdateAddressApi does not take it; that method takes
     * addressId first instead.
     */
    suspend fun callSaveAddressApi(
        address: String,
        customer_id: String,
        flat_no: String,
        title: String,
        zipcode: String,
        lat: String,
        longitude: String,
        resid: String
    ): Response<Address>

    suspend fun callUpdateAddressApi(
        addressId: String,
        address: String,
        customer_id: String,
        flat_no: String,
        title: String,
        zipcode: String,
        lat: String,
        longitude: String
    ): Response<Address>

    /**
     * Deletes by id alone and returns an Address.
     */
    suspend fun callDeleteAddressApi(addressId: String): Response<Address>

    /**
     * Takes the same arguments and returns the same List<Address> as callGetCheckOutAddressApi.
     */
    suspend fun callFetchAddressApi(
        restaurantId: String,
        customerId:String

    ):
            Response<List<Address>>

    suspend fun callFetchAddressDetail(
        address_id: String,
        restaurantId: String,
        customerId: String
    ): Response<Address>


    ///////////////// CHAT Module////////////////
    suspend fun callGetAllChatCount(
        customer_id: String,
        resturant_id: String
    ): Response<JSONObject>


    ///////////// Cards module//////////////
    suspend fun callSaveCards(params: HashMap<String, String>): Response<JSONObject>

    /**
     * Takes nopaginate and returns an ArrayList, while callFetchCardApi takes only customer_id and
     * returns a List.
     */
    suspend fun callGetCards(customer_id: String, nopaginate: String): Response<ArrayList<SavedCard>>

    suspend fun callFetchCardApi(customer_id: String): Response<List<SavedCard>>

    /**
     * Returns a SavedCard, whereas callDeleteCard, also keyed by a card id, returns a raw
     * JSONObject.
     */
    suspend fun callDeleteCardApi(cardId: String): Response<SavedCard>

    /**
     * Only nopaginate is passed; no customer id is an argument here.
     */
    suspend fun callGetCartItems(

        nopaginate: String


    ):
            Response<ArrayList<FetchCartItems>>



    /**
     * rating is an Int, the only non-String scalar argument in the interface; every other field
     * here is a String.
     */
    suspend fun callSendRatings(
        order_id: String,
        restaurant_id: String,
        customer_id: String,
        order_type: String,
        rating: Int,
        message: String,
        responce: String
    ): Response<JSONObject>

    suspend fun callsendFeedback(
        customer_id: String,
        subject: String,
        message: String
    ): Response<JSONObject>


    suspend fun callGetAllOffers(
        restaurant_id: String,
    ): Response<AllOffers>

    suspend fun callFetchTimeSlotApi(
        restaurantId: String,
        today: String
    ): Response<TimeSlots>


    /**
     * All four inputs are Strings, the date included, and the result is a RestaurantVoucher.
     */
    suspend fun callApplyPromoCode(
        voucherCode: String,
        resturant_id: String,
        order_type: String,
        delivery_date: String
    ): Response<RestaurantVoucher>


    /**
     * Keyed by orderId, and returns the same FetchCartItems list type as callGetCartItems.
     */
    suspend fun callReOrderGetCartItems(
        orderId: String


    ):
            Response<ArrayList<FetchCartItems>>

    /**
     * Unlike the other map-based calls, params itself may be null.
     */
    suspend fun callOfferCheck(params: HashMap<String, String>?): Response<OfferCheckOrder>

    suspend fun callOrderDetails(
        orderId:String,
    ):
            Response<OrderDetail>


    suspend fun callGetCheckOutAddressApi(
        restaurant_id: String,
        customer_id: String

    ):
            Response<List<Address>>


    /**
     * menu_image is a nullable array whose elements may also be null, while logo is a required
     * part. Every text field is a RequestBody.
     */
    suspend fun callBecomePartnerApi(

        menu_image: Array<MultipartBody.Part?>?,
        logo: MultipartBody.Part,
        restaurant_name:  RequestBody,
        restaurant_address:RequestBody,
        restaurant_city: RequestBody,
        restaurant_postcode: RequestBody,
        first_name: RequestBody,
        surname: RequestBody,
        email: RequestBody,
        phone: RequestBody,
        restaurant_cuisine: RequestBody,
        no_of_location: RequestBody,
        deliver: RequestBody,
        company_type: RequestBody,
        payment: RequestBody,
        company_name: RequestBody,
        company_first_address: RequestBody,
        company_city: RequestBody,
        company_postcode: RequestBody

    ): Response<User>



    suspend fun callGetCheckoutList(

        restaurant_id:String,
        order_type:String
    ): Response<ArrayList<DefaultInstructions>>



    suspend fun callGetHome(
        postcode: String,
        customer_id: String
    ): Response<SearchResult>


    suspend fun callDeleteCard(
        cardId: String
    ): Response<JSONObject>

}
