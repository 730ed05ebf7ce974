/*
 * Registers a new user and reports the outcome as LiveData: loading first, then the created User
 * on success or a logged error with the message and code. The request runs on the IO dispatcher
 * through BaseRepo.getResult.
 */
package com.alrovik.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.User
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.utils.toNonNullString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class SignupRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    /**
     * All seven fields are forwarded as strings in this order; refferedby and deviceid go exactly
     * as given, even when empty. The result type allows the User to be null.
     */
    fun performUserSignup(
        email: String,
        password: String,
        firstname: String,
        lastname: String,
        phonenumber: String,
        refferedby: String,
        deviceid: String
    ): LiveData<Resource<User?>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult {
                apiHelper.performUserSignup(email, password, firstname, lastname, phonenumber, refferedby, deviceid)
            }
            when (response.status) {
                Status.SUCCESS -> emit(Resource.success(data = response.data))
                Status.LOADING -> emit(Resource.loading(data = null))
                else -> {
                    Log.e("performUserSignup", "performUserSignup ${response.message.toNonNullString()}")
                    emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
