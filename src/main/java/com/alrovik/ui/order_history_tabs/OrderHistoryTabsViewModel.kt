/*
 * Handles four order-history requests: upcoming orders, previous orders, reorder cart items and
 * rating submission. Each execute method stores its arguments in private MutableLiveData fields
 * and then sets a Boolean trigger. The matching public LiveData uses switchMap on that trigger to
 * call the repository with the stored values and forwards what the repository emits. The call
 * functions read the fields with !! when the trigger fires, so the arguments must be stored first.
 * Customer id, page size and page are shared by the upcoming and previous streams, while rating
 * submission keeps its own fields.
 */
package com.alrovik.ui.order_history_tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.FetchCartItems
import com.alrovik.data.model.OrderHistoryResponce
import com.alrovik.data.network.repo.OrderHistoryRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.json.JSONObject

@HiltViewModel
class OrderHistoryTabsViewModel @Inject constructor(private val orderHistoryRepo: OrderHistoryRepo) :
    BaseViewModel<OrderHistoryNavigator>() {

    private val _tagUpComingOrder = MutableLiveData<Boolean>()
    private val _customerId = MutableLiveData<String>()
    private val _resturantId = MutableLiveData<String>()
    private val _upcomingStatus = MutableLiveData<String>()
    private val _perPage = MutableLiveData<String>()
    private val _page = MutableLiveData<String>()
    /**
     * switchMap runs only while this LiveData has an active observer; each write to the trigger,
     * even true again, starts a new repository call and drops the previous source.
     */
    val lvGetUpcomingOrders =
        _tagUpComingOrder.switchMap { callGetUpcomingOrders() }


    private fun callGetUpcomingOrders(): LiveData<Event<Resource<OrderHistoryResponce>>> {
        // A field that is still null throws NullPointerException; reaching this through
        // executeGetUpcomingOrders fills all four fields first.
        return orderHistoryRepo.callFetchUpComingOrders(
            _customerId.value!!,
            _upcomingStatus.value!!,
            _perPage.value!!,
            _page.value!!
        )
    }

    fun executeGetUpcomingOrders(
        customerId: String,
        upcomingStatus: String,
        perPage: String,
        page: String
    ) {

        _customerId.value = customerId
        _upcomingStatus.value = upcomingStatus
        _perPage.value = perPage
        _page.value = page
        // Written last: with an observer attached, setting the trigger runs callGetUpcomingOrders
        // at once, reading the four values set above.
        _tagUpComingOrder.value = true
    }

    private val _tagGetCartItems = MutableLiveData<Boolean>()
    private val _orderId = MutableLiveData<String>()
    val lvGetCartItems =
        _tagGetCartItems.switchMap { callGetCartItems().map { Event(it) } }


    private fun callGetCartItems(): LiveData<Resource<ArrayList<FetchCartItems>?>> {
        // Unlike the other calls, no !! is applied here; the id is passed through toNonNullString.
        return orderHistoryRepo.getReOrderCartItems(_orderId.value.toNonNullString())
    }

    fun executeGetCartItems(
        orderId: String
    ) {
        _orderId.value = orderId
        _tagGetCartItems.value = true
    }

    private val _tagPreviousOrders = MutableLiveData<Boolean>()
    private val _previousStatus = MutableLiveData<String>()
    val lvGetPreviousOrders =
        _tagPreviousOrders.switchMap { callGetPreviousOrders() }


    private fun callGetPreviousOrders(): LiveData<Event<Resource<OrderHistoryResponce>>> {
        // Reads the same customer id, page size and page fields as the upcoming stream, so they
        // hold whatever the last of the two execute methods wrote.
        return orderHistoryRepo.callFetchPreviousOrders(
            _customerId.value!!,
            _previousStatus.value!!,
            _perPage.value!!,
            _page.value!!
        )
    }

    fun executeGetPreviousOrders(
        customerId: String,
        previousStatus: String,
        perPage: String,
        page: String
    ) {

        _customerId.value = customerId
        _previousStatus.value = previousStatus
        _perPage.value = perPage
        _page.value = page
        _tagPreviousOrders.value = true
    }

    private val _tagSendRatings = MutableLiveData<Boolean>()
    private val _order_id = MutableLiveData<String>()
    private val _restaurant_id = MutableLiveData<String>()
    private val _customer_id = MutableLiveData<String>()
    private val _order_type = MutableLiveData<String>()
    private val _ratings = MutableLiveData<Int>()
    private val _message = MutableLiveData<String>()
    private val _responce = MutableLiveData<String>()
    val lvSendRatings =
        _tagSendRatings.switchMap { callSendRatings() }

    private fun callSendRatings(): LiveData<Event<out Resource<JSONObject>>> {
        return orderHistoryRepo.callSendRatings(
            _order_id.value!!,
            _restaurant_id.value!!,
            _customer_id.value!!,
            _order_type.value!!,
            _ratings.value!!,
            _message.value!!,
            _responce.value!!
        )
    }

    fun executeSendRatings(
        order_id: String,
        restaurant_id: String,
        customer_id: String,
        order_type: String,
        rating: Int,
        message: String,
        responce: String
    ) {
        _order_id.value = order_id
        _restaurant_id.value = restaurant_id
        _customer_id.value = customer_id
        _order_type.value = order_type
        _ratings.value = rating
        _message.value = message
        _responce.value = responce
        // Set after all seven fields so callSendRatings sees this submission's values.
        _tagSendRatings.value = true
    }


}
