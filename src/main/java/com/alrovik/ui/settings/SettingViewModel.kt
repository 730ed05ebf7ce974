/*
 * Deletes a user account on request through the login repository and exposes the wrapped outcome
 * to observers of lvDeleteAccount.
 */
package com.alrovik.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.alrovik.data.Resource
import com.alrovik.data.model.User
import com.alrovik.data.network.repo.LoginRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingViewModel @Inject constructor(private val loginRepo: LoginRepo) : BaseViewModel<SettingNavigator>() {

    private val _tagDeleteAccount = MutableLiveData<Boolean>()
    private val _userId = MutableLiveData<String>()

    /**
     * Each trigger swaps in the LiveData of a new delete request, and the previous request stops
     * reaching observers.
     */
    val lvDeleteAccount: LiveData<Event<out Resource<User?>>> = _tagDeleteAccount.switchMap {
        callDeleteAccountApi()
    }

    fun executeDeleteAccount(userId: String) {
        // This is set before the trigger because the switchMap callback reads the id from here.
        _userId.value = userId
        _tagDeleteAccount.value = true
    }

    private fun callDeleteAccountApi(): LiveData<Event<out Resource<User?>>> = loginRepo.callDeleteUserApi(_userId.value.toNonNullString())
}
