/*
 * Turns requests from the splash fragment into LiveData results from LoginRepo. Each request has a
 * private Boolean trigger and a public LiveData built with switchMap. An execute call sets the
 * trigger, and switchMap then calls the matching repo method and forwards the LiveData it returns,
 * so the fragment only calls execute and observes.
 */
package com.alrovik.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.Referral
import com.alrovik.data.model.Rewards
import com.alrovik.data.model.SiteSettings
import com.alrovik.data.model.User
import com.alrovik.data.network.repo.LoginRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(val loginRepo: LoginRepo) : BaseViewModel<SplashNavigator>() {

    private val _tagSiteSettingAPi = MutableLiveData<Boolean>()
    /**
     * Setting the trigger again, even to the same true value, runs the switchMap function again
     * and calls the repo once more. If execute runs before an observer is attached, the repo call
     * waits until one is.
     */
    val lvSiteSettingAPi: LiveData<Event<Resource<SiteSettings>>> =
        _tagSiteSettingAPi.switchMap { callSiteSettingAPi() }

    private val _tagStripeSiteSettingAPi = MutableLiveData<Boolean>()
    val lvStripeSiteSettingAPi: LiveData<Event<Resource<SiteSettings>>> =
        _tagStripeSiteSettingAPi.switchMap { callStripeSiteSettingAPi() }

    private val _tagGetReferrals = MutableLiveData<Boolean>()
    val lvGetReferral: LiveData<Event<Resource<Referral>>> =
        _tagGetReferrals.switchMap { callGetReferrals() }

    private val _tagGetRewards = MutableLiveData<Boolean>()
    val lvGetRewards: LiveData<Event<Resource<Rewards>>> =
        _tagGetRewards.switchMap { callGetRewards() }

    private val _tagUserProfile = MutableLiveData<Boolean>()
    val lvUserProfile: LiveData<Event<Resource<User>>> = _tagUserProfile.switchMap {
        callGetUserProfile()
    }

    fun executeSiteSettingAPi() {
        // Uses setValue, so it must be called on the main thread.
        _tagSiteSettingAPi.value = true
    }

    private fun callSiteSettingAPi(): LiveData<Event<Resource<SiteSettings>>> {
        return loginRepo.callSiteSettingAPi()
    }

    fun executeStripeSiteSettingAPi() {
        _tagStripeSiteSettingAPi.value = true
    }

    private fun callStripeSiteSettingAPi(): LiveData<Event<Resource<SiteSettings>>> {
        return loginRepo.getStripeSiteSetting()
    }

    fun executeGetReferrals() {
        _tagGetReferrals.value = true
    }

    private fun callGetReferrals(): LiveData<Event<Resource<Referral>>> {
        return loginRepo.callGetReferrals()
    }

    fun executeGetRewards() {
        _tagGetRewards.value = true
    }

    private fun callGetRewards(): LiveData<Event<Resource<Rewards>>> {
        return loginRepo.callGetRewards()
    }

    fun executeGetUserProfile() {
        _tagUserProfile.value = true
    }

    private fun callGetUserProfile(): LiveData<Event<Resource<User>>> {
        return loginRepo.getUserProfile()
    }
}
