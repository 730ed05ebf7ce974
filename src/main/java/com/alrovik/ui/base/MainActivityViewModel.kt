/*
 * Saves the id and device id given to executeUpdateToken, then sets a trigger so lvUpdateFCMToken
 * switches to a repository call built from those saved values.
 */
package com.alrovik.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.User
import com.alrovik.data.network.repo.HomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainActivityViewModel @Inject constructor(private val mainRepo: HomeRepo) : BaseViewModel<MainActivityNavigator>() {

    private val _tagUpdateToken = MutableLiveData<Boolean>()

    private val _id = MutableLiveData<String>()
    private val _device_id = MutableLiveData<String>()

    fun executeUpdateToken(id: String, device_id: String) {
        _id.value = id
        _device_id.value = device_id
        // The trigger is set last because, with an observer attached, switchMap runs inside this
        // setter and reads both ids with !!, so they must already hold the new values.
        _tagUpdateToken.value = true
    }

    val lvUpdateFCMToken: LiveData<Resource<User>> = _tagUpdateToken.switchMap {
        callUpdateToken()
    }

    /**
     * Builds the call from the saved ids instead of taking parameters; it throws if it runs before
     * executeUpdateToken has stored them.
     */
    private fun callUpdateToken(): LiveData<Resource<User>> = mainRepo.callUpdateFCMToken(_id.value!!, _device_id.value!!)

}
