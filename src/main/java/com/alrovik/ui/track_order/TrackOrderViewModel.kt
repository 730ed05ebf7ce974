/*
 * Exposes three request streams to the track-order screen: order details, a reservation, and
 * sending a rating. Each execute method stores its arguments in private MutableLiveData fields and
 * then sets a Boolean trigger. A switchMap on that trigger reads the stored fields and returns a
 * new repository LiveData, which observers of the matching lv property receive. A trigger only
 * starts a request while its lv property has an active observer, and the arguments must be stored
 * before the trigger fires.
 */
package com.alrovik.ui.track_order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.OrderDetail
import com.alrovik.data.model.Reservation
import com.alrovik.data.network.repo.TrackOrderRepo
import com.alrovik.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.json.JSONObject

@HiltViewModel
class TrackOrderViewModel @Inject constructor(private val trackOrderRepo: TrackOrderRepo) :
    BaseViewModel<TrackOrderNavigator>() {


    private val _tagFetchOrder: MutableLiveData<Boolean> = MutableLiveData()
    private val _url: MutableLiveData<String> = MutableLiveData()

    /**
     * The Boolean itself is ignored; every set, even a repeated true, replaces the previous
     * repository source with a fresh call.
     */
    val lvFetchOrders: LiveData<Resource<OrderDetail>> =
        _tagFetchOrder.switchMap {
            callFetchOrders()
        }

    fun executeFetchOrder(url: String) {
        // Both values are posted, so this may be called off the main thread; the URL is posted
        // first so it is already set when the trigger's switchMap reads it.
        _url.postValue(url)
        _tagFetchOrder.postValue(true)
    }

    private fun callFetchOrders(): LiveData<Resource<OrderDetail>> =
        trackOrderRepo.callFetchOrders(_url.value!!)


    private val _tagFetchReservation: MutableLiveData<Boolean> = MutableLiveData()
    private val _reservationId: MutableLiveData<String> = MutableLiveData()

    val lvFetchReservation: LiveData<Resource<Reservation>> =
        _tagFetchReservation.switchMap {
            callFetchReservation()
        }

    fun executeFetchReservation(reservationId: String) {
        // This uses setValue, unlike executeFetchOrder, so it must be called on the main thread.
        _reservationId.value = reservationId
        _tagFetchReservation.value = true
    }

    private fun callFetchReservation(): LiveData<Resource<Reservation>> =
        trackOrderRepo.callFetchReservation(_reservationId.value!!)

    private val _tagSendRatings: MutableLiveData<Boolean> = MutableLiveData()
    private val _order_id: MutableLiveData<String> = MutableLiveData()
    private val _restaurant_id: MutableLiveData<String> = MutableLiveData()
    private val _customer_id: MutableLiveData<String> = MutableLiveData()
    private val _order_type: MutableLiveData<String> = MutableLiveData()
    private val _ratings: MutableLiveData<Int> = MutableLiveData()
    private val _message: MutableLiveData<String> = MutableLiveData()
    private val _responce: MutableLiveData<String> = MutableLiveData()

    val lvSendRatings: LiveData<Resource<JSONObject>> =
        _tagSendRatings.switchMap {
            callSendRatings()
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
        _tagSendRatings.value = true
    }

    /**
     * Each !! relies on executeSendRatings having filled every field before it set the trigger.
     */
    private fun callSendRatings(): LiveData<Resource<JSONObject>> =
        trackOrderRepo.callSendRatings(
            _order_id.value!!,
            _restaurant_id.value!!,
            _customer_id.value!!,
            _order_type.value!!,
            _ratings.value!!,
            _message.value!!,
            _responce.value!!
        )

}
