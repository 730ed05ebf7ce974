/*
 * Turns one-shot calls into LiveData requests. Each execute method first stores its inputs in
 * MutableLiveData fields and then sets a trigger. A switchMap on that trigger calls the repository
 * and exposes the LiveData it returns. Because the repository call reads the stored inputs, they
 * must be set before the trigger. _restaurantId is shared by both flows, so the id from the latest
 * call wins.
 */
package com.alrovik.ui.voucher_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.AllOffers
import com.alrovik.data.model.RestaurantVoucher
import com.alrovik.data.network.repo.VoucherListRepo
import com.alrovik.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VoucherListViewModel @Inject constructor(private val voucherListRepo: VoucherListRepo) : BaseViewModel<VoucherListNavigator>() {
    /***** APPLY VOUCHERS ****/
    private val _tagApplyVoucherCode: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Each new trigger value starts a fresh repository call, and observers move to its LiveData.
     * If the trigger is set before anyone observes, the call runs once an observer attaches.
     */
    val lvApplyVoucherCode: LiveData<Resource<RestaurantVoucher>> = _tagApplyVoucherCode.switchMap { callApplyVoucherCode() }
    private val _voucher_code: MutableLiveData<String> = MutableLiveData()
    private val _order_type: MutableLiveData<String> = MutableLiveData()
    private val _restaurantId: MutableLiveData<String> = MutableLiveData()
    private val delivery_date: MutableLiveData<String> = MutableLiveData()

    fun executeApplyVoucherCode(voucher_code: String, resturant_id: String, order_type:String,deliveryDate:String) {
        _voucher_code.value = voucher_code
        _restaurantId.value = resturant_id
        _order_type.value = order_type
       delivery_date.value = deliveryDate
        // Setting the trigger last ensures that callApplyVoucherCode reads this call's values.
        _tagApplyVoucherCode.value = true
    }

    private fun callApplyVoucherCode(): LiveData<Resource<RestaurantVoucher>> {
        return voucherListRepo.callApplyVoucherCode(_voucher_code.value!!,  _restaurantId.value!!,_order_type.value!!)
    }

 /***** GET VOUCHERS ****/
    private val _tagGetVouchers: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This follows the same trigger pattern; observers are switched to each newer offers request.
     */
    val lvGetVouchers: LiveData<Resource<AllOffers>> = _tagGetVouchers.switchMap { callGetAllOffer() }


    /**
     * This overwrites the id shared with the apply-code flow.
     */
    fun executeGetAllOffer(restauarnt_id: String) {
        _restaurantId.value = restauarnt_id
        _tagGetVouchers.value = true
    }

    private fun callGetAllOffer(): LiveData<Resource<AllOffers>> {
        return voucherListRepo.callGetVouchers(_restaurantId.value!!)
    }
}
