/*
 * Runs the payment screen's network requests through PaymentRepo and exposes each result as
 * LiveData. Each request has a Boolean trigger. Its execute method stores the parameters in
 * MutableLiveData fields and then sets the trigger. switchMap on that trigger calls a private
 * function, which reads the stored values and returns the repo's LiveData. The parameters must be
 * stored before the trigger fires, because most call functions read them with !!. The repo call
 * only runs while the exposed LiveData has an active observer.
 */
package com.alrovik.ui.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.PaymentIntentResponce
import com.alrovik.data.model.PlaceOrderResponce
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.SavedCard
import com.alrovik.data.model.User
import com.alrovik.data.model.UserDetails
import com.alrovik.data.network.repo.PaymentRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentViewModel @Inject constructor(private val paymentRepo: PaymentRepo):
    BaseViewModel<PaymentNavigator>() {

    private val _tagFetchRestuarntDetail = MutableLiveData<Boolean>()
    private val _restaurantId                 = MutableLiveData<String>()
    private val _postcode                 = MutableLiveData<String>()
    /**
     * Shared by the restaurant detail and card requests, so executeGetCards overwrites the value
     * used by executeRestaurantDetail and the other way round.
     */
    private val _customerId                 = MutableLiveData<String>()
    /**
     * Setting the trigger again, even to the same true, calls the repo once more and switches to
     * the new LiveData, dropping the previous one.
     */
    val lvGetRestaurantDetail         = _tagFetchRestuarntDetail.switchMap { callGetRestaurantDetail() }
    fun executeRestaurantDetail(restaurantId:String,postcode:String,customer_id:String) {
        _restaurantId.value              = restaurantId
        _postcode.value                  = postcode
        _customerId.value                 = customer_id
        // setValue applies each field at once, so the trigger fires after all three are in place;
        // these calls must run on the main thread.
        _tagFetchRestuarntDetail.value = true
    }
    private fun callGetRestaurantDetail() = paymentRepo.callRestaurantDetails(_restaurantId.value!!,_postcode.value!!,_customerId.value!!)


    private val _tagGetUser = MutableLiveData<Boolean>()
    val lvGetUserDetails            = _tagGetUser.switchMap { callGetUserProfile() }
    /**
     * Takes no parameters, so each call simply triggers a fresh profile fetch.
     */
    fun executeGetUser() {
        _tagGetUser.value              = true
    }
    private fun callGetUserProfile() = paymentRepo.getUserProfile()



    private val _tagGetCards = MutableLiveData<Boolean>()
    private val _nopaginate                 = MutableLiveData<String>()
    val lvGetCards                  = _tagGetCards.switchMap { callGetCards()
    }
    fun executeGetCards(customerId:String,nopaginate:String) {
        _customerId.value                 = customerId
        _nopaginate.value              = nopaginate
        _tagGetCards.value              = true
    }
    /**
     * Returns null when either value is missing; switchMap then drops the old source and emits
     * nothing for this trigger, instead of throwing.
     */
    private fun callGetCards()= if(_customerId.value != null
        && _nopaginate.value != null) {
        paymentRepo.getCards(_customerId.value!!,_nopaginate.value!!)}
                        else{ null }


    private val _tagPlaceOrder                 = MutableLiveData<Boolean>()
    private val _params                        = MutableLiveData<HashMap<String, String>>()
    val lvPlaceOrder         = _tagPlaceOrder.switchMap { callOfferCheck() }
    fun executePlaceOrder(gernrateParams: HashMap<String, String>) {
        // Both values are posted rather than set, so this may be called from any thread. The map
        // is posted first, so it is applied before the trigger's switchMap reads it.
        _params.postValue(gernrateParams)
        _tagPlaceOrder.postValue(true)
    }
    /**
     * Reads the posted map with !!, so it throws if the trigger fires before any map has been
     * stored.
     */
    private fun callOfferCheck() = paymentRepo.callPlaceOrder(_params.value!!)



    private val _tagCreateIntent = MutableLiveData<Boolean>()
    /**
     * Kept apart from _restaurantId and _customerId, so the payment intent request does not share
     * parameters with the restaurant detail or card requests.
     */
    private val _restaurant_id                 = MutableLiveData<String>()
    private val _customer_id                 = MutableLiveData<String>()
    private val _stripe_token_id                 = MutableLiveData<String>()
    private val _stripe_customer_id                 = MutableLiveData<String>()
    private val _service_type                 = MutableLiveData<String>()
    private val _amount                 = MutableLiveData<String>()
    private val _orderId                 = MutableLiveData<String>()
    val lvCreatePaymentIntent         = _tagCreateIntent.switchMap { callCreatePaymentIntent() }
    fun executeCreatePaymentIntent(restaurant_id:String,
                                   customer_id:String,
                                   stripe_token_id:String,
                                   stripe_customer_id:String,
                                   service_type:String,
                                   amount:String,
                                   orderId:String) {
        _restaurant_id.value        = restaurant_id
        _customer_id.value        = customer_id
        _stripe_token_id.value        = stripe_token_id
        _stripe_customer_id.value        = stripe_customer_id
        _service_type.value        = service_type
        _amount.value        = amount
        _orderId.value = orderId
        // The fields above use setValue and must be set on the main thread, while only the trigger
        // is posted; it fires later, after the fields are set.
        _tagCreateIntent.postValue(true)
        }
    private fun callCreatePaymentIntent() = paymentRepo.callCreatePaymentIntent(_restaurant_id.value!!,
        _customer_id.value!!,
        _stripe_token_id.value!!,
        _stripe_customer_id.value!!,
        _service_type.value!!,
        _amount.value!!,
        _orderId.value!!)


    private val _tagUpdateProfile = MutableLiveData<Boolean>()
    private val _id                 = MutableLiveData<String>()
    private val _first_name                 = MutableLiveData<String>()
    private val _last_name                 = MutableLiveData<String>()
    private val _username                 = MutableLiveData<String>()
    private val _phone_number                 = MutableLiveData<String>()
    private val _phone_verify                 = MutableLiveData<String>()
    val lvUpdateProfile         = _tagUpdateProfile.switchMap { callUpdateProfile() }
    fun executeUpdateProfile(id: String,
                             first_name: String,
                             last_name: String,
                             username: String,
                             phone_number: String,
                             phone_verify: String?
                                  ) {
        _id.value              = id
        _first_name.value              = first_name
        _last_name.value              = last_name
        _username.value              = username
        _phone_number.value              = phone_number
        // phone_verify may be null here; it is passed on as null, so the field is left out of the
        // request.
        _phone_verify.value              = phone_verify
        // Posted after the fields are set, so callUpdateProfile sees this call's values.
        _tagUpdateProfile.postValue(true)
    }
    /**
     * Every field except the phone verify value is required with !!; that one is passed on as it
     * is and may be null.
     */
    private fun callUpdateProfile() = paymentRepo.callUpdateProfile(_id.value!!,
        _first_name.value!!,
        _last_name.value!!,
        _username.value!!,
        _phone_number.value!!,
        _phone_verify.value)
}
