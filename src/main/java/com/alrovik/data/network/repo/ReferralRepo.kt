/*
 * Exposes the referral history request as LiveData. A coroutine on the IO dispatcher first emits a
 * loading Resource, then runs the API call through getResult and re-emits the result according to
 * its status. Error messages are logged before they are passed on.
 */
package com.alrovik.data.network.repo

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.ReferredList
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.utils.toNonNullString

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class ReferralRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper) {
    fun callGetReferralsHistory(nopaginate: String): LiveData<Resource<ArrayList<ReferredList>>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                // The nopaginate value is forwarded unchanged to apiHelper. The status of the
                // returned result picks the branch below.
                val testDatre = getResult { apiHelper.callGetReferralsHistory(nopaginate) }
                when (testDatre.status) {
                    Status.SUCCESS -> emit(Resource.success(testDatre.data))
                    Status.ERROR -> {
                        Log.e("callGetReferralsHistory", "callGetReferralsHistory ${testDatre.message.toNonNullString()}")
                        // The error Resource keeps the data and code that getResult returned,
                        // along with the message, so observers can inspect both.
                        emit(Resource.error(testDatre.message.toNonNullString(),
                                testDatre.data, testDatre.code))
                    }
                    Status.LOADING -> emit(Resource.loading(null))
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}
