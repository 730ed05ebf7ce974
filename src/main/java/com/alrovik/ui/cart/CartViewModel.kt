/*
 * Runs the cart and checkout server requests through one pattern. Each execute method stores its
 * arguments in private MutableLiveData fields and then sets a Boolean tag. That tag's switchMap
 * calls a private method, which reads the stored fields and returns the repository's LiveData to
 * observers of the matching lv property. _restaurantId and _customerId are shared by several
 * requests, so each execute call overwrites what an earlier one stored.
 */
package com.alrovik.ui.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.Address
import com.alrovik.data.model.DefaultInstructions
import com.alrovik.data.model.MenuItem
import com.alrovik.data.model.OfferCheckOrder
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.RestaurantVoucher
import com.alrovik.data.model.Rewards
import com.alrovik.data.model.TimeSlotResponce
import com.alrovik.data.model.UploadCartItems
import com.alrovik.data.model.User
import com.alrovik.data.model.UserDetails
import com.alrovik.data.network.repo.CartRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import org.json.JSONObject
import javax.inject.Inject

/**
 * Every tag is only ever set to true, and each set makes switchMap run the request again. The
 * mapping runs only while its lv property has an active observer; otherwise the latest tag value
 * is mapped once an observer attaches.
 */
@HiltViewModel
class CartViewModel @Inject constructor(private val cartRepo: CartRepo) : BaseViewModel<CartNavigator>() {

    /**
     * fetch restutant detail
     *
     ***/
    private val _tagFetchRestuarntDetail = MutableLiveData<Boolean>()
    /**
     * Written by the restaurant detail, menu, time slot, checkout list, voucher and address
     * requests, so it always holds the value from the most recent of those execute calls.
     */
    private val _restaurantId = MutableLiveData<String>()
    private val _postcode = MutableLiveData<String>()
    private val _customerId = MutableLiveData<String>()

    /**
     * Re-runs callGetRestaurantDetail each time the tag is set, so the same trigger fetches again
     * rather than reusing the previous result.
     */
    val lvGetRestaurantDetail: LiveData<Event<Resource<Restaurant>>> =
        _tagFetchRestuarntDetail.switchMap {
            callGetRestaurantDetail()
        }

    /**
     * setValue must be called on the main thread. The three arguments are stored before the tag,
     * so the switchMap triggered by the last line reads them synchronously.
     */
    fun executeRestaurantDetail(restaurantId: String, postcode: String, customer_id: String) {
        _restaurantId.value = restaurantId
        _postcode.value = postcode
        _customerId.value = customer_id
        _tagFetchRestuarntDetail.value = true
    }

    /**
     * The !! asserts rely on executeRestaurantDetail having filled all three fields before the tag
     * was set.
     */
    private fun callGetRestaurantDetail(): LiveData<Event<Resource<Restaurant>>> {
        return cartRepo.callRestaurantDetails(_restaurantId.value!!,_postcode.value!!,_customerId.value!! )
    }

    /**
     * fetch restutant menu detail
     *
     ***/
    private val _tagFetchRestaurantMenu = MutableLiveData<Boolean>()

    /**
     * Menu-only arguments, kept as strings and passed unchanged to callRestaurantMenuDetails.
     */
    private val _prefilled = MutableLiveData<String>()
    private val _nopaginate = MutableLiveData<String>()

    val lvGetRestaurantMenu: LiveData<Event<Resource<ArrayList<MenuItem>>>> =
        _tagFetchRestaurantMenu.switchMap {
            callGetRestaurantMenu()
        }

    /**
     * Overwrites the shared _restaurantId as well, so a later detail fetch without a new
     * executeRestaurantDetail call would use this id.
     */
    fun executeRestaurantMenu(prefilled: String, restaurantId: String, nopaginate: String) {
        _prefilled.value = prefilled
        _restaurantId.value = restaurantId
        _nopaginate.value = nopaginate
        _tagFetchRestaurantMenu.value = true
    }

    private fun callGetRestaurantMenu(): LiveData<Event<Resource<ArrayList<MenuItem>>>> {
        return cartRepo.callRestaurantMenuDetails(_prefilled.value!!,_restaurantId.value!!,_nopaginate.value!!)
    }


    /**
     * fetch time slots *
     **/
    private val _tagGetTimeSlots = MutableLiveData<Boolean>()

    private val _date = MutableLiveData<String>()

    val lvGetTimeSlots: LiveData<Event<Resource<TimeSlotResponce>>> =
        _tagGetTimeSlots.switchMap {
            callGetTimeSlots()
        }

    /**
     * Uses setValue, so the date is in place before the switchMap reads it.
     */
    fun executeTimeSlots(restaurantId: String, date: String) {
        _restaurantId.value = restaurantId
        _date.value = date
        _tagGetTimeSlots.value = true
    }

    private fun callGetTimeSlots(): LiveData<Event<Resource<TimeSlotResponce>>> {
        return cartRepo.callGetTimeSlot(_restaurantId.value!!, _date.value!!)
    }


    /**
     * fetch checkout list *
     **/
    private val _tagGetCheckoutList = MutableLiveData<Boolean>()

    private val _orderType = MutableLiveData<String>()


    val lvGetCheckoutList: LiveData<Event<Resource<ArrayList<DefaultInstructions>>>> =
        _tagGetCheckoutList.switchMap {
            callGetCheckoutList()
        }

    /**
     * The order type goes into _orderType, which is a separate field from the _order_type read by
     * the voucher request.
     */
    fun executeGetCheckoutList(restaurantId: String, orderType: String) {
        _restaurantId.value = restaurantId
        _orderType.value = orderType
        _tagGetCheckoutList.value = true
    }

    private fun callGetCheckoutList(): LiveData<Event<Resource<ArrayList<DefaultInstructions>>>> {
        return cartRepo.callGetCheckoutList(_restaurantId.value!!, _orderType.value!!)
    }

    /**
     * update cart online *
     **/
    private val _tagUpdateCartOnline = MutableLiveData<Boolean>()

    private val _carts = MutableLiveData<String>()


    val lvGetUpdateCartOnline: LiveData<Event<Resource<ArrayList<UploadCartItems>>>> =
        _tagUpdateCartOnline.switchMap {
            callUpdateCartOnline()
        }

    /**
     * Uses postValue, so it may be called off the main thread. Each field is posted before the
     * tag, so on the main thread the arguments are applied before the switchMap reads them.
     */
    fun executeUpdateCartOnline(customerId: String, carts: String) {
        _customerId.postValue(customerId)
        _carts.postValue(carts)
        _tagUpdateCartOnline.postValue(true)
    }

    private fun callUpdateCartOnline(): LiveData<Event<Resource<ArrayList<UploadCartItems>>>> {
        return cartRepo.callUpdateCartOnline(_customerId.value!!, _carts.value!!)
    }

    /**
     * Offer Check*
     **/
    private val _tagOfferCheck = MutableLiveData<Boolean>()

    /**
     * Holds the caller's map as given. It may be null, because callOfferCheck reads it without an
     * assertion.
     */
    private val _params = MutableLiveData<HashMap<String, String>>()


    val lvOfferCheck: LiveData<Event<Resource<OfferCheckOrder>>> =
        _tagOfferCheck.switchMap {
            callOfferCheck()
        }

    /**
     * A null map is accepted and forwarded to the repository unchanged.
     */
    fun executeOfferCheck(gernrateParams: HashMap<String, String>?) {
        _params.postValue(gernrateParams)
        _tagOfferCheck.postValue(true)
    }

    private fun callOfferCheck(): LiveData<Event<Resource<OfferCheckOrder>>> {
        return cartRepo.callOfferCheck(_params.value)
    }

    /**
     * Get Rewards*
     **/
    private val _tagGetRewards = MutableLiveData<Boolean>()

    val lvGetRewards: LiveData<Event<Resource<Rewards>>> =
        _tagGetRewards.switchMap {
            callGetRewards()
        }

    /**
     * Has no arguments; setting the tag alone triggers a fresh rewards request.
     */
    fun executeGetRewards() {
        _tagGetRewards.value = true
    }

    private fun callGetRewards(): LiveData<Event<Resource<Rewards>>> {
        return cartRepo.callGetRewards()
    }

    /**
     * Apply Voucher Code*
     **/
    private val _tagApplyVoucherCode = MutableLiveData<Boolean>()
    private val _voucher_code = MutableLiveData<String>()
    /**
     * Voucher-specific order type, distinct from _orderType, so a checkout list call does not
     * change what the voucher request sends.
     */
    private val _order_type = MutableLiveData<String>()
    private val delivery_date = MutableLiveData<String>()

    val lvApplyVoucherCode: LiveData<Event<Resource<RestaurantVoucher>>> =
        _tagApplyVoucherCode.switchMap {
            callApplyVoucherCode()
        }

    /**
     * All four fields are posted before the tag so they are set when callApplyVoucherCode runs.
     * This also replaces the shared _restaurantId.
     */
    fun executeApplyVoucherCode(voucher_code: String, resturant_id: String, order_type: String, deliveryDate:String) {
        _voucher_code.postValue(voucher_code)
        _restaurantId.postValue(resturant_id)
        _order_type.postValue(order_type)
        delivery_date.postValue(deliveryDate)
        _tagApplyVoucherCode.postValue(true)
    }

    /**
     * The return type is nullable. If the repository returns null, switchMap drops its previous
     * source and emits nothing for this trigger.
     */
    private fun callApplyVoucherCode(): LiveData<Event<Resource<RestaurantVoucher>>>? {
        return cartRepo.callApplyVoucherCode(_voucher_code.value!!,_restaurantId.value!!, _order_type.value!!, delivery_date.value!!)
    }

    /**
     * Fetch Address*
     **/
    private val _tagFetchAddress = MutableLiveData<Boolean>()
    private val _address_id = MutableLiveData<String>()
    val lvFetchAddress: LiveData<Event<Resource<Address>>> =
        _tagFetchAddress.switchMap {
            callFetchAddressApi()
        }
    /**
     * Posting customerId here replaces the value later read by the profile update and cart update
     * requests, unless those calls post their own.
     */
    fun executeFetchAddress(address_id:String, restaurantId:String, customerId:String) {
        _address_id.postValue(address_id)
        _restaurantId.postValue(restaurantId)
        _customerId.postValue(customerId)
        _tagFetchAddress.postValue(true)

    }
    private fun callFetchAddressApi(): LiveData<Event<Resource<Address>>>? {
        return cartRepo.callFetchAddressDetail(_address_id.value!!, _restaurantId.value!!, _customerId.value!!)
    }

    /**
     * Delete cart online*
     **/
    private val _tagDeleteAllCart = MutableLiveData<Boolean>()
    /**
     * The repository call is inlined in the switchMap, since it needs no stored arguments.
     */
    val lvDeleteAllCart: LiveData<Event<Resource<JSONObject>>> =
        _tagDeleteAllCart.switchMap {
            cartRepo.deleteAllCart()
        }

    /**
     * postValue lets the deletion be triggered from any thread.
     */
    fun executeDeleteAllCart() {
        _tagDeleteAllCart.postValue(true)
    }

    /**
     * Update profile*
     **/
    private val _tagUpdateProfile = MutableLiveData<Boolean>()
    private val _firstName = MutableLiveData<String>()
    private val _lastName = MutableLiveData<String>()
    private val _username = MutableLiveData<String>()
    private val _phoneNumber = MutableLiveData<String>()
    /**
     * Nullable on purpose: it is posted and forwarded without an assertion, so a null phone
     * verification value reaches callUpdateProfile as null.
     */
    private val _phoneVerify = MutableLiveData<String?>()
    /**
     * Reads the fields inline, asserting every one except _phoneVerify, so executeUpdateProfile
     * must have posted them first.
     */
    val lvUpdateProfile: LiveData<Event<Resource<UserDetails>>> =
        _tagUpdateProfile.switchMap {
            cartRepo.callUpdateProfile(_customerId.value!!, _firstName.value!!, _lastName.value!!, _username.value!!, _phoneNumber.value!!, _phoneVerify.value)
        }

    /**
     * id is stored in the shared _customerId. The tag is posted last so the other posted fields
     * are applied first on the main thread.
     */
    fun executeUpdateProfile(id: String, first_name: String, last_name: String, username: String, phone_number: String, phone_verify: String?) {
        _customerId.postValue(id)
        _firstName.postValue(first_name)
        _lastName.postValue(last_name)
        _username.postValue(username)
        _phoneNumber.postValue(phone_number)
        _phoneVerify.postValue(phone_verify)
        _tagUpdateProfile.postValue(true)
    }

    /**
     * Get user profile*
     **/
    private val _tagGetUser = MutableLiveData<Boolean>()
    /**
     * Like the delete request, this takes no arguments and calls the repository directly from the
     * mapping.
     */
    val lvGetUser: LiveData<Event<Resource<User>>> =
        _tagGetUser.switchMap {
            cartRepo.getUserProfile()
        }

    /**
     * Each call posts true again, so every call fetches the profile anew while lvGetUser is
     * observed.
     */
    fun executeGetUser() {
        _tagGetUser.postValue(true)
    }
}
