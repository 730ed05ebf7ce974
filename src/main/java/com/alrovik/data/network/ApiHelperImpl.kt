/*
 * Maps the app's ApiHelper contract onto the injected ApiService, whose calls return retrofit2
 * Response objects. Callers depend on ApiHelper instead of the service. Nearly every override is a
 * one-line suspend delegation: it forwards its arguments and returns the service's Response
 * untouched, with no caching, retries or error mapping. Two methods do more. callCancelBooking
 * flattens a Reservation into string fields, and callSaveAddressApi picks between creating and
 * editing an address by whether resid is empty. Several methods rename on the way through or pass
 * defaulted service parameters by name, so the service's signatures decide what each call sends.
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
import com.alrovik.ui.utils.toNonNullString

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Response

/**
 * The only state is the injected apiService. No method here catches exceptions or inspects the
 * Response, so whatever the service returns or throws reaches the caller's coroutine unchanged.
 * Callers judge success themselves, for example through Response.isSuccessful, and read the body
 * from there.
 */
class ApiHelperImpl @Inject constructor(private val apiService: ApiService) : ApiHelper {
    override suspend fun callLoginApi(userName: String, password: String): Response<User> =
        apiService.callLoginApi(userName, password)

    override suspend fun callDeleteUserApi(user_id: String): Response<User> =
        apiService.callDeleteUserApi(user_id)

    /**
     * Both this and getStripeSiteSetting below yield SiteSettings, but each calls its own service
     * method, so the two responses come from separate requests.
     */
    override suspend fun callSiteSettingAPi(): Response<SiteSettings> =
        apiService.callSiteSettingAPi()

    override suspend fun getStripeSiteSetting(): Response<SiteSettings> =
        apiService.getStripeSiteSetting()

    /**
     * The interface name callUpdateToken maps onto the service's callUpdateFCMToken, with id first
     * and device_id second.
     */
    override suspend fun callUpdateToken(id: String, device_id: String): Response<User> =
        apiService.callUpdateFCMToken(id, device_id)


    /**
     * The seven signup fields are forwarded positionally. Since all are Strings, a swapped pair
     * would still compile, so this order must track the service declaration exactly.
     */
    override suspend fun performUserSignup(
        email: String,
        password: String,
        firstname: String,
        lastname: String,
        phonenumber: String,
        refferedby: String,
        deviceid: String
    ): Response<User> =
        apiService.performUserSignup(
            email,
            password,
            firstname,
            lastname,
            phonenumber,
            refferedby,
            deviceid
        )

    override suspend fun callGetReferrals(): Response<Referral> =
        apiService.callGetReferrals()

    override suspend fun callGetRewards(): Response<Rewards> =
        apiService.callGetRewards()

    /**
     * Sends only the phone number. verifyOtp below takes the same number plus the code and an
     * optional device id.
     */
    override suspend fun sendOtp(phoneNumber: String): Response<User> =
        apiService.sendOtp(phoneNumber)

    // The third service parameter keeps its default value
    override suspend fun verifyOtp(
        phoneNumber: String,
        otp: String,
        deviceid: String?
    ): Response<User> =
        apiService.verifyOtp(phoneNumber, otp, deviceId = deviceid)

    /**
     * last_name is the only nullable argument and goes through as null when absent. The other four
     * Strings keep their declared order.
     */
    override suspend fun performSocialLogin(
        first_name: String,
        last_name: String?,
        username: String,
        device_id: String,
        social_id: String
    ): Response<User> =
        apiService.performSocialLogin(first_name, last_name, username, device_id, social_id)

    /**
     * Delegates to the service's callGetProfile. callProfileDetailApi further down also returns a
     * User but through a different service method.
     */
    override suspend fun callGetUserProfile(): Response<User> =
        apiService.callGetProfile()

    override suspend fun callForgotPassword(username: String): Response<User> =
        apiService.callForgotPassword(username)

    /**
     * callSearchPostCodeApi further down reaches a different service method with the same Postcode
     * result type. Renaming either one needs care not to merge them.
     */
    override suspend fun callSearchPostcode(postcode: String): Response<Postcode> =
        apiService.callSearchPostcode(postcode)

    /**
     * The postcode goes before customer_id, and both strings are forwarded as given.
     */
    override suspend fun callGetHome(postcode: String, customer_id: String): Response<SearchResult> =
        apiService.callGetHome(postcode,customer_id)

    /**
     * Returns Response<SearchResult> instead of a user type, matching what the service declares
     * for this removal call.
     */
    override suspend fun callProfileRemoveApi(userId: String): Response<SearchResult> =
        apiService.callProfileRemoveApi(userId)

    override suspend fun callProfileDetailApi(): Response<User> =
        apiService.callProfileDetailApi()

    /**
     * The two image parts may be null, user_id is a plain String, and the remaining sixteen fields
     * are RequestBody parts. All nineteen are forwarded in the same order, so adding a field means
     * changing ApiHelper, this override and the service together.
     */
    override suspend fun callUpdateProfileApi(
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
    ): Response<User> =
        apiService.callUpdateProfileApi(
            image,
            cover_image,
            user_id,
            id,
            first_name,
            last_name,
            phone_number,
            username,
            wallet_amount,
            device_type,
            device_id,
            order_place,
            order_accept,
            order_reject,
            order_delivered,
            book_table,
            important_update,
            email_verify,
            phone_verify
        )


    /**
     * is_favourite is a String flag, not a Boolean. The body is typed as JSONObject, so callers
     * read its fields themselves.
     */
    override suspend fun favouriteRestaurants(
        restaurant_id: String, customer_id: String, is_favourite: String
    ): Response<JSONObject> =
        apiService.favouriteRestaurants(restaurant_id, customer_id, is_favourite)

    /**
     * Delegates to the service's callGetLastOrders with paging first: per_page, page, then
     * customer_id. callFetchUpcomingOrder instead puts customer_id first.
     */
    override suspend fun callGetLastOrderDetail(
        per_page: String, page: String, customer_id: String
    ): Response<OrderHistoryResponce> =
        apiService.callGetLastOrders(per_page, page, customer_id)

    /**
     * Takes no arguments, so which cart is cleared is settled by the service call alone.
     */
    override suspend fun deleteAllCart(): Response<JSONObject> =
        apiService.deleteAllCart()

    /**
     * This is one of two callRestaurantDetails overloads. This four-argument form sends latitude
     * and longitude, and the three-argument form further down sends a postcode. With all
     * parameters Strings, Kotlin picks the overload by argument count alone.
     */
    override suspend fun callRestaurantDetails(
        restaurant_id: String,
        customer_id: String,
        latitude: String,
        longitude: String
    ): Response<Restaurant> =
        apiService.callRestaurantDetails(restaurant_id, customer_id, latitude, longitude)

    /**
     * Forwards to the singular callGetAllOffer on the service.
     */
    override suspend fun callGetAllOffers(restaurant_id: String): Response<AllOffers> =
        apiService.callGetAllOffer(restaurant_id)

    /**
     * Ordering time slots come from callGetTimeSlot, while booking slots use
     * callGetBookingTimeSlots below. Both return TimeSlotResponce, whereas callFetchTimeSlotApi
     * returns TimeSlots.
     */
    override suspend fun callGetTimeSlots(resturant_id: String, date: String): Response<TimeSlotResponce> =
        apiService.callGetTimeSlot(resturant_id, date)

    /**
     * nopaginate is a String flag forwarded unchanged, and the result is a bare list of reviews.
     */
    override suspend fun callGetReviews(
        restaurantId: String,
        nopaginate: String
    ): Response<ArrayList<Review>> =
        apiService.callGetReviews(restaurantId, nopaginate)

    /**
     * Four Strings in the order prefilled, restaurantsId, nopaginate, orderType. Swapping any of
     * them still compiles, so keep this order aligned with the service.
     */
    override suspend fun callRestaurantMenuDetails(
        prefilled: String, restaurantsId: String, nopaginate: String, orderType: String
    ): Response<ArrayList<MenuItem>> =
        apiService.callRestaurantMenuDetails(prefilled, restaurantsId, nopaginate, orderType)

    override suspend fun callMenuItemDetails(menuItemId: String): Response<Menu> =
        apiService.callGetMenuItemDetails(menuItemId)

    override suspend fun callGetBookingTimeSlots(
        resturant_id: String,
        date: String
    ): Response<TimeSlotResponce> =
        apiService.callGetBookingTimeSlot(resturant_id, date)

    /**
     * Twelve positional Strings make up the booking request. callBookTableApi below instead sends
     * a whole Reservation to a service overload with the same callBookTable name.
     */
    override suspend fun callBookTable(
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
    ): Response<Reservation> =
        apiService.callBookTable(
            customer_id,
            restaurant_id,
            booking_id,
            customer_name,
            guest_count,
            booking_email,
            booking_phone,
            booking_instruction,
            booking_date,
            booking_time,
            type,
            status
        )

    // The other defaulted service parameter keeps its default value
    override suspend fun updateBooking(
        booking_id: String,
        cardId: String,
        txnId: String,
        bookingAmount: String,
        customer_id: String,
        restaurant_id: String,
        customer_name: String,
        guest_count: String,
        booking_email: String,
        booking_phone: String,
        booking_instruction: String,
        booking_date: String,
        booking_time: String,
        status: String
    ): Response<Reservation> =
        apiService.updateBooking(
            booking_id,
            cardId,
            txnId,
            bookingAmount,
            customer_id,
            restaurant_id,
            customer_name,
            guest_count,
            booking_email,
            booking_phone,
            booking_instruction,
            booking_date,
            booking_time,
            status = status
        )

    /**
     * carts is a single String forwarded as-is, so turning cart contents into that text happens
     * before this call. The response lists UploadCartItems.
     */
    override suspend fun callUpdateCartOnline(
        customer_id: String,
        carts: String
    ): Response<ArrayList<UploadCartItems>> =
        apiService.callUpdateCartOnline(customer_id, carts)

    /**
     * In this three-argument overload a postcode replaces the coordinates. The postcode comes
     * second and customer_id third, unlike the coordinate form, where customer_id is second.
     */
    override suspend fun callRestaurantDetails(
        restaurant_id: String, postcode: String, customer_id: String
    ): Response<Restaurant> =
        apiService.callRestaurantDetails(restaurant_id, postcode, customer_id)

    override suspend fun callGetCheckoutList(
        restaurant_id: String,
        order_type: String
    ): Response<ArrayList<DefaultInstructions>> =
        apiService.callGetCheckoutList(restaurant_id, order_type)

    /**
     * The map is nullable and is passed straight through. Nothing here copies it or adds keys, so
     * the caller builds the whole request.
     */
    override suspend fun callOfferCheck(params: HashMap<String, String>?): Response<OfferCheckOrder> =
        apiService.callOfferCheck(params)

    /**
     * voucherCode comes first, then restaurant, order type and delivery date, all as Strings.
     */
    override suspend fun callApplyPromoCode(
        voucherCode: String, resturant_id: String, order_type: String, delivery_date: String
    ): Response<RestaurantVoucher> =
        apiService.callApplyPromoCode(voucherCode, resturant_id, order_type, delivery_date)

    /**
     * current_Password may be null and is forwarded as null. userId and the new password are
     * always sent.
     */
    override suspend fun callChangePassword(
        userId: String,
        password: String,
        current_Password: String?
    ): Response<User> =
        apiService.callChangePassword(userId, password, current_Password)

    // The first service parameter keeps its default value
    override suspend fun callSendOtp(verify_type: String): Response<JSONObject> =
        apiService.callSendOtp(verify_type = verify_type)

    /**
     * Sends plain Strings, unlike the multipart callUpdateProfileApi, and returns UserDetails
     * instead of User. Only phone_verify may be null.
     */
    override suspend fun callUpdateProfile(
        id: String,
        first_name: String,
        last_name: String,
        username: String,
        phone_number: String,
        phone_verify: String?
    ): Response<UserDetails> =
        apiService.callUpdateProfile(id, first_name, last_name, username, phone_number, phone_verify)

    override suspend fun callVerifyOtp(
        id: String,
        type: String,
        otp: String
    ): Response<JSONObject> =
        apiService.callVerifyOtp(id, type, otp)

    /**
     * Lists favourites for a customer id, while callFavouriteActionRestaurantsApi below acts on
     * one restaurant and returns a single FavouriteRestaurant.
     */
    override suspend fun callFavouriteRestaurantsApi(id: String): Response<List<FavouriteRestaurant>> =
        apiService.callFavouriteRestaurantsApi(id)

    /**
     * Unlike favouriteRestaurants above, no explicit flag is sent, only the two ids, so which
     * action happens depends on the service.
     */
    override suspend fun callFavouriteActionRestaurantsApi(
        id: String,
        restaurantId: String
    ): Response<FavouriteRestaurant> =
        apiService.callFavouriteActionRestaurantsApi(id, restaurantId)

    /**
     * Puts customer_id first, then the status filter, then paging, the reverse of
     * callGetLastOrderDetail's paging-first order.
     */
    override suspend fun callFetchUpcomingOrder(
        customer_id: String,
        upcoming_status: String,
        per_page: String,
        page: String
    ): Response<OrderHistoryResponce> =
        apiService.callFetchUpcomingOrders(customer_id, upcoming_status, per_page, page)

    /**
     * Delegates to the service's callOnlineGetCartItems keyed by orderId, so the result is a list
     * of cart items built from that order.
     */
    override suspend fun callReOrderGetCartItems(orderId: String): Response<ArrayList<FetchCartItems>> =
        apiService.callOnlineGetCartItems(orderId)

    /**
     * Mirrors callFetchUpcomingOrder with previous_status in place of upcoming_status. The
     * argument order is the same.
     */
    override suspend fun callFetchPreviousOrder(
        customer_id: String,
        previous_status: String,
        per_page: String,
        page: String
    ): Response<OrderHistoryResponce> =
        apiService.callFetchPreviousOrders(customer_id, previous_status, per_page, page)

    override suspend fun callOrderDetails(orderId: String): Response<OrderDetail> =
        apiService.callFetchOrderDetails(orderId)

    /**
     * rating is the only Int. The other six values are Strings, all forwarded in declared order.
     */
    override suspend fun callSendRatings(
        order_id: String,
        restaurant_id: String,
        customer_id: String,
        order_type: String,
        rating: Int,
        message: String,
        responce: String
    ): Response<JSONObject> =
        apiService.callSendRatings(
            order_id,
            restaurant_id,
            customer_id,
            order_type,
            rating,
            message,
            responce
        )

    /**
     * This is the booking counterpart of the order history calls. It keeps the customer-first
     * argument order and returns ReservationResponse.
     */
    override suspend fun callFetchPreviousBooking(
        customer_id: String,
        previous_status: String,
        per_page: String,
        page: String
    ): Response<ReservationResponse> =
        apiService.callFetchPreviousBooking(customer_id, previous_status, per_page, page)

    /**
     * Same shape as callFetchPreviousBooking, with a status filter that selects upcoming bookings.
     */
    override suspend fun callFetchUpcomingBooking(
        customer_id: String,
        status: String,
        per_page: String,
        page: String
    ): Response<ReservationResponse> =
        apiService.callFetchUpcomingBooking(customer_id, status, per_page, page)

    /**
     * Flattens the Reservation into separate fields in the order the service expects. The
     * reservation's id goes first, then the customerId argument, then restaurant_id and the
     * booking details, with reason passed by name. Most fields pass through toNonNullString(), and
     * restaurant_id through toString(). Adding or renaming a Reservation field needs this mapping
     * updated by hand.
     */
    override suspend fun callCancelBooking(
        reservation: Reservation,
        customerId: String,
        reason: String
    ): Response<Reservation> =
        apiService.callCancelBooking(
            reservation.id.toNonNullString(),
            customerId,
            reservation.restaurant_id.toString(),
            reservation.booking_id.toNonNullString(),
            reservation.customer_name.toNonNullString(),
            reservation.guest_count.toNonNullString(),
            reservation.booking_email.toNonNullString(),
            reservation.booking_phone.toNonNullString(),
            reservation.booking_instruction.toNonNullString(),
            reservation.booking_date.toNonNullString(),
            reservation.booking_time.toNonNullString(),
            reason = reason.toNonNullString()
        )

    /**
     * Sends the whole Reservation object to the service's callBookTable overload, instead of the
     * field-by-field callBookTable above.
     */
    override suspend fun callBookTableApi(reservation: Reservation): Response<Reservation> =
        apiService.callBookTable(reservation)

    /**
     * Returns TimeSlots from its own service method, separate from the TimeSlotResponce calls
     * above. today is forwarded as given.
     */
    override suspend fun callFetchTimeSlotApi(restaurantId: String, today: String): Response<TimeSlots> =
        apiService.callFetchTimeSlotApi(restaurantId, today)

    /**
     * restaurantId precedes customerId here, and callFetchAddressDetail below adds address_id in
     * front of the same pair.
     */
    override suspend fun callFetchAddressApi(restaurantId: String, customerId: String): Response<List<Address>> =
        apiService.callFetchAddressApi(restaurantId, customerId)

    override suspend fun callFetchAddressDetail(
        address_id: String,
        restaurantId: String,
        customerId: String
    ): Response<Address> =
        apiService.callFetchAddressDetail(address_id, restaurantId, customerId)

    /**
     * Chooses create or edit from resid. When resid after toNonNullString() equals an empty
     * string, the seven address fields go to callSaveAddressApi. Otherwise the same seven plus
     * resid go to callEditAddressApi. For example, resid "" sends a create request, and resid "15"
     * sends an edit carrying 15 as its last argument.
     */
    override suspend fun callSaveAddressApi(
        address: String,
        customer_id: String,
        flat_no: String,
        title: String,
        zipcode: String,
        lat: String,
        longitude: String,
        resid: String
    ): Response<Address> {
        if (resid.toNonNullString() == "")
            // The create path sends no identifier, and the edit branch below differs only by
            // appending resid last.
            return apiService.callSaveAddressApi(
                address,
                customer_id,
                flat_no,
                title,
                zipcode,
                lat,
                longitude
            )
        else
            return apiService.callEditAddressApi(
                address,
                customer_id,
                flat_no,
                title,
                zipcode,
                lat,
                longitude,
                resid
            )
    }

    override suspend fun callSearchPostCodeApi(postcode: String): Response<Postcode> =
        apiService.callSearchPostCodeApi(postcode)

    /**
     * Unlike the edit branch of callSaveAddressApi, the address id goes first here, and the call
     * always targets an update.
     */
    override suspend fun callUpdateAddressApi(
        addressId: String,
        address: String,
        customer_id: String,
        flat_no: String,
        title: String,
        zipcode: String,
        lat: String,
        longitude: String
    ): Response<Address> =
        apiService.callUpdateAddressApi(
            addressId,
            address,
            customer_id,
            flat_no,
            title,
            zipcode,
            lat,
            longitude
        )

    /**
     * Arguments reach the service as customer_id then restaurant_id, the reverse of this method's
     * own parameter order. Keep that crossing if either signature changes.
     */
    override suspend fun callGetCheckOutAddressApi(
        restaurant_id: String,
        customer_id: String
    ): Response<List<Address>> =
        apiService.callGetCheckOutAddressApi(customer_id, restaurant_id)

    /**
     * Returns the deleted or affected Address typed, instead of a raw JSON body.
     */
    override suspend fun callDeleteAddressApi(addressId: String): Response<Address> =
        apiService.callDeleteAddressApi(addressId)

    override suspend fun callFetchCardApi(customer_id: String): Response<List<SavedCard>> =
        apiService.callFetchCardApi(customer_id)

    /**
     * There are two card deletion calls. This one returns a SavedCard, while callDeleteCard below
     * returns a raw JSONObject from the service's plural callDeleteCards.
     */
    override suspend fun callDeleteCardApi(cardId: String): Response<SavedCard> =
        apiService.callDeleteCardApi(cardId)

    override suspend fun callDeleteCard(cardId: String): Response<JSONObject> =
        apiService.callDeleteCards(cardId)

    /**
     * Unlike callFetchCardApi, which returns List<SavedCard>, this takes a nopaginate flag and
     * returns an ArrayList.
     */
    override suspend fun callGetCards(customer_id: String, nopaginate: String): Response<ArrayList<SavedCard>> =
        apiService.callGetCards(customer_id, nopaginate)

    /**
     * This map form of callCreatePaymentIntent returns a raw JSONObject. The six-String overload
     * below returns a typed PaymentIntentResponce instead.
     */
    override suspend fun callCreatePaymentIntent(params: HashMap<String, String>): Response<JSONObject> =
        apiService.callCreatePaymentIntent(params)

    /**
     * The plural name delegates to the service's singular callSaveCard, with the map forwarded
     * unchanged.
     */
    override suspend fun callSaveCards(params: HashMap<String, String>): Response<JSONObject> =
        apiService.callSaveCard(params)

    /**
     * Five Strings in order. amount is a String, so the caller does any number formatting.
     */
    override suspend fun callAddFund(
        customer_id: String,
        purpose: String,
        transation_type: String,
        transation_detail: String,
        amount: String
    ): Response<JSONObject> =
        apiService.callAddFund(customer_id, purpose, transation_type, transation_detail, amount)

    override suspend fun callGetWalletHistory(
        customer_id: String,
        nopaginate: String
    ): Response<ArrayList<WalletHistory>> =
        apiService.callGetWalletHistory(customer_id, nopaginate)

    /**
     * This overload is chosen by its six String arguments versus the single map above. Both share
     * the service method name but return different types.
     */
    override suspend fun callCreatePaymentIntent(
        restaurant_id: String,
        customer_id: String,
        stripe_token_id: String,
        stripe_customer_id: String,
        service_type: String,
        amount: String
    ): Response<PaymentIntentResponce> =
        apiService.callCreatePaymentIntent(
            restaurant_id,
            customer_id,
            stripe_token_id,
            stripe_customer_id,
            service_type,
            amount
        )

    /**
     * Takes the six payment-intent fields with orderId and bookingId appended last, in that order.
     */
    override suspend fun callCartCreatePaymentIntent(
        restaurant_id: String,
        customer_id: String,
        stripe_token_id: String,
        stripe_customer_id: String,
        service_type: String,
        amount: String,
        orderId: String,
        bookingId: String
    ): Response<PaymentIntentResponce> =
        apiService.callCartCreatePaymentIntent(
            restaurant_id,
            customer_id,
            stripe_token_id,
            stripe_customer_id,
            service_type,
            amount,
            orderId,
            bookingId
        )

    /**
     * The whole order travels in the params map, forwarded without keys being added or checked
     * here.
     */
    override suspend fun callPlaceOrder(params: HashMap<String, String>): Response<PlaceOrderResponce> =
        apiService.callPlaceOrder(params)

    override suspend fun callGetHelpCategories(): Response<ArrayList<FAQCategory>> =
        apiService.callGetHelpCategories()

    /**
     * customer_id goes before resturant_id, and the count comes back as a raw JSONObject.
     */
    override suspend fun callGetAllChatCount(customer_id: String, resturant_id: String): Response<JSONObject> =
        apiService.callGetAllChatCount(customer_id, resturant_id)

    /**
     * Seven notification flags follow id in a fixed order. bookStatus sits between bookTable and
     * importantUpdate, and callUpdateProfileApi does not send that field.
     */
    override suspend fun callUpdateNotificationSetting(
        id: String,
        orderPlace: String,
        orderAccept: String,
        orderReject: String,
        orderDelivered: String,
        bookTable: String,
        bookStatus: String,
        importantUpdate: String
    ): Response<JSONObject> =
        apiService.callUpdateNotificationSetting(
            id,
            orderPlace,
            orderAccept,
            orderReject,
            orderDelivered,
            bookTable,
            bookStatus,
            importantUpdate
        )

    /**
     * The lower-case s in callsendFeedback exists only on this side. The method delegates to the
     * service's callSendFeedback.
     */
    override suspend fun callsendFeedback(
        customer_id: String,
        subject: String,
        message: String
    ): Response<JSONObject> =
        apiService.callSendFeedback(customer_id, subject, message)

    /**
     * This and callGetAllChat further down hit different service methods, but both take a map and
     * return ArrayList<Message>.
     */
    override suspend fun callGetAllMessages(params: HashMap<String, String>): Response<ArrayList<Message>> =
        apiService.callGetAllMessages(params)

    /**
     * Seven RequestBody text parts are followed by an attach part that is non-null, so a part must
     * always be supplied even though is_attach is a separate field.
     */
    override suspend fun callSendMessage(
        customer_id: RequestBody,
        order_id: RequestBody,
        restaurant_id: RequestBody,
        admin: RequestBody,
        message: RequestBody,
        is_attach: RequestBody,
        status: RequestBody,
        attach: MultipartBody.Part
    ): Response<Message> =
        apiService.callSendMessage(
            customer_id,
            order_id,
            restaurant_id,
            admin,
            message,
            is_attach,
            status,
            attach
        )

    override suspend fun callGetAllChat(params: HashMap<String, String>): Response<ArrayList<Message>> =
        apiService.callGetAllChat(params)

    /**
     * page goes before id, and the result is a list of ChatMainQuestion.
     */
    override suspend fun callGetGenralQuestion(
        page: String,
        id: String
    ): Response<ArrayList<ChatMainQuestion>> =
        apiService.callGetGenralQuestion(page, id)

    /**
     * Works like callSendMessage but is keyed by user_id, with no order or restaurant parts.
     * attach is again required.
     */
    override suspend fun callSendMessageToAlrovik(
        user_id: RequestBody,
        admin: RequestBody,
        message: RequestBody,
        is_attach: RequestBody,
        status: RequestBody,
        attach: MultipartBody.Part
    ): Response<Message> =
        apiService.callSendMessageToAlrovik(user_id, admin, message, is_attach, status, attach)

    override suspend fun callGetMiniOrders(
        customer_id: String,
        per_page: String,
        page: String
    ): Response<MiniOrderResponce> =
        apiService.callGetMiniOrders(customer_id, per_page, page)

    /**
     * Returns the same ChatMainQuestion list type as callGetGenralQuestion, but paging here is
     * turned off by nopaginate instead of a page number.
     */
    override suspend fun callGetOrderQuestionMessages(
        id: String,
        nopaginate: String
    ): Response<ArrayList<ChatMainQuestion>> =
        apiService.callGetOrderQuestionMessages(id, nopaginate)

    /**
     * Delegates to the service's callGetOrdersRestaurant with restaurant_group first.
     */
    override suspend fun callGetOrderRestaurants(
        restaurant_group: String,
        customer_id: String,
        nopaginate: String
    ): Response<ArrayList<RestaurantChatMessage>> =
        apiService.callGetOrdersRestaurant(restaurant_group, customer_id, nopaginate)

    override suspend fun callFetchCuisineApi(): Response<List<Cuisine>> =
        apiService.callFetchCuisineApi()

    /**
     * menu_image is a nullable array of nullable parts, while logo is required. The seventeen text
     * fields follow in the service's order, so all nineteen arguments must stay aligned.
     */
    override suspend fun callBecomePartnerApi(
        menu_image: Array<MultipartBody.Part?>?,
        logo: MultipartBody.Part,
        restaurant_name: RequestBody,
        restaurant_address: RequestBody,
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
    ): Response<User> =
        apiService.callBecomePartnerApi(
            menu_image,
            logo,
            restaurant_name,
            restaurant_address,
            restaurant_city,
            restaurant_postcode,
            first_name,
            surname,
            email,
            phone,
            restaurant_cuisine,
            no_of_location,
            deliver,
            company_type,
            payment,
            company_name,
            company_first_address,
            company_city,
            company_postcode
        )

    override suspend fun callFetchReservation(reservationId: String): Response<Reservation> =
        apiService.callFetchReservation(reservationId)

    /**
     * Unlike callReOrderGetCartItems, this takes no order id, only a nopaginate flag.
     */
    override suspend fun callGetCartItems(nopaginate: String): Response<ArrayList<FetchCartItems>> =
        apiService.callGetCartItems(nopaginate)

    /**
     * Returns a list of ReferredList history entries, separate from the single Referral that
     * callGetReferrals yields.
     */
    override suspend fun callGetReferralsHistory(nopaginate: String): Response<ArrayList<ReferredList>> =
        apiService.callGetReferralsHistory(nopaginate)

    // The first service parameter keeps its default value
    override suspend fun callVerifyEmailPhoneOtpApi(
        verify_type: String,
        verify_value: String,
        otp: String,
        email_otp: String
    ): Response<User> =
        apiService.callVerifyEmailPhoneOtpApi(
            verify_type = verify_type,
            verify_field = verify_value,
            otp = otp,
            email_otp = email_otp
        )


}
