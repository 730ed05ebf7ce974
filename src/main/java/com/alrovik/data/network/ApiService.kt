/*
 * Declares the app's HTTP contract as a Retrofit interface: each suspend method maps one call to a
 * relative path under alrovik/ or api/, and Retrofit builds the request from the annotations
 * against the base URL of the Retrofit instance that creates it. Data flows in through method
 * parameters, goes out as form fields, query values, path segments, multipart parts or a
 * serialized body, and returns as a Response wrapping the status and the parsed model. Several
 * endpoints are reached by more than one method, which differ in which fields they send or which
 * type they parse the reply into. Shared state is read in only two places: callSendOtp and
 * callVerifyEmailPhoneOtpApi take their default user id from Application.myPreferences.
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
import com.alrovik.ui.base.Application

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    /*
    *Search
    *
    * */
    @GET("alrovik/site-settings/1/all")
    suspend fun callSiteSettingAPi(): Response<SiteSettings>

    /**
     * Both values travel in the form body, not the URL, and the reply is parsed as a SearchResult.
     */
    @FormUrlEncoded
    @POST("alrovik/restaurants/nearby")
    suspend fun callGetHome(
        @Field("postcode") postcode: String,
        @Field("customer_id") customer_id: String
    ): Response<SearchResult>

    /**
     * The postcode is percent-encoded into the path, so a space in it becomes %20 rather than
     * breaking the path apart.
     */
    @GET("api/postcodes/find/{postcode}")
    suspend fun callSearchPostCodeApi(
        @Path("postcode") postcode: String
    ): Response<Postcode>

    /**
     * Builds the same request as callSearchPostCodeApi and parses the same Postcode type.
     */
    @GET("api/postcodes/find/{postcode}")
    suspend fun callSearchPostcode(
        @Path("postcode") postcode: String
    ): Response<Postcode>

    /**
     * Kotlin tells this overload from the next one by argument count: four strings here, three
     * there. Query values are appended in declared order, giving
     * ?customer_id=..&latitude=..&longitude=...
     */
    @GET("alrovik/restaurants/{restaurant_id}")
    suspend fun callRestaurantDetails(
        @Path("restaurant_id") restaurant_id: String,
        @Query("customer_id") customer_id: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String
    ): Response<Restaurant>

    /**
     * Same path as the coordinate overload, but the restaurant is looked up with a postcode
     * instead of latitude and longitude.
     */
    @GET("alrovik/restaurants/{restaurant_id}")
    suspend fun callRestaurantDetails(
        @Path("restaurant_id") restaurant_id: String,
        @Query("postcode") postcode: String,
        @Query("customer_id") customer_id: String
    ): Response<Restaurant>

    /**
     * Kotlin defaults are filled in at the call site, so Retrofit always receives concrete
     * strings; a call passing only the customer id sends restaurant_id= as an empty field and
     * is_favourite=0. Posts to the same endpoint as favouriteRestaurants but parses a
     * FavouriteRestaurant.
     */
    @FormUrlEncoded
    @POST("alrovik/favourite-restaurants/")
    suspend fun callFavouriteActionRestaurantsApi(
        @Field("customer_id") id: String,
        @Field("restaurant_id") restaurantId: String = "",
        @Field("is_favourite") is_favourite: String = "0"
    ): Response<FavouriteRestaurant>

    /**
     * The defaults request the whole unpaginated list of favourites only, as
     * nopaginate=1&is_favourite=1, which is why the result is a plain List.
     */
    @GET("alrovik/favourite-restaurants")
    suspend fun callFavouriteRestaurantsApi(
        @Query("customer_id") id: String,
        @Query("nopaginate") noPaginate: String = "1",
        @Query("is_favourite") is_favourite: String = "1"
    ): Response<List<FavouriteRestaurant>>

    /*
    *Profile
    * */
    @FormUrlEncoded
    @POST("alrovik/users/signup/")
    suspend fun performUserSignup(
        @Field("username") email: String,
        @Field("password") password: String,
        @Field("first_name") first_name: String,
        @Field("last_name") last_name: String,
        @Field("phone_number") phone_number: String,
        @Field("referred_by") referred_by: String,
        @Field("device_id") device_id: String
    ): Response<User>

    /**
     * Posts to the signup path with social_id and no password. last_name is nullable; when it is
     * null the field is left out entirely rather than sent empty.
     */
    @FormUrlEncoded
    @POST("alrovik/users/signup/")
    suspend fun performSocialLogin(
        @Field("first_name") first_name: String,
        @Field("last_name") last_name: String?,
        @Field("username") username: String,
        @Field("device_id") device_id: String,
        @Field("social_id") social_id: String
    ): Response<User>

    /**
     * The userId default is evaluated on each call that omits it, so it always reflects the user
     * currently stored in Application.myPreferences; with no stored id it falls back to an empty
     * string.
     */
    @FormUrlEncoded
    @POST("alrovik/users/{userId}/send-otp-both")
    suspend fun callSendOtp(
        @Path("userId") userId: String = if (Application.myPreferences?.loggedInUser?.id != null) {
            // The non-null assertion relies on the check just above; toString turns the stored id
            // into path text, so an id of 42 becomes the segment 42.
            Application.myPreferences?.loggedInUser?.id!!.toString()
        } else "",
        @Field("verify_type") verify_type: String
    ): Response<JSONObject>

    /**
     * Uses the same userId default as callSendOtp and sends both otp and email_otp together with
     * verify_type and verify_field, returning the updated User.
     */
    @FormUrlEncoded
    @POST("alrovik/users/{userId}/verify-otp-both")
    suspend fun callVerifyEmailPhoneOtpApi(
        @Path("userId") userId: String = if (Application.myPreferences?.loggedInUser?.id != null) {
            Application.myPreferences?.loggedInUser?.id!!.toString()
        } else "",
        @Field("verify_type") verify_type: String,
        @Field("verify_field") verify_field: String,
        @Field("otp") otp: String,
        @Field("email_otp") email_otp: String
    ): Response<User>

    /**
     * Unlike callVerifyEmailPhoneOtpApi, the id has no default and must always be supplied by the
     * caller.
     */
    @FormUrlEncoded
    @POST("alrovik/users/{id}/verify-otp")
    suspend fun callVerifyOtp(
        @Path("id") id: String,
        @Field("type") type: String,
        @Field("otp") otp: String
    ): Response<JSONObject>

    /**
     * Takes the same arguments as callVerifyOtp but posts them to the email-verify-otp path.
     */
    @FormUrlEncoded
    @POST("alrovik/users/{id}/email-verify-otp")
    suspend fun callVerifyEmailOtp(
        @Path("id") id: String,
        @Field("type") type: String,
        @Field("otp") otp: String
    ): Response<JSONObject>

    /**
     * Three methods share the login path and are told apart by login_type; this one defaults it to
     * password and sends the username and password.
     */
    @FormUrlEncoded
    @POST("alrovik/users/login/")
    suspend fun callLoginApi(
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("login_type") loginType: String = "password"
    ): Response<User>

    /**
     * First step of phone login: sends phone_number with login_type=otp and no code; verifyOtp
     * carries the received code in the second step.
     */
    @FormUrlEncoded
    @POST("alrovik/users/login/")
    suspend fun sendOtp(
        @Field("phone_number") phoneNumber: String,
        @Field("login_type") loginType: String = "otp"
    ): Response<User>

    /**
     * deviceId follows the defaulted loginType, so callers pass it by name or supply loginType as
     * well; when deviceId is null the form carries only phone_number, otp and login_type.
     */
    @FormUrlEncoded
    @POST("alrovik/users/login/")
    suspend fun verifyOtp(
        @Field("phone_number") phoneNumber: String,
        @Field("otp") otp: String,
        @Field("login_type") loginType: String = "otp",
        @Field("device_id") deviceId: String?
    ): Response<User>

    /**
     * A POST with no body parameters; only the user id in the path selects the target.
     */
    @POST("alrovik/users/{user_id}/remove-image")
    suspend fun callProfileRemoveApi(
        @Path("user_id") user_id: String
    ): Response<SearchResult>

    /**
     * The unnamed MultipartBody.Part arguments carry their own part names and file data, and a
     * null image or cover_image is skipped, so the profile can be updated without uploading either
     * file. Every other argument is a required RequestBody that becomes one named part.
     */
    @Multipart
    @POST("alrovik/users/{user_id}")
    suspend fun callUpdateProfileApi(
        @Part image: MultipartBody.Part?,
        @Part cover_image: MultipartBody.Part?,
        @Path("user_id") user_id: String,
        @Part("id") id: RequestBody,
        @Part("first_name") first_name: RequestBody,
        @Part("last_name") last_name: RequestBody,
        @Part("phone_number") phone_number: RequestBody,
        @Part("username") username: RequestBody,
        @Part("wallet_amount") wallet_amount: RequestBody,
        @Part("device_type") device_type: RequestBody,
        @Part("device_id") device_id: RequestBody,
        @Part("order_place") order_place: RequestBody,
        @Part("order_accept") order_accept: RequestBody,
        @Part("order_reject") order_reject: RequestBody,
        @Part("order_delivered") order_delivered: RequestBody,
        @Part("book_table") book_table: RequestBody,
        @Part("important_update") important_update: RequestBody,
        @Part("email_verify") email_verify: RequestBody,
        @Part("phone_verify") phone_verify: RequestBody
    ): Response<User>

    /**
     * Form-encoded alternative to the multipart update on the same users path; phone_verify is
     * omitted when null, and the reply is parsed as UserDetails instead of User.
     */
    @FormUrlEncoded
    @POST("alrovik/users/{id}")
    suspend fun callUpdateProfile(
        @Path("id") id: String,
        @Field("first_name") first_name: String,
        @Field("last_name") last_name: String,
        @Field("username") username: String,
        @Field("phone_number") phone_number: String,
        @Field("phone_verify") phone_verify: String?
    ): Response<UserDetails>

    /**
     * Issues an HTTP DELETE on the user path and parses the reply as a User.
     */
    @DELETE("alrovik/users/{user_id}")
    suspend fun callDeleteUserApi(
        @Path("user_id") user_id: String
    ): Response<User>

    /**
     * Takes no arguments, so nothing in the request built here names the user; callGetProfile
     * sends the identical request.
     */
    @GET("alrovik/users/me")
    suspend fun callProfileDetailApi(): Response<User>

    @GET("alrovik/users/me")
    suspend fun callGetProfile(): Response<User>

    /**
     * Sends only device_id to the user update path, so no other profile field appears in this
     * form.
     */
    @FormUrlEncoded
    @POST("alrovik/users/{id}")
    suspend fun callUpdateFCMToken(
        @Path("id") id: String,
        @Field("device_id") device_id: String
    ): Response<User>

    /**
     * All seven flags are sent as text form fields; book_status is included here, whereas the
     * multipart profile update has no such part.
     */
    @FormUrlEncoded
    @POST("alrovik/users/{id}")
    suspend fun callUpdateNotificationSetting(
        @Path("id") id: String,
        @Field("order_place") order_place: String,
        @Field("order_accept") order_accept: String,
        @Field("order_reject") order_reject: String,
        @Field("order_delivered") order_delivered: String,
        @Field("book_table") book_table: String,
        @Field("book_status") book_status: String,
        @Field("important_update") important_update: String
    ): Response<JSONObject>

    /**
     * The Kotlin parameter is called username, but its value travels as the email form field.
     */
    @FormUrlEncoded
    @POST("alrovik/users/forgot-password-direct")
    suspend fun callForgotPassword(
        @Field("email") username: String
    ): Response<User>

    /**
     * Retrofit does not care about annotation order. current_password is nullable, and when it is
     * null the form carries only password.
     */
    @POST("alrovik/users/{userid}/change-password")
    @FormUrlEncoded
    suspend fun callChangePassword(
        @Path("userid") userId: String,
        @Field("password") password: String,
        @Field("current_password") current_password: String?
    ): Response<User>

    /**
     * Posts subject and message with the customer id as form fields and returns the raw reply as a
     * JSONObject.
     */
    @FormUrlEncoded
    @POST("alrovik/app-feedback")
    suspend fun callSendFeedback(
        @Field("customer_id") customer_id: String,
        @Field("subject") subject: String,
        @Field("message") message: String
    ): Response<JSONObject>

    /**
     * rating is an Int and is written in its string form, so 4 becomes rating=4; the other six
     * values are sent as plain text fields.
     */
    @FormUrlEncoded
    @POST("alrovik/reviews/")
    suspend fun callSendRatings(
        @Field("order_id") order_id: String,
        @Field("restaurant_id") restaurant_id: String,
        @Field("customer_id") customer_id: String,
        @Field("order_type") order_type: String,
        @Field("rating") rating: Int,
        @Field("message") message: String,
        @Field("responce") responce: String
    ): Response<JSONObject>

    /**
     * The menu item id is percent-encoded into the path and the reply is parsed as a Menu.
     */
    @GET("alrovik/menu/{menuitemId}")
    suspend fun callGetMenuItemDetails(
        @Path("menuitemId") menuitemId: String
    ): Response<Menu>

    /**
     * The default nopaginate=1 requests every cuisine in one reply.
     */
    @GET("alrovik/cuisines")
    suspend fun callFetchCuisineApi(
        @Query("nopaginate") nopaginate: String = "1"
    ): Response<List<Cuisine>>

    /*
    * Menu Details
    * */

    @GET("alrovik/categories/")
    suspend fun callRestaurantMenuDetails(
        @Query("prefilled") prefilled: String,
        @Query("restaurant_id") restaurantsId: String,
        @Query("nopaginate") nopaginate: String,
        @Query("order_type") orderType: String
    ): Response<ArrayList<MenuItem>>

    /**
     * Unlike most list calls, nopaginate has no default here and the caller must pass it.
     */
    @GET("alrovik/reviews")
    suspend fun callGetReviews(
        @Query("restaurant_id") restaurant_id: String,
        @Query("nopaginate") nopaginate: String
    ): Response<ArrayList<Review>>

    /*
    * Checkout
    * */
    @FormUrlEncoded
    @POST("alrovik/orders/offer-check")
    suspend fun callOfferCheck(
        @FieldMap params: Map<String, String>?
    ): Response<OfferCheckOrder>

    /**
     * Both filters travel as query values, and the reply is a list of DefaultInstructions.
     */
    @GET("alrovik/checkout-list")
    suspend fun callGetCheckoutList(
        @Query("restaurant_id") restaurant_id: String,
        @Query("order_type") order_type: String
    ): Response<ArrayList<DefaultInstructions>>

    @Headers("device-type:Android")
    @FormUrlEncoded
    @POST("alrovik/vouchers/find/{voucher_code}")
    suspend fun callApplyPromoCode(
        @Path("voucher_code") voucherCode: String,
        @Field("restaurant_id") restaurant_id: String,
        @Field("order_type") order_type: String,
        @Field("delivery_date") deliveryDate: String
    ): Response<RestaurantVoucher>

    /**
     * The whole form comes from the map, with each key used as a field name; Retrofit rejects a
     * null key or value, and the HashMap's iteration order decides the field order.
     */
    @FormUrlEncoded
    @POST("alrovik/orders/")
    suspend fun callPlaceOrder(
        @FieldMap params: HashMap<String, String>
    ): Response<PlaceOrderResponce>

    /**
     * order_id is nullable and omitted when null, while attach is required. Each RequestBody
     * becomes a part named by its annotation.
     */
    @Multipart
    @POST("alrovik/order-help/")
    suspend fun callSendMessage(
        @Part("customer_id") customer_id: RequestBody,
        @Part("order_id") order_id: RequestBody?,
        @Part("restaurant_id") restaurant_id: RequestBody,
        @Part("admin") admin: RequestBody,
        @Part("message") message: RequestBody,
        @Part("is_attach") is_attach: RequestBody,
        @Part("status") status: RequestBody,
        @Part attach: MultipartBody.Part
    ): Response<Message>

    /**
     * Three methods post to payment-intent; this overload sends the six card and amount fields
     * without linking an order or booking.
     */
    @FormUrlEncoded
    @POST("alrovik/cards/payment-intent")
    suspend fun callCreatePaymentIntent(
        @Field("restaurant_id") restaurant_id: String,
        @Field("customer_id") customer_id: String,
        @Field("stripe_token_id") stripe_token_id: String,
        @Field("stripe_customer_id") stripe_customer_id: String,
        @Field("service_type") service_type: String,
        @Field("amount") amount: String
    ): Response<PaymentIntentResponce>

    /**
     * Adds order_id and booking_id; booking_id defaults to an empty string and is still sent as
     * booking_id= unless the caller supplies one.
     */
    @FormUrlEncoded
    @POST("alrovik/cards/payment-intent")
    suspend fun callCartCreatePaymentIntent(
        @Field("restaurant_id") restaurant_id: String,
        @Field("customer_id") customer_id: String,
        @Field("stripe_token_id") stripe_token_id: String,
        @Field("stripe_customer_id") stripe_customer_id: String,
        @Field("service_type") service_type: String,
        @Field("amount") amount: String,
        @Field("order_id") orderId: String,
        @Field("booking_id") bookingId: String = ""
    ): Response<PaymentIntentResponce>

    /**
     * Map-based overload whose fields come entirely from the caller, with the reply left as a raw
     * JSONObject.
     */
    @FormUrlEncoded
    @POST("alrovik/cards/payment-intent")
    suspend fun callCreatePaymentIntent(
        @FieldMap params: HashMap<String, String>
    ): Response<JSONObject>

    /*
    * Cards
    * */

    @GET("alrovik/cards/")
    suspend fun callGetCards(
        @Query("customer_id") customer_id: String,
        @Query("nopaginate") nopaginate: String
    ): Response<ArrayList<SavedCard>>

    /**
     * Compared with callGetCards, the path lacks the trailing slash and nopaginate defaults to an
     * empty string, which Retrofit still sends as nopaginate= because only null values are
     * dropped.
     */
    @GET("alrovik/cards")
    suspend fun callFetchCardApi(
        @Query("customer_id") customer_id: String,
        @Query("nopaginate") nopaginate: String = ""
    ): Response<List<SavedCard>>

    /**
     * Deletes a card and returns the raw reply as a JSONObject.
     */
    @DELETE("alrovik/cards/{cardId}")
    suspend fun callDeleteCards(
        @Path("cardId") cardId: String
    ): Response<JSONObject>

    /**
     * Same DELETE as callDeleteCards, but the reply is parsed as a SavedCard.
     */
    @DELETE("alrovik/cards/{card_id}")
    suspend fun callDeleteCardApi(
        @Path("card_id") card_id: String
    ): Response<SavedCard>

    @FormUrlEncoded
    @POST("alrovik/cards/")
    suspend fun callSaveCard(
        @FieldMap params: HashMap<String, String>
    ): Response<JSONObject>

    /**
     * Served under api/ rather than alrovik/, yet parsed into the same SiteSettings type as
     * callSiteSettingAPi.
     */
    @GET("api/site-settings/")
    suspend fun getStripeSiteSetting(): Response<SiteSettings>

    /*
    *Cart
    * */
    @FormUrlEncoded
    @POST("alrovik/cart/cart-bulk")
    suspend fun callUpdateCartOnline(
        @Field("customer_id") customer_id: String,
        @Field("carts") carts: String
    ): Response<ArrayList<UploadCartItems>>

    /**
     * Has no customer parameter, so only nopaginate is sent with this request.
     */
    @GET("alrovik/cart/")
    suspend fun callGetCartItems(
        @Query("nopaginate") nopaginate: String
    ): Response<ArrayList<FetchCartItems>>

    /**
     * Takes no arguments and returns the raw reply as a JSONObject.
     */
    @DELETE("alrovik/cart/delete-all")
    suspend fun deleteAllCart(): Response<JSONObject>

    /**
     * All three fields are required here, unlike the defaulted callFavouriteActionRestaurantsApi
     * that posts to the same path.
     */
    @FormUrlEncoded
    @POST("alrovik/favourite-restaurants/")
    suspend fun favouriteRestaurants(
        @Field("restaurant_id") restaurant_id: String,
        @Field("customer_id") customer_id: String,
        @Field("is_favourite") is_favourite: String,
    ): Response<JSONObject>

    /**
     * The address id is percent-encoded into the path of this DELETE.
     */
    @DELETE("alrovik/address-book/{address_id}")
    suspend fun callDeleteAddressApi(
        @Path("address_id") address_id: String
    ): Response<Address>

    /**
     * Every value travels in the URL query string; with no form or body parameter, Retrofit sends
     * the POST with an empty body.
     */
    @POST("alrovik/address-book")
    suspend fun callSaveAddressApi(
        @Query("address") address: String,
        @Query("user_id") user_id: String,
        @Query("flat_no") flat_no: String,
        @Query("title") title: String,
        @Query("zipcode") zipcode: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String
    ): Response<Address>

    /**
     * Same path and query style as callSaveAddressApi, with restaurant_id added.
     */
    @POST("alrovik/address-book")
    suspend fun callEditAddressApi(
        @Query("address") address: String,
        @Query("user_id") user_id: String,
        @Query("flat_no") flat_no: String,
        @Query("title") title: String,
        @Query("zipcode") zipcode: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("restaurant_id") restaurant_id: String
    ): Response<Address>

    /**
     * Unlike save and edit, the address id is placed in the path, and the new values follow as
     * query parameters.
     */
    @POST("alrovik/address-book/{address_id}")
    suspend fun callUpdateAddressApi(
        @Path("address_id") address_id: String,
        @Query("address") address: String,
        @Query("user_id") user_id: String,
        @Query("flat_no") flat_no: String,
        @Query("title") title: String,
        @Query("zipcode") zipcode: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String
    ): Response<Address>

    /**
     * The default nopaginate=1 returns every address in one list.
     */
    @GET("alrovik/address-book/")
    suspend fun callFetchAddressApi(
        @Query("restaurant_id") restaurant_id: String,
        @Query("customer_id") customer_id: String,
        @Query("nopaginate") nopaginate: String = "1"
    ): Response<List<Address>>

    /**
     * Combines the address id in the path with restaurant and customer query values.
     */
    @GET("alrovik/address-book/{address_id}")
    suspend fun callFetchAddressDetail(
        @Path("address_id") address_id: String,
        @Query("restaurant_id") restaurant_id: String,
        @Query("customer_id") customer_id: String
    ): Response<Address>

    /**
     * Sends the same filters as callFetchAddressApi, but the path has no trailing slash and the
     * query values appear in a different order.
     */
    @GET("alrovik/address-book")
    suspend fun callGetCheckOutAddressApi(
        @Query("customer_id") customer_id: String,
        @Query("restaurant_id") restaurant_id: String,
        @Query("nopaginate") nopaginate: String = "1"
    ): Response<List<Address>>

    /**
     * Multipart message with a required attach part; each RequestBody becomes a part named by its
     * annotation.
     */
    @Multipart
    @POST("alrovik/chat/")
    suspend fun callSendMessageToAlrovik(
        @Part("user_id") user_id: RequestBody,
        @Part("admin") admin: RequestBody,
        @Part("message") message: RequestBody,
        @Part("is_attach") is_attach: RequestBody,
        @Part("status") status: RequestBody,
        @Part attach: MultipartBody.Part
    ): Response<Message>

    /**
     * Reads order-help threads filtered by restaurant_group and customer.
     */
    @GET("alrovik/order-help/")
    suspend fun callGetOrdersRestaurant(
        @Query("restaurant_group") restaurant_group: String,
        @Query("customer_id") customer_id: String,
        @Query("nopaginate") nopaginate: String
    ): Response<ArrayList<RestaurantChatMessage>>

    /**
     * Each map entry becomes one query parameter, in the map's iteration order.
     */
    @GET("alrovik/chat/")
    suspend fun callGetAllChat(
        @QueryMap params: HashMap<String, String>
    ): Response<ArrayList<Message>>

    /**
     * Same map-to-query rule as callGetAllChat, applied to the order-help path.
     */
    @GET("alrovik/order-help/")
    suspend fun callGetAllMessages(
        @QueryMap params: HashMap<String, String>
    ): Response<ArrayList<Message>>

    /**
     * upcoming_status selects this list, and completed defaults to 1; callFetchPreviousOrders uses
     * previous_status instead on the same path.
     */
    @GET("alrovik/orders/")
    suspend fun callFetchUpcomingOrders(
        @Query("customer_id") customer_id: String,
        @Query("upcoming_status") upcoming_status: String,
        @Query("per_page") per_page: String,
        @Query("page") page: String,
        @Query("completed") completed: String = "1",
    ): Response<OrderHistoryResponce>

    /**
     * Mirrors callFetchUpcomingOrders, but filters with previous_status and keeps the same
     * completed=1 default.
     */
    @GET("alrovik/orders/")
    suspend fun callFetchPreviousOrders(
        @Query("customer_id") customer_id: String,
        @Query("previous_status") previous_status: String,
        @Query("per_page") per_page: String,
        @Query("page") page: String,
        @Query("completed") completed: String = "1",
    ): Response<OrderHistoryResponce>

    /**
     * upcoming_status defaults to 1, while status is always supplied by the caller.
     */
    @GET("alrovik/bookings/")
    suspend fun callFetchUpcomingBooking(
        @Query("customer_id") customer_id: String,
        @Query("status") status: String,
        @Query("per_page") per_page: String,
        @Query("page") page: String,
        @Query("upcoming_status") upcoming_status: String = "1"
    ): Response<ReservationResponse>

    /**
     * Has no defaults; previous_status, per_page and page must all be passed.
     */
    @GET("alrovik/bookings/")
    suspend fun callFetchPreviousBooking(
        @Query("customer_id") customer_id: String,
        @Query("previous_status") previous_status: String,
        @Query("per_page") per_page: String,
        @Query("page") page: String
    ): Response<ReservationResponse>

    /**
     * The order id is percent-encoded into the path and the reply is an OrderDetail.
     */
    @GET("alrovik/orders/{orderId}")
    suspend fun callFetchOrderDetails(
        @Path("orderId") orderId: String
    ): Response<OrderDetail>

    /**
     * A GET lists entries from the same wallet-history path that callAddFund posts to; the HTTP
     * method alone separates reading from adding.
     */
    @GET("alrovik/wallet-history")
    suspend fun callGetWalletHistory(
        @Query("customer_id") customer_id: String,
        @Query("nopaginate") nopaginate: String
    ): Response<ArrayList<WalletHistory>>

    /**
     * Sends the transaction details and amount as form fields and returns the raw reply.
     */
    @FormUrlEncoded
    @POST("alrovik/wallet-history")
    suspend fun callAddFund(
        @Field("customer_id") customer_id: String,
        @Field("purpose") purpose: String,
        @Field("transation_type") transation_type: String,
        @Field("transation_detail") transation_detail: String,
        @Field("amount") amount: String
    ): Response<JSONObject>

    /**
     * The reservation id is percent-encoded into the path and the reply is a Reservation.
     */
    @GET("alrovik/bookings/{reservationId}")
    suspend fun callFetchReservation(
        @Path("reservationId") reservationId: String
    ): Response<Reservation>

    @FormUrlEncoded
    @POST("alrovik/bookings")
    suspend fun callBookTable(
        @Field("customer_id") customer_id: String,
        @Field("restaurant_id") restaurant_id: String,
        @Field("booking_id") booking_id: String,
        @Field("customer_name") customer_name: String,
        @Field("guest_count") guest_count: String,
        @Field("booking_email") booking_email: String,
        @Field("booking_phone") booking_phone: String,
        @Field("booking_instruction") booking_instruction: String,
        @Field("booking_date") booking_date: String,
        @Field("booking_time") booking_time: String,
        @Field("type") type: String,
        @Field("status") status: String,
    ): Response<Reservation>

    /**
     * A POST whose values are all query parameters. type defaults to Android and status to Cancel,
     * and because reason follows those defaults, callers usually pass it by name.
     */
    @POST("alrovik/bookings/{id}")
    suspend fun callCancelBooking(
        @Path("id") id: String,
        @Query("customer_id") customer_id: String,
        @Query("restaurant_id") restaurant_id: String,
        @Query("booking_id") booking_id: String,
        @Query("customer_name") customer_name: String,
        @Query("guest_count") guest_count: String,
        @Query("booking_email") booking_email: String,
        @Query("booking_phone") booking_phone: String,
        @Query("booking_insturction") booking_insturction: String,
        @Query("booking_date") booking_date: String,
        @Query("booking_time") booking_time: String,
        @Query("type") type: String = "Android",
        @Query("status") status: String = "Cancel",
        @Query("reason") reason: String
    ): Response<Reservation>

    /**
     * Adds card_id, txn_id and booking_amount to the booking fields; status defaults to pending
     * and type to Android.
     */
    @FormUrlEncoded
    @POST("alrovik/bookings/{booking_id}")
    suspend fun updateBooking(
        @Path("booking_id") booking_id: String,
        @Field("card_id") cardId: String,
        @Field("txn_id") txnId: String,
        @Field("booking_amount") bookingAmount: String,
        @Field("customer_id") customer_id: String,
        @Field("restaurant_id") restaurant_id: String,
        @Field("customer_name") customer_name: String,
        @Field("guest_count") guest_count: String,
        @Field("booking_email") booking_email: String,
        @Field("booking_phone") booking_phone: String,
        @Field("booking_instruction") booking_instruction: String,
        @Field("booking_date") booking_date: String,
        @Field("booking_time") booking_time: String,
        @Field("type") type: String = "Android",
        @Field("status") status: String = "pending",
    ): Response<Reservation>

    /**
     * Each non-null element of menu_image is added as its own part, and a null element or a null
     * array is skipped; logo is required.
     */
    @Multipart
    @POST("alrovik/become-partners")
    suspend fun callBecomePartnerApi(
        @Part menu_image: Array<MultipartBody.Part?>?,
        @Part logo: MultipartBody.Part,
        @Part("restaurant_name") restaurant_name: RequestBody,
        @Part("restaurant_address") restaurant_address: RequestBody,
        @Part("restaurant_city") restaurant_city: RequestBody,
        @Part("restaurant_postcode") restaurant_postcode: RequestBody,
        @Part("first_name") first_name: RequestBody,
        @Part("surname") surname: RequestBody,
        @Part("email") email: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("restaurant_cuisine") restaurant_cuisine: RequestBody,
        @Part("no_of_location") no_of_location: RequestBody,
        @Part("deliver") deliver: RequestBody,
        @Part("company_type") company_type: RequestBody,
        @Part("payment") payment: RequestBody,
        @Part("company_name") company_name: RequestBody,
        @Part("company_first_address") company_first_address: RequestBody,
        @Part("company_city") company_city: RequestBody,
        @Part("company_postcode") company_postcode: RequestBody
    ): Response<User>

    /**
     * Fetches slots from the time-slot path and parses them as a TimeSlotResponce.
     */
    @GET("alrovik/restaurants/time-slot")
    suspend fun callGetTimeSlot(
        @Query("restaurant_id") restaurant_id: String,
        @Query("date") date: String
    ): Response<TimeSlotResponce>

    /**
     * Uses the booking-time-slot path with a trailing slash and parses the reply as TimeSlots.
     */
    @GET("alrovik/restaurants/booking-time-slot/")
    suspend fun callFetchTimeSlotApi(
        @Query("restaurant_id") restaurant_id: String,
        @Query("date") date: String
    ): Response<TimeSlots>

    /**
     * Same booking slots as callFetchTimeSlotApi, without the trailing slash and parsed into
     * TimeSlotResponce.
     */
    @GET("alrovik/restaurants/booking-time-slot")
    suspend fun callGetBookingTimeSlot(
        @Query("restaurant_id") restaurant_id: String,
        @Query("date") date: String
    ): Response<TimeSlotResponce>

    /**
     * With no form annotation, the Reservation object is serialized by the converter configured on
     * the Retrofit instance and becomes the whole request body.
     */
    @POST("alrovik/bookings/")
    suspend fun callBookTable(
        @Body reservation: Reservation
    ): Response<Reservation>


    /**
     * Same orders path as callGetLastOrders, but the reply is parsed as a MiniOrderResponce.
     */
    @GET("alrovik/orders/")
    suspend fun callGetMiniOrders(
        @Query("customer_id") customer_id: String,
        @Query("per_page") per_page: String,
        @Query("page") page: String
    ): Response<MiniOrderResponce>

    /**
     * Sends the same three query values as callGetMiniOrders in a different order and parses them
     * into an OrderHistoryResponce.
     */
    @GET("alrovik/orders/")
    suspend fun callGetLastOrders(
        @Query("per_page") per_page: String,
        @Query("page") page: String,
        @Query("customer_id") customer_id: String
    ): Response<OrderHistoryResponce>

    /**
     * Returns the cart items of the order whose id is placed in the re-order path.
     */
    @GET("alrovik/orders/re-order/{id}")
    suspend fun callOnlineGetCartItems(
        @Path("id") orderId: String
    ): Response<ArrayList<FetchCartItems>>

    /**
     * Returns the chat questions for the given id as a list.
     */
    @GET("alrovik/chat/chat-order-question/")
    suspend fun callGetOrderQuestionMessages(
        @Query("id") id: String,
        @Query("nopaginate") nopaginate: String
    ): Response<ArrayList<ChatMainQuestion>>

    /**
     * The two ids travel as the customer_id and resturant_id query keys, and the counts come back
     * as a raw JSONObject.
     */
    @GET("alrovik/chat/chat-all-count")
    suspend fun callGetAllChatCount(
        @Query("customer_id") customer_id: String,
        @Query("resturant_id") resturant_id: String
    ): Response<JSONObject>


    /**
     * The path segment page selects the chat resource under alrovik/chat/, so it must be a valid
     * path value, not a page number.
     */
    @FormUrlEncoded
    @POST("alrovik/chat/{page}")
    suspend fun callGetGenralQuestion(
        @Path("page") page: String,
        @Field("id") id: String
    ): Response<ArrayList<ChatMainQuestion>>

    /**
     * Takes no arguments and returns the help categories as a list.
     */
    @GET("alrovik/account-help")
    suspend fun callGetHelpCategories(): Response<ArrayList<FAQCategory>>

    /**
     * Takes no arguments, so nothing in the request built here names the user whose referral data
     * is returned.
     */
    @GET("alrovik/referrals/")
    suspend fun callGetReferrals(): Response<Referral>

    /**
     * nopaginate is passed by the caller, with no default.
     */
    @GET("alrovik/referrals/referral-pending")
    suspend fun callGetReferralsHistory(
        @Query("nopaginate") nopaginate: String
    ): Response<ArrayList<ReferredList>>


    /**
     * The restaurant id is the only filter applied to this request.
     */
    @GET("alrovik/restaurants/offer-all")
    suspend fun callGetAllOffer(@Query("restaurant_id") restaurant_id: String): Response<AllOffers>

    /**
     * Takes no arguments and parses the reply as Rewards.
     */
    @GET("alrovik/rewards/")
    suspend fun callGetRewards(): Response<Rewards>

}
