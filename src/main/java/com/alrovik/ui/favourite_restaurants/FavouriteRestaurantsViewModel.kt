/*
 * Backs the favourite restaurants screen with two request streams: one loads a customer's
 * favourite list and the other runs a favourite action on one restaurant. Each execute method
 * stores its ids in LiveData fields and then sets a trigger flag. The switchMap on that flag reads
 * those ids and calls ProfileRepo. The two streams share _customerId.
 */
package com.alrovik.ui.favourite_restaurants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.alrovik.data.Resource
import com.alrovik.data.model.FavouriteRestaurant
import com.alrovik.data.network.repo.ProfileRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FavouriteRestaurantsViewModel @Inject constructor(val profileRepo: ProfileRepo) :
    BaseViewModel<FavouriteRestaurantsNavigator>() {

    private val _tagFavouriteRestaurants = MutableLiveData<Boolean>()
    private val _customerId = MutableLiveData<String>()
    val lvFavouriteRestaurants = _tagFavouriteRestaurants.switchMap {
        callFavouriteRestaurantsApi()
    }

    fun executeFavouriteRestaurants(customerId: String) {
        // The id is stored before the flag is set because the switchMap reads _customerId.value
        // when the flag changes. In the other order, the !! in callFavouriteRestaurantsApi could
        // fail on a first request.
        _customerId.value = customerId
        _tagFavouriteRestaurants.value = true
    }

    private fun callFavouriteRestaurantsApi(): LiveData<Event<Resource<List<FavouriteRestaurant>>>> {
        return profileRepo.callFavouriteRestaurantsApi(_customerId.value!!)
    }

    private val _tagFavouriteActionRestaurants = MutableLiveData<Boolean>()
    private val _restaurantId = MutableLiveData<String>()
    val lvFavouriteActionRestaurants = _tagFavouriteActionRestaurants.switchMap {
        callFavouriteActionRestaurantsApi()
    }

    fun executeFavouriteActionRestaurants(customerId: String, restaurantId: String) {
        _restaurantId.value = restaurantId
        _customerId.value = customerId
        _tagFavouriteActionRestaurants.value = true
    }

    private fun callFavouriteActionRestaurantsApi(): LiveData<Event<Resource<FavouriteRestaurant>>> {
        return profileRepo.callFavouriteActionRestaurantsApi(_customerId.value!!, _restaurantId.value!!)
    }
}
