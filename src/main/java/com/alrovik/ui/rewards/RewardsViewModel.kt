/*
 * Runs the referral-history request for the reward screens. executeGetReferralHistory stores the
 * nopaginate argument and then sets a trigger. switchMap reacts to each trigger by asking
 * ReferralRepo for a new LiveData and exposes its Resource results through lvGetReferralsHistory.
 */
package com.alrovik.ui.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.ReferredList
import com.alrovik.data.network.repo.ReferralRepo
import com.alrovik.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RewardsViewModel @Inject constructor(private val referralRepo: ReferralRepo) : BaseViewModel<RewardsNavigator>() {

    /**
     * Serves only as a trigger: the value is always true, and each assignment still fires
     * switchMap again.
     */
    private val _tagGetReferrals = MutableLiveData<Boolean>()
    private val _nopaginate:MutableLiveData<String> = MutableLiveData()

    /**
     * switchMap runs only while something observes it, and each new trigger replaces the previous
     * repository source.
     */
    val lvGetReferralsHistory: LiveData<Resource<ArrayList<ReferredList>>> =
        _tagGetReferrals.switchMap {
            callGetReferralsHistory()
        }

    fun executeGetReferralHistory(nopaginate:String){
        // This must be set before the trigger, because switchMap calls callGetReferralsHistory,
        // which reads this value with !!.
        _nopaginate.value = nopaginate
        _tagGetReferrals.value=true
    }

    private fun callGetReferralsHistory(): LiveData<Resource<ArrayList<ReferredList>>> {
        return referralRepo.callGetReferralsHistory(_nopaginate.value!!)
    }
}
