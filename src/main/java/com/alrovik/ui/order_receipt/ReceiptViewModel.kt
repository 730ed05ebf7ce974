/*
 * Runs two requests for the order receipt screen: loading one order's details and sending a rating
 * for it. Each request first stores its inputs in private MutableLiveData fields and then sets a
 * Boolean trigger. A switchMap on that trigger calls OrderHistoryRepo with the stored inputs and
 * exposes the repository's LiveData to the observer. Inputs must therefore be written before the
 * trigger, because the switchMap reads them with !! when it fires.
 */
package com.alrovik.ui.order_receipt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.OrderDetail
import com.alrovik.data.network.repo.OrderHistoryRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.json.JSONObject

@HiltViewModel
class ReceiptViewModel @Inject constructor(
    private val orderHistoryRepo: OrderHistoryRepo
) : BaseViewModel<OrderReceiptNavigator>() {

    /*
    * Get Order Receipt Details
    * */

    private val _tagOrderReceipt: MutableLiveData<Boolean> = MutableLiveData()//TAG to fetch order receipt data
    /**
     * Holds the order id that callGetOrderDetail reads when the trigger fires.
     */
    private val _orderId: MutableLiveData<String> = MutableLiveData()

    //Order Receipt
    val lvGetOrderReceipt: LiveData<Event<Resource<OrderDetail>>> =
        _tagOrderReceipt.switchMap {
            // Runs on every assignment to the trigger while observed, even a repeated true, so
            // each executeGetOrderDetails call asks the repository again.
            callGetOrderDetail()
        }

    fun executeGetOrderDetails(orderId: String) {
        // The id is set before the trigger because setting the trigger can run the switchMap at
        // once, which reads this value.
        _orderId.value = orderId
        _tagOrderReceipt.value = true
    }

    private fun callGetOrderDetail(): LiveData<Event<Resource<OrderDetail>>> {
        // Only executeGetOrderDetails sets the trigger, and it sets the id first, so the !! finds
        // a value here.
        return orderHistoryRepo.callFetchOrderDetails(_orderId.value!!)
    }


    /*
    * Send Ratings TO order history
    * */

    private val _tagSendRatings: MutableLiveData<Boolean> = MutableLiveData()//TAG to send Ratings
    /**
     * These seven fields are written together by executeSendRatings and read only by
     * callSendRatings.
     */
    private val _order_id: MutableLiveData<String> = MutableLiveData()
    private val _restaurant_id: MutableLiveData<String> = MutableLiveData()
    private val _customer_id: MutableLiveData<String> = MutableLiveData()
    private val _order_type: MutableLiveData<String> = MutableLiveData()
    private val _ratings: MutableLiveData<Int> = MutableLiveData()
    private val _message: MutableLiveData<String> = MutableLiveData()
    private val _responce: MutableLiveData<String> = MutableLiveData()

    //Send Ratings
    val lvSendRatings: LiveData<Event<Resource<JSONObject>>> =
        _tagSendRatings.switchMap {
            callSendRatings()
        }

    fun executeSendRatings(order_id: String, restaurant_id: String, customer_id: String, order_type: String, rating: Int, message: String, responce: String) {
        _order_id.value = order_id
        _restaurant_id.value = restaurant_id
        _customer_id.value = customer_id
        _order_type.value = order_type
        _ratings.value = rating
        _message.value = message
        _responce.value = responce
        // Written last, so that all seven inputs are in place when the switchMap runs
        // callSendRatings.
        _tagSendRatings.value = true
    }

    private fun callSendRatings(): LiveData<Event<Resource<JSONObject>>> {
        // All seven values are read when the request is made, so a later executeSendRatings
        // replaces every input.
        return orderHistoryRepo.callSendRatings(_order_id.value!!, _restaurant_id.value!!, _customer_id.value!!, _order_type.value!!, _ratings.value!!, _message.value!!, _responce.value!!)
    }
}
