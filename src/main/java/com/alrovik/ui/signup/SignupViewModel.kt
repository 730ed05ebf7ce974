/*
 * Sends a new user's signup details to the signup repository and exposes the result as observable
 * state. executeUserSingUp stores each field in its own LiveData and then sets the trigger. The
 * switchMap on lvUserSignUp reacts by reading those fields and starting a repository request, then
 * forwards that request's Resource to observers.
 */
package com.alrovik.ui.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.alrovik.data.Resource
import com.alrovik.data.model.User
import com.alrovik.data.network.repo.SignupRepo
import com.alrovik.ui.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignupViewModel @Inject constructor(private val signupRepo: SignupRepo) : BaseViewModel<SignupNavigator>() {

    /**
     * This is only a trigger: its Boolean value is ignored, but every assignment, even of the same
     * true, restarts the signup request.
     */
    private val _tagUserSignUp = MutableLiveData<Boolean>()
    private val _email = MutableLiveData<String>()
    private val _password = MutableLiveData<String>()
    private val _firstname = MutableLiveData<String>()
    private val _lastname = MutableLiveData<String>()
    private val _phonenumber = MutableLiveData<String>()
    private val _refferdeby = MutableLiveData<String>()
    private val _deviceid = MutableLiveData<String>()


    val lvUserSignUp: LiveData<Resource<User?>> = _tagUserSignUp.switchMap {
        performUserSignUp()
    }

    fun executeUserSingUp(
        email: String,
        password: String,
        firstname: String,
        lastname: String,
        phonenumber: String,
        refferedby: String,
        deviceid: String?
    ) {
        _email.value = email
        _password.value = password
        _firstname.value = firstname
        _lastname.value = lastname
        _phonenumber.value = phonenumber
        _refferdeby.value = refferedby
        // The device id may be null here; the request below then sends an empty one.
        _deviceid.value = deviceid
        // This must stay the last assignment, because the switchMap callback reads the fields set
        // above and its non-null assertions would throw if any were still unset.
        _tagUserSignUp.value = true
    }

    private fun performUserSignUp(): LiveData<Resource<User?>> =
        signupRepo.performUserSignup(
            email = _email.value!!,
            password = _password.value!!,
            firstname = _firstname.value!!,
            lastname = _lastname.value!!,
            phonenumber = _phonenumber.value!!,
            refferedby = _refferdeby.value!!,
            deviceid = _deviceid.value.orEmpty()
        )

}
