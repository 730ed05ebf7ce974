/*
 * Loads a restaurant's details, offers, time slots, reviews, menu items and chat messages through
 * the repository, one LiveData stream per request. Each request follows one pattern: an execute
 * method writes its arguments into MutableLiveData fields and then sets a Boolean trigger, and a
 * switchMap on that trigger calls the repository with the stored values. The arguments must be
 * stored before the trigger, since the call methods read them with !! and would throw on null. The
 * _restaurantId, _customer_id and _nopaginate fields are shared across requests, so each execute
 * overwrites what the others last stored.
 */
package com.alrovik.ui.restaurant_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.AllOffers
import com.alrovik.data.model.MenuItem
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.RestaurantChatMessage
import com.alrovik.data.model.Review
import com.alrovik.data.model.TimeSlotResponce
import com.alrovik.data.network.repo.RestaurantDetailsRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RestaurantDetailsViewModel @Inject constructor(val restaurantDetailsRepo: RestaurantDetailsRepo) :
        BaseViewModel<RestaurantDetailsNavigator>() {

    //    executeGetRestaurantDetails
    private val _tagGetRestaurantDetails = MutableLiveData<Boolean>()
    private val _restaurantId = MutableLiveData<String>()
    private val _customer_id = MutableLiveData<String>()
    private val _latitude = MutableLiveData<String>()
    private val _longitude = MutableLiveData<String>()
    /**
     * The trigger's Boolean value is ignored; every set of the trigger, even to true again, makes
     * switchMap call the repository anew and drop the previous result source, so observers only
     * see the latest call. The call runs only while this LiveData has an active observer, reading
     * whatever the fields hold at that moment.
     */
    val lvGetRestaurantDetails = _tagGetRestaurantDetails.switchMap {
        callGetRestaurantDetails()
    }

    /**
     * Assigns through .value, which is setValue, so this must be called on the main thread.
     */
    fun executeGetRestaurantDetails(
            restaurant_id: String,
            customer_id: String,
            latitude: String,
            longitude: String) {
        this._restaurantId.value = restaurant_id
        this._customer_id.value = customer_id
        this._latitude.value = latitude
        this._longitude.value = longitude
        // Set last: setting it before the four fields would let the call read stale or null
        // arguments.
        this._tagGetRestaurantDetails.value = true
    }

    private fun callGetRestaurantDetails(): LiveData<Event<Resource<Restaurant>>> {
        return restaurantDetailsRepo.callRestaurantDetails(this._restaurantId.value!!, this._customer_id.value!!, this._latitude.value!!, this._longitude.value!!)
    }

    //    executeGetAllOffer
    private val _tagGetAllOffer = MutableLiveData<Boolean>()
    val lvGetAllOffer = _tagGetAllOffer.switchMap {
        callGetAllOffer()
    }

    fun executeGetAllOffer(restauarnt_id: String) {
        // Overwrites the shared _restaurantId, so a later details, time-slot or menu call reads
        // this id unless it sets its own.
        this._restaurantId.value = restauarnt_id
        this._tagGetAllOffer.value = true
    }

    private fun callGetAllOffer(): LiveData<Event<Resource<AllOffers>>> {
        return restaurantDetailsRepo.callGetAllOffer(_restaurantId.value!!)
    }

    //    executeTimeSlots
    private val _tagGetTimeSlots = MutableLiveData<Boolean>()
    /**
     * Only the time-slot request reads this date.
     */
    private val _date = MutableLiveData<String>()
    val lvGetTimeSlots = _tagGetTimeSlots.switchMap {
        callGetTimeSlots()
    }

    fun executeTimeSlots(restaurantId: String, date: String): Unit {
        this._restaurantId.value = restaurantId
        this._date.value = date
        this._tagGetTimeSlots.value = true
    }

    private fun callGetTimeSlots(): LiveData<Event<Resource<TimeSlotResponce>>> {
        return restaurantDetailsRepo.callGetTimeSlot(_restaurantId.value!!, _date.value!!)
    }


    //    executeGetReview
    private val _tagGetReviews = MutableLiveData<Boolean>()
    /**
     * Kept apart from _restaurantId; only the reviews request reads it.
     */
    private val _restaurant = MutableLiveData<String>()
    /**
     * Shared by the reviews, menu and order requests; each execute sets it before its trigger.
     */
    private val _nopaginate = MutableLiveData<String>()
    val lvGetReview = _tagGetReviews.switchMap {
        callGetReviews()
    }

    fun executeGetReview(restaurant: String, nopaginate: String) {
        this._restaurant.value = restaurant
        this._nopaginate.value = nopaginate
        this._tagGetReviews.value = true
    }

    private fun callGetReviews(): LiveData<Event<Resource<ArrayList<Review>>>> {
        return restaurantDetailsRepo.callGetReviews(_restaurant.value!!, _nopaginate.value!!)
    }

    //    executeGetRestaurantMenuDetails
    private val _tagRestaurantMenuDetails = MutableLiveData<Boolean>()
    private val _prefilled = MutableLiveData<String>()
    val lvRestaurantMenu = _tagRestaurantMenuDetails.switchMap {
        callGetRestaurantMenuDetails()
    }

    /**
     * All three arguments are passed to the repository as given, in the same order.
     */
    fun executeGetRestaurantMenuDetails(prefilled: String, restaurantId: String, nopaginate: String): Unit {
        _prefilled.value = prefilled
        _restaurantId.value = restaurantId
        _nopaginate.value = nopaginate
        _tagRestaurantMenuDetails.value = true
    }


    private fun callGetRestaurantMenuDetails(): LiveData<Event<Resource<ArrayList<MenuItem>>>> {
        return restaurantDetailsRepo.callRestaurantMenuDetails(_prefilled.value!!, _restaurantId.value!!, _nopaginate.value!!)
    }

    //    executeGetOrderRestaurant
    private val _tagOrderRestaurant = MutableLiveData<Boolean>()
    private val _restaurant_group = MutableLiveData<String>()
    val lvOrderRestaurant = _tagOrderRestaurant.switchMap {
        callGetOrderRestaurant()
    }

    fun executeGetOrderRestaurant(
            restaurant_group: String,
            customer_id: String,
            nopaginate: String
    ): Unit {
        this._restaurant_group.value = restaurant_group
        // Overwrites the _customer_id that the restaurant details request also reads.
        this._customer_id.value = customer_id
        this._nopaginate.value = nopaginate
        this._tagOrderRestaurant.value = true
    }

    /**
     * Reads the group, customer and nopaginate values stored by executeGetOrderRestaurant.
     */
    private fun callGetOrderRestaurant(): LiveData<Event<Resource<ArrayList<RestaurantChatMessage>>>> {
        return restaurantDetailsRepo.callGetOrdersRestaurant(_restaurant_group.value!!, _customer_id.value!!, _nopaginate.value!!)
    }
}
