/*
 * Each request pairs a trigger LiveData with a switchMap that calls WalletRepo. The switchMap
 * reads its parameters from separate LiveData fields, so an execute method must store the
 * parameters before it sets the trigger.
 */
package com.alrovik.ui.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.SavedCard
import com.alrovik.data.network.repo.WalletRepo
import com.alrovik.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import javax.inject.Inject
import org.json.JSONObject

@HiltViewModel
class WalletViewModel @Inject constructor(private val walletRepo: WalletRepo) :
    BaseViewModel<WalletNavigator>() {

    private val _tagGetCards = MutableLiveData<Boolean>()
    private val _customerId = MutableLiveData<String>()
    private val _nopaginate = MutableLiveData<String>()

    /**
     * This runs only while lvGetCards is observed; a trigger set earlier is handled when
     * observation starts, using whatever parameters are current then.
     */
    val lvGetCards: LiveData<Resource<ArrayList<SavedCard>>> = _tagGetCards.switchMap {
        walletRepo.getCards(_customerId.value!!, _nopaginate.value!!)
    }

    fun executeGetCards(customerId: String, nopaginate: String) {
        _customerId.value = customerId
        _nopaginate.value = nopaginate
        // The trigger is set last, because the switchMap reads both values with !!, which would
        // throw if they were still unset.
        _tagGetCards.value = true
    }

    private val _tagDeleteCards = MutableLiveData<Boolean>()
    private val _cardId = MutableLiveData<String>()

    val lvDeleteCards: LiveData<Resource<JSONObject>> = _tagDeleteCards.switchMap {
        walletRepo.deleteCards(_cardId.value!!)
    }

    fun executeDeleteCards(cardId: String) {
        _cardId.value = cardId
        _tagDeleteCards.value = true
    }
}
