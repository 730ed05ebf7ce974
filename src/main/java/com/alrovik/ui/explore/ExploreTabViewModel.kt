/*
 * Starts four repository requests on demand and exposes their results as LiveData for the explore
 * tab. Each request pairs a private Boolean trigger with a public switchMap: an execute method
 * sets the trigger, and the switchMap then runs the matching call method and forwards the LiveData
 * it returns. Only the home request takes input, which is stored in two private fields before its
 * trigger is set. Triggers are set with setValue, so the execute methods must run on the main
 * thread.
 */
package com.alrovik.ui.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.Referral
import com.alrovik.data.model.Rewards
import com.alrovik.data.model.SearchResult
import com.alrovik.data.model.SiteSettings
import com.alrovik.data.network.repo.HomeRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ExploreTabViewModel @Inject constructor(val homeRepo: HomeRepo) :
    BaseViewModel<ExploreTabNavigator>() {

    /**
     * The Boolean's value is ignored. Every assignment, even of true again, makes switchMap run
     * callUserLogin again and drop the previous result source.
     */
    private val _tagGetHome: MutableLiveData<Boolean> = MutableLiveData()
    private val _postcode: MutableLiveData<String> = MutableLiveData()
    private val _customer_id: MutableLiveData<String> = MutableLiveData()

    val lvGetHome: LiveData<Event<Resource<SearchResult>>> =
        _tagGetHome.switchMap {
            callUserLogin()
        }

    private fun callUserLogin(): LiveData<Event<Resource<SearchResult>>> {
        // Both fields must be set before the trigger fires, because !! throws if either is still
        // null.
        return homeRepo.callGetHome(_postcode.value!!, _customer_id.value!!)
    }

    fun executeGetHome(postcode: String, customer_id: String) {
        // The inputs are stored before the trigger because, with an active observer, setting the
        // trigger runs callUserLogin at once, and it reads them.
        _postcode.value = postcode
        _customer_id.value = customer_id
        _tagGetHome.value = true
    }

    private val _tagSiteSettingAPi: MutableLiveData<Boolean> = MutableLiveData()

    val lvSiteSettingAPi: LiveData<Event<Resource<SiteSettings>>> =
        _tagSiteSettingAPi.switchMap {
            callSiteSettingAPi()
        }

    private fun callSiteSettingAPi(): LiveData<Event<Resource<SiteSettings>>> {
        return homeRepo.callSiteSettingAPi()
    }

    fun executeSiteSettingAPi() {
        _tagSiteSettingAPi.value = true
    }

    private val _tagGetRewards: MutableLiveData<Boolean> = MutableLiveData()

    val lvGetRewards: LiveData<Event<Resource<Rewards>>> =
        _tagGetRewards.switchMap {
            callGetRewards()
        }

    private fun callGetRewards(): LiveData<Event<Resource<Rewards>>> {
        return homeRepo.callGetRewards()
    }

    fun executeGetRewards() {
        _tagGetRewards.value = true
    }

    private val _tagGetReferrals: MutableLiveData<Boolean> = MutableLiveData()

    val lvGetReferral: LiveData<Event<Resource<Referral>>> =
        _tagGetReferrals.switchMap {
            callGetReferrals()
        }

    private fun callGetReferrals(): LiveData<Event<Resource<Referral>>> {
        return homeRepo.callGetReferrals()
    }

    fun executeGetReferrals() {
        // Each call repeats the referral request, even if an earlier one has not finished.
        _tagGetReferrals.value = true
    }
}
