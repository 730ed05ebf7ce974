/*
 * Wraps remote calls for restaurant details, the menu, time slots, offers, checkout instructions,
 * offer checks, rewards, vouchers, addresses, the online cart and the user profile, each as a
 * LiveData that callers observe. Every method follows one shape: a liveData builder on
 * Dispatchers.IO emits a loading Resource, runs the matching ApiHelper call through getResult from
 * BaseRepo, then emits a success or error Resource built from the returned status, data, message
 * and code, each wrapped in Event. The class keeps no state beyond the injected ApiHelper, so
 * methods can be called in any order, and each call returns an independent LiveData that makes its
 * own request.
 */
package com.alrovik.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.Address
import com.alrovik.data.model.AllOffers
import com.alrovik.data.model.DefaultInstructions
import com.alrovik.data.model.MenuItem
import com.alrovik.data.model.OfferCheckOrder
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.RestaurantVoucher
import com.alrovik.data.model.Rewards
import com.alrovik.data.model.TimeSlotResponce
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import com.alrovik.data.model.UploadCartItems
import com.alrovik.data.model.User
import com.alrovik.data.model.UserDetails
import org.json.JSONObject

/**
 * ApiHelper arrives by injection and the same instance is both kept as a private property for the
 * calls below and passed to the BaseRepo constructor.
 */
class CartRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper) {
    /**
     * Requests one restaurant's details, passing restaurantId, postcode and customer_id to
     * ApiHelper in that order; observers see a loading event first, then one success or error
     * event unless an exception is caught.
     */
    fun callRestaurantDetails(
        restaurantId: String,
        postcode: String,
        customer_id: String
    ): LiveData<Event<Resource<Restaurant>>> {
        // The liveData builder runs this block on the IO dispatcher only once the returned
        // LiveData gains an active observer, and calling the method again builds a new LiveData
        // with a new request.
        return liveData(Dispatchers.IO) {
            try {
                // Loading is emitted before the request so observers get a value while getResult
                // suspends on the network call.
                emit(Event(Resource.loading(data = null)))
                // getResult, inherited from BaseRepo, turns the API call into a Resource whose
                // status, data, message and code drive the when below.
                val response = getResult {
                    apiHelper.callRestaurantDetails(
                        restaurantId,
                        postcode,
                        customer_id
                    )
                }
                // SUCCESS forwards the data, LOADING re-emits loading with no data, and any other
                // status falls to the else branch and becomes an error event.
                when (response.status) {
                    Status.SUCCESS -> {
                        emit(Event(Resource.success(data = response.data)))
                    }
                    Status.LOADING -> {
                        emit(Event(Resource.loading(data = null)))
                    }
                    else -> {
                        // The log line uses the method name as its tag, which is how failures of
                        // this call can be filtered in logcat.
                        Log.e("callRestaurantDetails","callRestaurantDetails "+response.message.toNonNullString())
                        // The error Resource keeps response.data and response.code as well as the
                        // message, so an observer can branch on the code or use any data returned
                        // alongside the error.
                        emit(
                            Event(
                                Resource.error(
                                    data = response.data,
                                    message = response.message.toNonNullString(),
                                    code = response.code
                                )
                            )
                        )
                    }
                }
            } catch (ex: Exception) {
                // A thrown exception is only printed here and no error event follows, so in that
                // case the last value observers hold is the loading event emitted at the start.
                ex.printStackTrace()
            }
        }
    }
    /**
     * Fetches the menu as an ArrayList of MenuItem, forwarding prefilled, restaurantId and
     * nopaginate unchanged.
     */
    fun callRestaurantMenuDetails(prefilled: String, restaurantId: String, nopaginate:String)
        : LiveData<Event<Resource<ArrayList<MenuItem>>>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(data = null)))
                // The fourth ApiHelper argument is fixed to an empty string here, so callers
                // cannot set it through this method.
                val response = getResult{ apiHelper.callRestaurantMenuDetails(prefilled,restaurantId,nopaginate,"") }
                when (response.status) {
                    Status.SUCCESS ->
                        emit(Event(Resource.success(data = response.data)))
                    Status.LOADING ->
                        emit(Event(Resource.loading(data = null)))
                    else -> {
                        // The tag is callRestaurantMenu rather than the full method name, which
                        // matters when filtering logcat for this call.
                        Log.e("callRestaurantMenu","callRestaurantMenuDetails "+response.message.toNonNullString())
                        emit(
                            Event(Resource.error(
                                data = response.data,
                                message = response.message.toNonNullString(),
                                code = response.code))
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
    /**
     * Loads the time slots for a restaurant on the given date; date is passed through as a plain
     * string, and nothing here parses or checks its format.
     */
    fun callGetTimeSlot(restaurantId : String, date :String):
            LiveData<Event<Resource<TimeSlotResponce>>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(data = null)))
                val response = getResult {
                    apiHelper.callGetTimeSlots(restaurantId,date)
                }
                when (response.status) {
                    Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
                    Status.LOADING -> emit(Event(Resource.loading(data = null)))
                    else -> {
                        Log.e("callGetTimeSlot","callGetTimeSlot "+response.message.toNonNullString())
                        emit(
                            Event(
                                Resource.error(data = response.data,
                                    message = response.message.toNonNullString(),
                                    code = response.code)
                            )
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
    /**
     * The Resource type is written fully qualified here but is the same
     * com.alrovik.data.Resource imported above.
     */
    fun callGetAllOffers(restaurantId: String): LiveData<Event<com.alrovik.data.Resource<AllOffers?>>> {
        // The declared data type is the nullable AllOffers?, so observers of this LiveData must
        // allow for a null payload even on a success event.
        return liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(data = null)))
                val response = getResult {  apiHelper.callGetAllOffers(restaurantId)}
                when(response.status){
                    Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
                    Status.LOADING -> emit(Event(Resource.loading(data = null)))
                    else -> {
                        Log.e("callGetAllOffers","callGetAllOffers "+response.message.toNonNullString())
                        emit(
                            Event(
                                Resource.error(
                                    data = response.data,
                                    message = response.message.toNonNullString(),
                                    code = response.code
                                )
                            )
                        )
                    }
                }
            }catch (ex:Exception){
                ex.printStackTrace()
            }
        }
    }
    /**
     * Fetches the list of DefaultInstructions for a restaurant and order type, with orderType
     * passed to ApiHelper as a raw string.
     */
    fun callGetCheckoutList(restaurantId: String, orderType :String)
    : LiveData<Event<Resource<ArrayList<DefaultInstructions>>>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(data = null)))
                val response = getResult { apiHelper.callGetCheckoutList(restaurantId,orderType)}
                when (response.status) {
                    Status.SUCCESS ->  emit(Event(Resource.success(data = response.data)))
                    Status.LOADING -> emit(Event(Resource.loading(data = null)))
                    else -> {
                        Log.e("callGetCheckoutList","callGetCheckoutList "+response.message.toNonNullString())
                        emit(
                            Event(
                                Resource.error(
                                    data = response.data,
                                    message = response.message.toNonNullString(),
                                    code = response.code
                                )
                            )
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
    /**
     * Hands the value map to the offer check call as is: it may be null, and no keys are added,
     * removed or checked in this method.
     */
    fun callOfferCheck(value :  HashMap<String,String>?) : LiveData<Event<Resource<OfferCheckOrder>>>{
        return liveData(Dispatchers.IO){
            try {
                emit(Event(Resource.loading(data = null)))
                val response = getResult { apiHelper.callOfferCheck(value) }
                when(response.status){
                    Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
                    Status.LOADING -> emit(Event(Resource.loading(data = null)))
                    else -> {
                        Log.e("callOfferCheck","callOfferCheck "+response.message.toNonNullString())
                        emit(
                            Event(Resource.error(data = response.data,
                                message = response.message.toNonNullString(), code = response.code)))
                    }
                }

            }catch (ex:Exception){
                ex.printStackTrace()
            }

        }
    }
    /**
     * Takes no parameters, so everything that shapes the rewards request is set up inside
     * ApiHelper.callGetRewards.
     */
    fun callGetRewards(): LiveData<Event<Resource<Rewards>>> {
        return liveData(Dispatchers.IO){
            emit(Event(Resource.loading(null)))
            val response = getResult { apiHelper.callGetRewards() }
            // Same three-way mapping as the other methods: only SUCCESS carries data forward,
            // LOADING repeats loading, anything else becomes an error.
            when(response.status){
                Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
                Status.LOADING -> emit(Event(Resource.loading(data = null)))
                else -> {
                    Log.e("callGetRewards","callGetRewards "+response.message.toNonNullString())
                    emit(
                        Event(
                            Resource.error(data = response.data,
                                message = response.message.toNonNullString(), code = response.code)))
                }
            }
        }
    }
    /**
     * Applies a voucher code; voucherCode, restaurantId, orderType and delivery_date reach
     * ApiHelper.callApplyPromoCode in that same order, so keep the order aligned if either
     * signature changes.
     */
    fun callApplyVoucherCode(voucherCode: String, restaurantId: String, orderType: String,delivery_date:String)
            : LiveData<Event<Resource<RestaurantVoucher>>> {
        return liveData(Dispatchers.IO){
            emit(Event(Resource.loading(data = null)))
            val response = getResult { apiHelper.callApplyPromoCode(voucherCode, restaurantId ,orderType,delivery_date)  }
            when(response.status){
                Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
                Status.LOADING -> emit(Event(Resource.loading(data = null)))
                else -> {
                    Log.e("callApplyVoucherCode","callApplyVoucherCode "+response.message.toNonNullString())
                    emit(
                        Event(
                            Resource.error(data = response.data,
                                message = response.message.toNonNullString(), code = response.code)))
                }
            }
        }
    }
    /**
     * Loads one Address by address_id, also sending restaurantId and customerId to ApiHelper in
     * that order.
     */
    fun callFetchAddressDetail(address_id: String, restaurantId: String, customerId: String):
            LiveData<Event<Resource<Address>>> {
        return liveData(Dispatchers.IO){
            try {
                emit(Event(Resource.loading(data = null)))
                val response = getResult {  apiHelper.callFetchAddressDetail(address_id ,restaurantId ,customerId) }
                when (response.status) {
                    Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
                    Status.LOADING -> emit(Event(Resource.loading(data = null)))
                    else -> {
                        // This error branch emits without calling Log.e, so a failed address fetch
                        // leaves no log line, unlike the other methods.
                        emit(
                            Event(Resource.error(data = response.data,
                                message = response.message.toNonNullString(), code = response.code)))
                    }
                }
            }catch (ex:Exception){
                ex.printStackTrace()
            }
        }
    }

    /**
     * Uploads the cart for a customer as a single carts string and receives a list of
     * UploadCartItems; building that string is left to the caller.
     */
    fun callUpdateCartOnline(customerId: String, carts: String):
            LiveData<Event<Resource<ArrayList<UploadCartItems>>>> {
        // As with every method here, the request is sent only once the returned LiveData is
        // observed, so creating it without an observer uploads nothing.
        return liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(data = null)))
                val response = getResult { apiHelper.callUpdateCartOnline(customerId, carts) }
                when (response.status) {
                    Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
                    Status.LOADING -> emit(Event(Resource.loading(data = null)))
                    else -> {
                        Log.e("callUpdateCartOnline","callUpdateCartOnline "+response.message.toNonNullString())
                        emit(
                            Event(Resource.error(data = response.data,
                                message = response.message.toNonNullString(), code = response.code)))
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Sends id, first_name, last_name, username, phone_number and phone_verify to ApiHelper in
     * that order; phone_verify is the only nullable parameter and is passed on unchanged.
     */
    fun callUpdateProfile(id: String, first_name: String, last_name: String, username: String, phone_number: String, phone_verify: String?):
            LiveData<Event<Resource<UserDetails>>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(data = null)))
                val response = getResult { apiHelper.callUpdateProfile(id, first_name, last_name, username, phone_number, phone_verify) }
                when (response.status) {
                    Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
                    Status.LOADING -> emit(Event(Resource.loading(data = null)))
                    else -> {
                        Log.e("callUpdateProfile","callUpdateProfile "+response.message.toNonNullString())
                        emit(
                            Event(Resource.error(data = response.data,
                                message = response.message.toNonNullString(), code = response.code)))
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Fetches the current User with no parameters; despite the get prefix instead of call, the
     * flow is identical to the other methods.
     */
    fun getUserProfile(): LiveData<Event<Resource<User>>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(data = null)))
                val response = getResult { apiHelper.callGetUserProfile() }
                when (response.status) {
                    Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
                    Status.LOADING -> emit(Event(Resource.loading(data = null)))
                    else -> {
                        Log.e("getUserProfile","getUserProfile "+response.message.toNonNullString())
                        emit(
                            Event(Resource.error(data = response.data,
                                message = response.message.toNonNullString(), code = response.code)))
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Calls ApiHelper.deleteAllCart and exposes the raw JSONObject result rather than a model
     * class, so observers read any fields from it themselves.
     */
    fun deleteAllCart(): LiveData<Event<Resource<JSONObject>>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(data = null)))
                // No customer or cart identifier is passed, so which cart is cleared is decided
                // inside ApiHelper.deleteAllCart.
                val response = getResult { apiHelper.deleteAllCart() }
                when (response.status) {
                    Status.SUCCESS -> emit(Event(Resource.success(data = response.data)))
                    Status.LOADING -> emit(Event(Resource.loading(data = null)))
                    else -> {
                        Log.e("deleteAllCart","deleteAllCart "+response.message.toNonNullString())
                        emit(
                            Event(Resource.error(data = response.data,
                                message = response.message.toNonNullString(), code = response.code)))
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
