/*
 * Turns each address-book request into a LiveData result stream. An execute method stores its
 * arguments in MutableLiveData fields and then sets a tag. switchMap on that tag calls the
 * matching OrderHistoryRepo method, which reads the stored values with !!. Some fields are shared:
 * _restaurantId by fetch and checkout, _customer_id by save, update and checkout, and _addressId
 * by update and delete. Values must be set before the tag, or the lambda meets a null and throws.
 */
package com.alrovik.ui.address_book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.Address
import com.alrovik.data.model.Postcode
import com.alrovik.data.network.repo.OrderHistoryRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddressBookViewModel @Inject constructor(
    private val orderHistoryRepo: OrderHistoryRepo,
) : BaseViewModel<AddressBookNavigator>() {

    // Each tag triggers its API call through switchMap once the request values are set.
    private val _tagFetchAddress = MutableLiveData<Boolean>()
    private val _restaurantId = MutableLiveData<String>()
    private val _customerId = MutableLiveData<String>()

    /**
     * switchMap runs the lambda only while lvFetchAddress has an active observer. Each new tag
     * value replaces the previous repo LiveData source, so a repeated fetch starts a fresh call
     * even though the tag is always true.
     */
    val lvFetchAddress: LiveData<Event<Resource<List<Address>>>> =
        _tagFetchAddress.switchMap {
            callFetchAddressApi()
        }

    fun executeFetchAddress(restaurantId: String, customerId: String) {
        // postValue is asynchronous, but the three posts are queued to the main thread in call
        // order. The ids are therefore set before the tag fires the call.
        _restaurantId.postValue(restaurantId)
        _customerId.postValue(customerId)
        _tagFetchAddress.postValue(true)
    }

    /**
     * Reads _customerId, not _customer_id, so it only sees ids passed through executeFetchAddress.
     */
    private fun callFetchAddressApi(): LiveData<Event<Resource<List<Address>>>> {
        return orderHistoryRepo.callFetchAddressApi(
            _restaurantId.value!!,
            _customerId.value!!
        )
    }

    private val _tagSearchPostCode = MutableLiveData<Boolean>()
    private val _postcode = MutableLiveData<String>()
    val lvSearchPostCode: LiveData<Event<Resource<Postcode>>> =
        _tagSearchPostCode.switchMap {
            callSearchPostCodeApi()
        }

    fun executeSearchPostCode(postcode: String) {
        // Uses setValue, so this must be called on the main thread; the postcode is in place
        // before the tag triggers the search synchronously.
        _postcode.value = postcode
        _tagSearchPostCode.value = true
    }

    private fun callSearchPostCodeApi(): LiveData<Event<Resource<Postcode>>> {
        return orderHistoryRepo.callSearchPostCodeApi(_postcode.value!!)
    }


    private val _tagSaveAddress = MutableLiveData<Boolean>()
    private val _address = MutableLiveData<String>()
    /**
     * Separate from _customerId; save, update and checkout all write it, so the latest of those
     * calls decides its value.
     */
    private val _customer_id = MutableLiveData<String>()
    private val _flat_no = MutableLiveData<String>()
    private val _title = MutableLiveData<String>()
    private val _zipcode = MutableLiveData<String>()
    private val _lat = MutableLiveData<String>()
    private val _longitude = MutableLiveData<String>()
    private val _resid = MutableLiveData<String>()
    val lvSaveAddress: LiveData<Event<Resource<Address?>>> =
        _tagSaveAddress.switchMap {
            callSaveAddressApi()
        }

    fun executeSaveAddress(
        address: String, customer_id: String,
        flat_no: String, title: String,
        zipcode: String, lat: String,
        longitude: String, resid: String
    ) {
        _address.value = address
        _customer_id.value = customer_id
        _flat_no.value = flat_no
        _title.value = title
        _zipcode.value = zipcode
        _lat.value = lat
        _longitude.value = longitude
        _resid.value = resid
        // Set last because, with an observer attached, setting the tag immediately runs
        // callSaveAddressApi, which needs all eight values.
        _tagSaveAddress.value = true
    }

    private fun callSaveAddressApi(): LiveData<Event<Resource<Address?>>> {
        return orderHistoryRepo.callSaveAddressApi(
            _address.value!!, _customer_id.value!!,
            _flat_no.value!!, _title.value!!,
            _zipcode.value!!, _lat.value!!,
            _longitude.value!!, _resid.value!!
        )
    }


    private val _tagUpdateAddress = MutableLiveData<Boolean>()
    /**
     * Shared by update and delete; whichever execute ran last supplies the id.
     */
    private val _addressId = MutableLiveData<String>()
    val lvUpdateAddress: LiveData<Event<Resource<Address?>>> =
        _tagUpdateAddress.switchMap {
            callUpdateAddressApi()
        }

    fun executeUpdateAddress(
        addressId: String, address: String, customer_id: String,
        flat_no: String, title: String, zipcode: String,
        lat: String, longitude: String
    ) {
        // Overwrites the same fields that executeSaveAddress fills; _resid is not touched here.
        _address.value = address
        _customer_id.value = customer_id
        _flat_no.value = flat_no
        _title.value = title
        _zipcode.value = zipcode
        _lat.value = lat
        _longitude.value = longitude
        _addressId.value = addressId
        _tagUpdateAddress.value = true
    }

    private fun callUpdateAddressApi(): LiveData<Event<Resource<Address?>>> {
        return orderHistoryRepo.callUpdateAddressApi(
            _addressId.value!!, _address.value!!, _customer_id.value!!,
            _flat_no.value!!, _title.value!!,
            _zipcode.value!!, _lat.value!!,
            _longitude.value!!
        )
    }

    private val _tagGetCheckOutAddress = MutableLiveData<Boolean>()

    val lvGetCheckOutAddress: LiveData<Event<Resource<List<Address>>>> =
        _tagGetCheckOutAddress.switchMap {
            callGetCheckOutAddressApi()
        }

    fun executeGetCheckOutAddress(restaurant_id: String, customer_id: String) {
        _customer_id.value = customer_id
        // Overwrites _restaurantId, which a later fetch would also read if its own posts had not
        // yet arrived.
        _restaurantId.value = restaurant_id
        _tagGetCheckOutAddress.value = true
    }

    private fun callGetCheckOutAddressApi(): LiveData<Event<Resource<List<Address>>>> {
        return orderHistoryRepo.callGetCheckOutAddressApi(
            _restaurantId.value!!, _customer_id.value!!
        )
    }


    private val _tagDeleteAddress = MutableLiveData<Boolean>()

    val lvDeleteAddress: LiveData<Event<Resource<Address?>>> =
        _tagDeleteAddress.switchMap {
            callDeleteAddressApi()
        }

    fun executeDeleteAddress(addressId: String) {
        // Unlike the other operations, delete only needs the id, so nothing else is reset.
        _addressId.value = addressId
        _tagDeleteAddress.value = true
    }

    private fun callDeleteAddressApi(): LiveData<Event<Resource<Address?>>> {
        return orderHistoryRepo.callDeleteAddressApi(_addressId.value!!)
    }

}
