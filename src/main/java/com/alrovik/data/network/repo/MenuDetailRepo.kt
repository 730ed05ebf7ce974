/*
 * Fetches one menu item's details by id as LiveData whose block runs on the IO dispatcher once
 * observed. It emits loading, lets the base class's getResult make the API call, then maps the
 * returned status to a success, loading or error Resource, each wrapped in Event.
 */
package com.alrovik.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.Menu
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class MenuDetailRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    fun callGetMenuItemDetails(menudetailId: String): LiveData<Event<Resource<Menu>>> =
        liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(null)))
                val result = getResult {
                    apiHelper.callMenuItemDetails(menudetailId)
                }

                when (result.status) {
                    Status.SUCCESS -> {
                        emit(Event(Resource.success(result.data)))
                    }
                    Status.LOADING -> {
                        emit(Event(Resource.loading(null)))
                    }
                    else -> {
                        // Any status other than SUCCESS or LOADING lands here; the message is
                        // logged and forwarded with whatever data and code the result carried.
                        Log.e("callGetMenuItemDetails", "callGetMenuItemDetails ${result.message.toNonNullString()}")
                        emit(
                            Event(
                                Resource.error(
                                    result.message.toNonNullString(),
                                    result.data,
                                    result.code
                                )
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                // Exceptions are only printed here, so no further state follows the initial
                // loading emission.
                exception.printStackTrace()
            }

        }

}
