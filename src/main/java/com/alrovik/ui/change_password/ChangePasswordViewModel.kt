/*
 * Stores password-change inputs and exposes the repository call's result as LiveData.
 * executeChangepassword fills the fields and sets a trigger, and the switchMap on that trigger
 * calls callChangePassword with the stored values.
 */
package com.alrovik.ui.change_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.alrovik.data.Resource
import com.alrovik.data.model.User
import com.alrovik.data.network.repo.ProfileRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChangePasswordViewModel
@Inject constructor(
    val profileRepo: ProfileRepo
) : BaseViewModel<ChangePasswordNavigator>() {

    private val _tagChangePassword = MutableLiveData<Boolean>()
    private val _userId = MutableLiveData<String>()
    private val _password = MutableLiveData<String>()
    private val _current_password = MutableLiveData<String>()

    // Every value set on the trigger, including a repeated true, starts a fresh repository call
    // while this LiveData is observed.
    val lvChangePassword: LiveData<Event<out Resource<User>>> = _tagChangePassword.switchMap {
        callChangePassword()
    }

    fun executeChangepassword(userId: String, password: String, current_password: String?) {
        _userId.value = userId
        _password.value = password
        _current_password.value = current_password
        // Set last because callChangePassword asserts that userId and password are non-null when
        // the trigger fires. The current password may stay null.
        _tagChangePassword.value = true
    }

    private fun callChangePassword(): LiveData<Event<out Resource<User>>> {
        return profileRepo.callChangePassword(
            _userId.value!!,
            _password.value!!,
            _current_password.value
        )
    }
}
