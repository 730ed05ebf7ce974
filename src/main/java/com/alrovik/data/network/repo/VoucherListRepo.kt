/*
 * Exposes voucher lookups and promo-code application for a restaurant as LiveData streams of
 * Resource states. Each method starts a liveData block on the IO dispatcher, emits a loading
 * state, runs one apiHelper call through the inherited getResult, and maps the returned status
 * onto a success, loading or error Resource for observers.
 */
package com.alrovik.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.AllOffers
import com.alrovik.data.model.RestaurantVoucher
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.utils.toNonNullString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class VoucherListRepo @Inject constructor(private val apiHelper: ApiHelper) :
    BaseRepo(apiHelper) {

    /**
     * The block runs once the returned LiveData gets an active observer. If anything inside it
     * throws, the stack trace is printed and nothing more is emitted after the loading state.
     */
    fun callGetVouchers(restaurantId: String): LiveData<Resource<AllOffers>> = liveData(Dispatchers.IO) {
        try {
            // Emitted before the network call so observers can show progress while getResult
            // waits.
            emit(Resource.loading(null))
            val responseStatus = getResult {
                apiHelper.callGetAllOffers(
                    restaurant_id = restaurantId
                )
            }

            when (responseStatus.status) {
                Status.SUCCESS  -> {
                    emit(Resource.success(data = responseStatus.data))
                }

                Status.LOADING  -> {
                    emit(Resource.loading(null))
                }

                else -> {
                    // Every status other than SUCCESS and LOADING lands here. The message is
                    // logged, then forwarded with whatever data and code the result carried, so
                    // callers can read a server error code.
                    Log.e("callGetVouchers","callGetVouchers "+responseStatus.message.toNonNullString())

                    emit(Resource.error(responseStatus.message.toNonNullString(), responseStatus.data, responseStatus.code))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as callGetVouchers but without a try/catch, so an exception from getResult or
     * apiHelper is not caught here. delivery_date is sent as an empty string when the caller omits
     * it.
     */
    fun callApplyVoucherCode(
        voucherCode: String,
        restaurantId: String,
        orderType : String,
        delivery_date: String = ""
        ): LiveData<Resource<RestaurantVoucher>> = liveData(Dispatchers.IO) {

            emit(Resource.loading(null))

            val responseStatus = getResult {
                apiHelper.callApplyPromoCode(
                    voucherCode, restaurantId, orderType , delivery_date
                )
            }

            when (responseStatus.status) {
                Status.SUCCESS  -> {
                    emit(Resource.success(responseStatus.data))

                }
                Status.LOADING  -> {
                    emit(Resource.loading(null))

                }
                else -> {

                    Log.e("callApplyVoucherCode","callApplyVoucherCode "+responseStatus.message.toNonNullString())

                    emit(Resource.error(responseStatus.message.toNonNullString(), responseStatus.data,responseStatus.code))
                }
            }
        }
}
