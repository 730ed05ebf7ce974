/*
 * Runs a recent-orders request through the repository each time executeRecentOrders fires the
 * trigger. The paging and customer values are stored in LiveData first, then a true on the trigger
 * makes the switchMap fetch a fresh result stream.
 */
package com.alrovik.ui.recent_orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.OrderHistoryResponce
import com.alrovik.data.network.repo.HomeRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RecentOrdersViewModel @Inject constructor(private val homeRepo: HomeRepo) :
    BaseViewModel<RecentOrdersNavigator>() {

    private val _restaurantId = MutableLiveData<String>()
    private val _per_page = MutableLiveData<String>()
    private val _page = MutableLiveData<String>()
    private val _customer_id = MutableLiveData<String>()
    private val _tagRecentOrders = MutableLiveData<Boolean>()

    fun executeRecentOrders(per_page: String, page: String, customer_id: String) {
        _per_page.postValue(per_page)
        _page.postValue(page)
        _customer_id.postValue(customer_id)
        // Posted last so the three values above are in place when the switchMap reads them;
        // callGetRecentOrders unwraps each with !!, so an unset value throws.
        _tagRecentOrders.postValue(true)
    }

    /**
     * Each trigger swaps in the repository's new LiveData and drops the previous source.
     */
    val lvGetRecentOrders = _tagRecentOrders.switchMap {
        callGetRecentOrders()
    }

    private fun callGetRecentOrders(): LiveData<Event<Resource<OrderHistoryResponce>>> {
        return homeRepo.callGetLastOrderDetail(
            _per_page.value!!,
            _page.value!!,
            _customer_id.value!!
        )
    }
}
