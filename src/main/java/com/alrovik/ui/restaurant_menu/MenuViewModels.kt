/*
 * Runs six repository requests for a restaurant screen, all built the same way. An execute method
 * stores its arguments in MutableLiveData fields and then sets a Boolean trigger, and a public
 * LiveData built with switchMap on that trigger calls the repository with the stored values. The
 * repository call happens only when the trigger changes while the lv property has an active
 * observer, so a fragment must observe it for anything to load. Some argument fields are shared
 * between requests, so a request reads whatever the most recent execute call wrote.
 */
package com.alrovik.ui.restaurant_menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.MenuItem
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.Review
import com.alrovik.data.model.TimeSlotResponce
import com.alrovik.data.model.UploadCartItems
import com.alrovik.data.network.repo.RestaurantDetailsRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import org.json.JSONObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MenuViewModels @Inject constructor(val restaurantDetailsRepo: RestaurantDetailsRepo) :
    BaseViewModel<MenuNavigator>() {

    //Get Restaurant Details
    private val _tagGetRestaurantDetails = MutableLiveData<Boolean>()
    /**
     * Also written by executeGetRestaurantMenuDetails and executeTimeSlots, so these three
     * requests read whichever restaurant id was set last.
     */
    private val _restaurantId = MutableLiveData<String>()
    /**
     * Shared with executefavouriteRestaurants, which overwrites it with its own customer_id.
     */
    private val _customer_id = MutableLiveData<String>()
    private val _latitude = MutableLiveData<String>()
    private val _longitude = MutableLiveData<String>()

    fun executeGetRestaurantDetails(
        restaurant_id: String,
        customer_id: String,
        latitude: String,
        longitude: String
    ) {
        this._restaurantId.value = restaurant_id
        this._customer_id.value = customer_id
        this._latitude.value = latitude
        this._longitude.value = longitude
        // Set after all four arguments, so the !! reads in callGetRestaurantDetails find non-null
        // values when switchMap runs. Setting true again on a later call still re-dispatches,
        // because LiveData does not skip equal values.
        _tagGetRestaurantDetails.value = true
    }

    /**
     * Each trigger makes the newly returned repository LiveData replace the previous one as this
     * property's source, so observers see only the latest request's results.
     */
    val lvGetRestaurantDetails: LiveData<Event<out Resource<Restaurant>>> =
        _tagGetRestaurantDetails.switchMap { callGetRestaurantDetails() }

    private fun callGetRestaurantDetails(): LiveData<Event<out Resource<Restaurant>>> {
        // The !! throws NullPointerException if a field is still unset, but this trigger is set
        // only in executeGetRestaurantDetails, after all four fields.
        return restaurantDetailsRepo.callRestaurantDetails(
            _restaurantId.value!!,
            _customer_id.value!!, _latitude.value!!, _longitude.value!!
        )
    }

    //Get Restaurant Menu Details
    private val _tagRestaurantMenuDetails = MutableLiveData<Boolean>()
    private val _prefilled = MutableLiveData<String>()
    private val _nopaginate = MutableLiveData<String>()
    private val _orderType = MutableLiveData<String>()

    fun executeGetRestaurantMenuDetails(
        prefilled: String,
        restaurantId: String,
        nopaginate: String,
        orderType: String
    ) {
        this._prefilled.value = prefilled
        this._restaurantId.value = restaurantId
        this._nopaginate.value = nopaginate
        this._orderType.value = orderType
        _tagRestaurantMenuDetails.value = true
    }

    val lvRestaurantMenu: LiveData<Event<out Resource<ArrayList<MenuItem>>>> =
        _tagRestaurantMenuDetails.switchMap { callGetRestaurantMenuDetails() }

    private fun callGetRestaurantMenuDetails(): LiveData<Event<out Resource<ArrayList<MenuItem>>>> {
        return restaurantDetailsRepo.callRestaurantMenuDetails(
            _prefilled.value!!,
            _restaurantId.value!!,
            _nopaginate.value!!,
            _orderType.value!!
        )
    }

    //favouriteRestaurants
    private val _tagFavouriteRestaurant = MutableLiveData<Boolean>()
    /**
     * Separate from _restaurantId, so marking a favourite does not change the id used by the
     * details, menu and time-slot requests.
     */
    private val _restaurant_id = MutableLiveData<String>()
    private val _is_favourite = MutableLiveData<String>()

    fun executefavouriteRestaurants(
        restaurant_id: String,
        customer_id: String,
        is_favourite: String
    ) {
        this._restaurant_id.value = restaurant_id
        this._customer_id.value = customer_id
        this._is_favourite.value = is_favourite
        _tagFavouriteRestaurant.value = true
    }

    val lvFavouriteRestaurant: LiveData<Event<out Resource<JSONObject>>> =
        _tagFavouriteRestaurant.switchMap { favouriteRestaurant() }

    private fun favouriteRestaurant(): LiveData<Event<out Resource<JSONObject>>> {
        return restaurantDetailsRepo.favouriteRestaurants(
            _restaurant_id.value!!,
            _customer_id.value!!, _is_favourite.value!!
        )
    }

    //update Cart Online
    private val _tagUpdateCartOnline = MutableLiveData<Boolean>()
    private val _customerId = MutableLiveData<String>()
    private val _carts = MutableLiveData<String>()

    fun executeUpdateCartOnline(
        customerId: String,
        carts: String
    ) {
        // postValue lets this method run off the main thread. The three posts are queued to the
        // main thread in this order, so the customer id and carts are in place before the trigger
        // reaches switchMap. Calls repeated before the queue runs keep only the last value of each
        // field.
        _customerId.postValue(customerId)
        _carts.postValue(carts)
        _tagUpdateCartOnline.postValue(true)
    }

    val lvGetUpdateCartOnline: LiveData<Event<out Resource<ArrayList<UploadCartItems>>>> =
        _tagUpdateCartOnline.switchMap { callUpdateCartOnline() }

    private fun callUpdateCartOnline(): LiveData<Event<out Resource<ArrayList<UploadCartItems>>>> {
        return restaurantDetailsRepo.callUpdateCartOnline(
            _customerId.value!!,
            _carts.value!!
        )
    }

    //Get Time Slots
    private val _tagGetTimeSlots = MutableLiveData<Boolean>()
    private val _date = MutableLiveData<String>()
    fun executeTimeSlots(restaurantId: String, date: String) {
        this._restaurantId.value = restaurantId
        this._date.value = date
        _tagGetTimeSlots.value = true
    }

    val lvGetTimeSlots: LiveData<Event<out Resource<TimeSlotResponce>>> =
        _tagGetTimeSlots.switchMap { callGetTimeSlots() }

    private fun callGetTimeSlots(): LiveData<Event<out Resource<TimeSlotResponce>>> {
        return restaurantDetailsRepo.callGetTimeSlot(_restaurantId.value!!, _date.value!!)
    }

    //Get Reviews
    private val _tagGetReviews = MutableLiveData<Boolean>()
    /**
     * Separate from _restaurantId, while _nopaginate is shared with
     * executeGetRestaurantMenuDetails.
     */
    private val _restaurant = MutableLiveData<String>()
    fun executeGetReview(restaurant: String, nopaginate: String) {
        this._restaurant.value = restaurant
        this._nopaginate.value = nopaginate
        _tagGetReviews.value = true
    }

    val lvGetReview: LiveData<Event<out Resource<ArrayList<Review>>>> =
        _tagGetReviews.switchMap { callGetReviews() }

    private fun callGetReviews(): LiveData<Event<out Resource<ArrayList<Review>>>> {
        // The fields are read when switchMap runs, which may be later than executeGetReview if
        // nothing was observing. By then another execute call may have replaced _nopaginate.
        return restaurantDetailsRepo.callGetReviews(_restaurant.value!!, _nopaginate.value!!)
    }

}
