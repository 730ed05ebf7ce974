/*
 * Holds three separate request flows: fetching cuisines, searching a postcode and submitting a
 * partner application. Each flow stores its input in a MutableLiveData and then sets a Boolean
 * trigger. A switchMap turns that trigger into the matching BecomePartnerRepo call, so each
 * exposed LiveData follows the newest request while it is observed.
 */
package com.alrovik.ui.become_partner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.BecomePartner
import com.alrovik.data.model.Cuisine
import com.alrovik.data.model.Postcode
import com.alrovik.data.model.User
import com.alrovik.data.network.repo.BecomePartnerRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BecomePartnerViewModel @Inject constructor(private val becomePartnerRepo: BecomePartnerRepo) : BaseViewModel<BecomePartnerNavigator>() {

    //region Fetch Cuisine
    private val _tagFetchCuisine = MutableLiveData<Boolean>()
    fun executeFetchCuisine() {
        // This flow has no input, so only the trigger is set; setting true again still reruns the
        // switchMap.
        _tagFetchCuisine.value = true
    }

    val lvFetchCuisine : LiveData<Event<out Resource<List<Cuisine>>>> = _tagFetchCuisine.switchMap { callFetchCuisineApi() }

    private fun callFetchCuisineApi(): LiveData<Event<out Resource<List<Cuisine>>>> {
        return becomePartnerRepo.callFetchCuisineApi()
    }
    //endregion

    //region Search PostCode
    private val _tagSearchPostCode = MutableLiveData<Boolean>()
    private val _postcode = MutableLiveData<String>()

    fun executeSearchPostCode(postcode: String) {
        _postcode.value = postcode
        // The postcode is stored before the trigger because callSearchPostCodeApi reads it with !!
        // when the switchMap runs, and with an observer attached that happens inside this setter.
        _tagSearchPostCode.value = true
    }

    val lvSearchPostCode : LiveData<Event<out Resource<Postcode>>> = _tagSearchPostCode.switchMap { callSearchPostCodeApi() }

    private fun callSearchPostCodeApi(): LiveData<Event<out Resource<Postcode>>> {
        return becomePartnerRepo.callSearchPostCodeApi(_postcode.value!!)
    }
    //endregion

    //region Become Partner
    private val _tagBecomePartner = MutableLiveData<Boolean>()
    private val _becomePartner = MutableLiveData<BecomePartner>()

    fun executeBecomePartner(becomePartner: BecomePartner) {
        _becomePartner.value = becomePartner
        // The same ordering rule applies here: the trigger must follow the stored BecomePartner,
        // which callBecomePartnerApi reads with !!.
        _tagBecomePartner.value = true
    }

    val lvBecomePartner : LiveData<Resource<User>> = _tagBecomePartner.switchMap { callBecomePartnerApi() }

    private fun callBecomePartnerApi(): LiveData<Resource<User>> {
        return becomePartnerRepo.callBecomePartnerApi(_becomePartner.value!!)
    }
    //endregion

}
