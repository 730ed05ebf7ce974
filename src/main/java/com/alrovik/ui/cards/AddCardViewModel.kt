/*
 * Turns card-save and payment-intent requests into observable repository results: each execute
 * method posts its parameters, then a tag whose change makes a switchMap call the repository with
 * them, sharing one parameter holder.
 */
package com.alrovik.ui.cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.network.repo.CardRepo
import com.alrovik.ui.base.BaseViewModel
import org.json.JSONObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddCardViewModel @Inject constructor(private val cardRepo: CardRepo) :
    BaseViewModel<AddCardNavigator>() {

    /**
     * Every posted true is dispatched, even if repeated, so each request re-runs the switchMap.
     */
    private val _tagSaveCards = MutableLiveData<Boolean>()

    // Request parameters shared by the save-card and create-intent calls
    private val _paramsSaveCards = MutableLiveData<HashMap<String, String>>()
    val lvSaveCards: LiveData<Resource<JSONObject>> = _tagSaveCards.switchMap {
        callSaveCards()
    }

    fun executeSaveCards(gernrateParams: HashMap<String, String>) {
        // Posted before the tag so this parameter update is applied first and the repository call
        // reads these values.
        _paramsSaveCards.postValue(gernrateParams)
        _tagSaveCards.postValue(true)
    }

    private fun callSaveCards(): LiveData<Resource<JSONObject>> {
        // Each trigger switches lvSaveCards to a fresh repository LiveData, dropping the earlier
        // one.
        return cardRepo.callSaveCards(_paramsSaveCards.value!!)
    }

    /*-------------------GetCreatePaymentIntent----------------------------------------*/
    private val _tagCreateIntent = MutableLiveData<Boolean>()
    val lvCreatePaymentIntent: LiveData<Resource<JSONObject>> = _tagCreateIntent.switchMap {
        callCreatePaymentIntent()
    }

    fun executeCreatePaymentIntent(generateParams: java.util.HashMap<String, String>) {
        _paramsSaveCards.postValue(generateParams)
        _tagCreateIntent.postValue(true)
    }

    private fun callCreatePaymentIntent(): LiveData<Resource<JSONObject>> {
        return cardRepo.callCreatePaymentIntent(_paramsSaveCards.value!!)
    }
}
