/*
 * Runs three restaurant-repository requests (menu details, time slots, online cart update) and
 * exposes each result as LiveData. Each request has a Boolean trigger, a few parameter fields and
 * a public LiveData built with switchMap on that trigger. An execute method stores the parameters
 * and then sets the trigger, and switchMap calls the matching private call method. That method
 * reads the stored parameters with !!, so a request only works after its execute method has filled
 * every field it reads.
 */
package com.alrovik.ui.search_menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.alrovik.data.Resource
import com.alrovik.data.model.MenuItem
import com.alrovik.data.model.TimeSlotResponce
import com.alrovik.data.model.UploadCartItems
import com.alrovik.data.network.repo.RestaurantDetailsRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchMenuViewModel @Inject constructor(val restaurantDetailsRepo: RestaurantDetailsRepo) : BaseViewModel<SearchNavigator>() {

    // tag
    private val _tagRestaurantMenuDetails = MutableLiveData<Boolean>()
    // mutable data
    private val _prefilled = MutableLiveData<String>()
    /**
     * Shared by the menu and time-slot requests, so whichever execute method ran last sets the
     * restaurant used by both.
     */
    private val _restaurantId = MutableLiveData<String>()
    private val _nopaginate = MutableLiveData<String>()

    /**
     * Each value set on the trigger makes switchMap call the repository again and switch to the
     * new LiveData, dropping the previous request's source.
     */
    val lvRestaurantMenu = _tagRestaurantMenuDetails.switchMap {
        callGetRestaurantMenuDetails()
    }

    // tag
    private val _tagGetTimeSlots = MutableLiveData<Boolean>()
    // mutable data
    private val _date = MutableLiveData<String>()

    val lvGetTimeSlots = _tagGetTimeSlots.switchMap {
        callGetTimeSlots()
    }
    // tag
    private val _tagUpdateCartOnline = MutableLiveData<Boolean>()
    // mutable data
    private val _customerId = MutableLiveData<String>()
    private val _carts = MutableLiveData<String>()

    val lvGetUpdateCartOnline = _tagUpdateCartOnline.switchMap {
        callUpdateCartOnline()
    }


    /**
     * Parameters are assigned before the trigger because setting the trigger is what makes
     * switchMap read them.
     */
    fun executeGetRestaurantMenuDetails(prefilled: String, restaurantId: String, nopaginate: String
    ) {
        _prefilled.value = prefilled
        _restaurantId.value = restaurantId
        _nopaginate.value = nopaginate
        _tagRestaurantMenuDetails.value = true
    }
    private fun callGetRestaurantMenuDetails():
            LiveData<Event<Resource<ArrayList<MenuItem>>>> {
        return restaurantDetailsRepo.callRestaurantMenuDetails(
            _prefilled.value!!,
            _restaurantId.value!!,
            _nopaginate.value!!
        )
    }

    fun executeTimeSlots(restaurantId: String, date: String
    ) {
        _restaurantId.value = restaurantId
        _date.value = date
        _tagGetTimeSlots.value = true
    }
    private fun callGetTimeSlots():
            LiveData<Event<Resource<TimeSlotResponce>>> {
        return restaurantDetailsRepo.callGetTimeSlot(
            _restaurantId.value!!,
            _date.value!!
        )
    }

    /**
     * postValue lets this be called off the main thread; the fields change only when the posts run
     * on the main thread, which is when switchMap reads them.
     */
    fun executeUpdateCartOnline(customerId: String, carts: String) {
        _customerId.postValue(customerId)
        _carts.postValue(carts)
        _tagUpdateCartOnline.postValue(true)
    }

    private fun callUpdateCartOnline(): LiveData<Event<Resource<ArrayList<UploadCartItems>>>> {
        return restaurantDetailsRepo.callUpdateCartOnline(_customerId.value!!, _carts.value!!)
    }
}
