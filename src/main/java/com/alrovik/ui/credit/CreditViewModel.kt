/*
 * Runs the credit screen's server calls: wallet history, user profile, payment intent creation,
 * saved cards and adding funds. Each call has a Boolean trigger LiveData. An execute method stores
 * its arguments in MutableLiveData fields and then sets the trigger, and the matching switchMap
 * reads those fields and asks CreditRepo for a fresh LiveData. Several argument fields are shared
 * between calls, so each execute method must write every value its call reads before it sets the
 * trigger.
 */
package com.alrovik.ui.credit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.alrovik.data.Resource
import com.alrovik.data.model.PaymentIntentResponce
import com.alrovik.data.model.SavedCard
import com.alrovik.data.model.User
import com.alrovik.data.model.WalletHistory
import com.alrovik.data.network.repo.CreditRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event

import java.util.ArrayList

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import org.json.JSONObject

@HiltViewModel
class CreditViewModel @Inject constructor(private val creditRepo: CreditRepo) :

    BaseViewModel<CreditNavigator>() {
    /**
     * The trigger's value is ignored; each time it is set, a new repository request starts.
     */
    private val _tagGetWalletHistory = MutableLiveData<Boolean>()
    /**
     * The saved-card call shares this field, so whichever execute method ran last decides the
     * customer for both.
     */
    private val _customerId = MutableLiveData<String>()
    private val _restaurantId = MutableLiveData<String>()
    private val _nopaginate = MutableLiveData<String>()

    /**
     * switchMap drops the previous request's LiveData and forwards only the latest one.
     */
    val lvGetWalletHistory = _tagGetWalletHistory.switchMap {
        callGetWalletHistory()
    }

    /**
     * Must run on the main thread because it uses setValue, and the arguments are written before
     * the trigger so the call never reads them unset.
     */
    fun executeGetWalletHistory(customerId: String,nopaginate:String) {
        this._customerId.value = customerId
        this._nopaginate.value = nopaginate
        _tagGetWalletHistory.value = true
    }

    /**
     * For example, executeGetWalletHistory("42", "1") leads here to getWalletHistory("42", "1");
     * the !! throws if the fields were never set.
     */
    private fun callGetWalletHistory(): LiveData<Resource<ArrayList<WalletHistory>>> {
        return creditRepo.getWalletHistory(_customerId.value!!,_nopaginate.value!!)
    }

    /*
    * Get User Info
    * */

    private val _tagGetUser = MutableLiveData<Boolean>()
    val lvGetUserDetails =
        _tagGetUser.switchMap { callGetUserProfile() }

    fun executeGetUser() {
        _tagGetUser.value = true
    }

    private fun callGetUserProfile(): LiveData<Event<Resource<User>>> {
        return creditRepo.getUserProfile()
    }
    /*
    * Create Payment intent
    * */
    private val _tagCreateIntent = MutableLiveData<Boolean>()
    /**
     * executeAddFund also writes _customer_id and _amount, so the last execute call wins for both.
     */
    private val _customer_id = MutableLiveData<String>()
    private val _stripe_token_id = MutableLiveData<String>()
    private val _stripe_customer_id = MutableLiveData<String>()
    private val _service_type = MutableLiveData<String>()

    val lvCreatePaymentIntent = _tagCreateIntent.switchMap {
        callCreatePaymentIntent()
    }

    fun executeCreatePaymentIntent(restaurant_id:String,customer_id:String,stripe_token_id:String,
                                   stripe_customer_id:String,service_type:String,amount:String) {
        _restaurant_id.value = restaurant_id
        this._customer_id.value = customer_id
        this._stripe_token_id.value = stripe_token_id
        this._stripe_customer_id.value = stripe_customer_id
        this._service_type.value = service_type
        this._amount.value = amount
        // postValue delays the switchMap to the main loop, and the argument values set above are
        // already in place by then.
        _tagCreateIntent.postValue(true)
    }

    private fun callCreatePaymentIntent(): LiveData<Resource<PaymentIntentResponce>> {
        return creditRepo.callCreatePaymentIntent(_restaurant_id.value!!,_customer_id.value!!,_stripe_token_id.value!!,
            _stripe_customer_id.value!!,_service_type.value!!,_amount.value!!)
    }

    /*
    * Get Cards
    * */
    private val _tagGetCards = MutableLiveData<Boolean>()
    val lvGetCards = _tagGetCards.switchMap {
        callGetCards()
    }

    fun executeGetCards(customerId: String,nopaginate: String) {
        this._customerId.value = customerId
        this._nopaginate.value = nopaginate
        _tagGetCards.value = true
    }

    /**
     * Unlike the other calls, an unset customer id or paging value gives null here instead of
     * throwing, so no repository request starts.
     */
    private fun callGetCards(): LiveData<Resource<ArrayList<SavedCard>>>? {
        return _customerId.value?.let { _nopaginate.value?.let { it1 -> creditRepo.getCards(it, it1) } }
    }

    /*
    * Add Fund
    * */
    private val _tagAddFund = MutableLiveData<Boolean>()
    /**
     * This field is declared below executeCreatePaymentIntent, which uses it; that works because
     * all property initializers run during construction, before any method can be called.
     */
    private val _restaurant_id = MutableLiveData<String>()
    private val _purpose = MutableLiveData<String>()
    private val _transation_type = MutableLiveData<String>()
    private val _transation_detail = MutableLiveData<String>()
    private val _amount = MutableLiveData<String>()

    val lvAddFund = _tagAddFund.switchMap {
        callAddfund()
    }

    fun executeAddFund(customerId:String,purpose:String,transation_type:String, transation_detail:String, amount:String) {
        this._customer_id.value = customerId
        this._purpose.value = purpose
        this._transation_type.value = transation_type
        this._transation_detail.value = transation_detail
        this._amount.value = amount
        _tagAddFund.value = true
    }

    private fun callAddfund(): LiveData<Resource<JSONObject>> {
        return creditRepo.callAddFund(_customer_id.value!!,_purpose.value!!,_transation_type.value!!,_transation_detail.value!!,_amount.value!!)
    }
}
