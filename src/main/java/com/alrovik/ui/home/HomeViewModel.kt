/*
 * Exposes the home screen's server calls as observable streams, one per call, each started by
 * writing to a Boolean trigger. Each public execute method stores the call's parameters in private
 * MutableLiveData fields and then sets the trigger. The switchMap on that trigger calls the
 * matching private method, which reads those fields and returns the LiveData from HomeRepo.
 * _postcode and _customer_id are shared by several calls, so the latest execute call decides the
 * values read.
 */
package com.alrovik.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.OrderHistoryResponce
import com.alrovik.data.model.Postcode
import com.alrovik.data.model.SearchResult
import com.alrovik.data.model.SiteSettings
import com.alrovik.data.network.repo.HomeRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.json.JSONObject

@HiltViewModel
class HomeViewModel @Inject constructor(val homeRepo: HomeRepo) :
    BaseViewModel<HomeNavigator>() {


    /**
     * Only the act of setting this trigger matters; its Boolean value is never read.
     */
    private val _tagGetHome = MutableLiveData<Boolean>()
    private val _postcode = MutableLiveData<String>()
    private val _customer_id = MutableLiveData<String>()

    /**
     * Setting the trigger, even to true again, reruns switchMap, which starts a new repo call and
     * stops following the previous one's LiveData.
     */
    val lvGetHome: LiveData<Event<Resource<SearchResult>>> =
        _tagGetHome.switchMap { callUserLogin() }

    /**
     * Function to call the home Api.
     * @param postcode contains the postcode to search.
     * @param customer_id contains the customer id.
     */
    fun executeGetHome(postcode: String,customer_id: String) {
        // The parameters must be set before the trigger, because the switchMap reads them with !!
        // as soon as it fires. setValue requires the main thread.
        _postcode.value = postcode
        _customer_id.value = customer_id
        _tagGetHome.value = true
    }

    private fun callUserLogin(): LiveData<Event<Resource<SearchResult>>> {
        // The !! throws if executeGetHome has not stored both values first.
        return homeRepo.callGetHome(_postcode.value!!,_customer_id.value!!)
    }


    private val _tagSiteSettingAPi = MutableLiveData<Boolean>()
    val lvSiteSettingAPi: LiveData<Event<Resource<SiteSettings>>> =
        _tagSiteSettingAPi.switchMap { callSiteSettingAPi() }

    /**
     * Has no parameters, so each call simply reruns the site settings request.
     */
    fun executeSiteSettingAPi() {
        _tagSiteSettingAPi.setValue(true)
    }

    private fun callSiteSettingAPi(): LiveData<Event<Resource<SiteSettings>>> {
        return homeRepo.callSiteSettingAPi()
    }


    private val _tagSearchPostcode = MutableLiveData<Boolean>()

    val lvGetPostcode: LiveData<Event<Resource<Postcode>>> =
        _tagSearchPostcode.switchMap { callGetPostcode() }

    fun executeSearchPostcode(postcode: String) {
        // Overwrites the postcode that executeGetHome also uses, so a later home call reads this
        // value unless it sets its own.
        _postcode.value = postcode
        _tagSearchPostcode.value = true
    }

    private fun callGetPostcode(): LiveData<Event<Resource<Postcode>>> {
        return homeRepo.callSearchPostcode(_postcode.value!!)
    }

    private val _tagFavouriteRestaurant = MutableLiveData<Boolean>()
    val lvFavouriteRestaurant: LiveData<Event<Resource<JSONObject>>> =
        _tagFavouriteRestaurant.switchMap { favouriteRestaurant() }

    private val _restaurant_id = MutableLiveData<String>()
    private val _is_favourite = MutableLiveData<String>()

    fun executefavouriteRestaurants(restaurant_id:String,customer_id:String,is_favourite:String) {
        _restaurant_id.value = restaurant_id
        // _customer_id is shared with the home and last-order calls; the last writer wins.
        _customer_id.value = customer_id
        _is_favourite.value = is_favourite
        _tagFavouriteRestaurant.value = true
    }

    private fun favouriteRestaurant(): LiveData<Event<Resource<JSONObject>>> {
        // All three values must be non-null, and only executefavouriteRestaurants sets
        // _restaurant_id and _is_favourite.
        return homeRepo.favouriteRestaurants(_restaurant_id.value!!,_customer_id.value!!,_is_favourite.value!!)
    }

    private val _per_page = MutableLiveData<String>()
    private val _page = MutableLiveData<String>()
    private val _nopaginate = MutableLiveData<String>()

    private val _tagGetLastOrder = MutableLiveData<Boolean>()

    val lvGetLastOrder: LiveData<Event<Resource<OrderHistoryResponce>>> =
        _tagGetLastOrder.switchMap { callGetLastOrderDetail() }

    /**
     * Function to call the order history Api.
     * @param per_page contains the number of orders per page.
     * @param page contains the page to load.
     * @param customer_id contains the customer id.
     */
    fun executeLastOrderDetail(per_page: String,page: String,customer_id: String) {
        // postValue may be called from any thread. The four posts are delivered on the main thread
        // in call order, so the parameters are in place before the trigger's switchMap reads them.
        // Until that delivery, .value still holds the old values.
        _per_page.postValue(per_page)
        _page.postValue(page)
        _customer_id.postValue(customer_id)
        _tagGetLastOrder.postValue(true)
    }

    private fun callGetLastOrderDetail(): LiveData<Event<Resource<OrderHistoryResponce>>> {
        // Reads the values delivered by the posts in executeLastOrderDetail; the !! throws if one
        // was never set.
        return homeRepo.callGetLastOrderDetail(_per_page.value!!,_page.value!!,_customer_id.value!!)
    }

    private val _tagDeleteAllCart = MutableLiveData<Boolean>()
    val lvdeleteAllCart: LiveData<Event<Resource<JSONObject>>> =
        _tagDeleteAllCart.switchMap { deleteAllCart() }

    /**
     * Function to call the Api that empties the cart.
     */
    fun executedeleteAllCart() {
        // Posts the trigger, so the call starts only when the main thread handles it.
        _tagDeleteAllCart.postValue(true)
    }

    private fun deleteAllCart(): LiveData<Event<Resource<JSONObject>>> {
        return homeRepo.deleteAllCart()
    }

}
