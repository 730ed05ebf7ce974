/*
 * Drives three profile requests the same way: removing the profile image, loading the profile
 * details and updating the profile. Each public execute function stores its inputs in private
 * LiveData and then sets a Boolean trigger. The matching lv property switches to a fresh
 * repository call whenever that trigger is set, and reads the stored inputs at that moment. Values
 * are set synchronously, so callers must be on the main thread.
 */
package com.alrovik.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.alrovik.data.Resource
import com.alrovik.data.model.SearchResult
import com.alrovik.data.model.User
import com.alrovik.data.network.repo.ProfileRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString

import java.io.File

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(val profileRepo: ProfileRepo) :
    BaseViewModel<ProfileNavigator>() {

    private val _tagRemoveImage = MutableLiveData<Boolean>()
    private val _userId = MutableLiveData<String>()
    fun removeProfileImage(userId: String) {
        _userId.value = userId
        _tagRemoveImage.value = true
    }

    private fun callRemoveProfileImageApi():
            LiveData<Event<Resource<SearchResult>>> =
        profileRepo.callProfileRemoveApi(toNonNullString(_userId.value))

    /**
     * As with the other two pipelines, nothing is requested until this LiveData is observed, and
     * each new trigger value drops the source of the previous call.
     */
    val lvRemoveProfileImage =
        _tagRemoveImage.switchMap {
            callRemoveProfileImageApi()
        }

    private val _tagProfileDetail = MutableLiveData<Boolean>()
    fun executeProfileDetail() {
        _tagProfileDetail.value = true
    }

    private fun callProfileDetailApi():
            LiveData<Event<Resource<User>>> =
        profileRepo.callProfileDetailApi()

    val lvProfileDetail =
        _tagProfileDetail.switchMap {
            callProfileDetailApi()
        }

    private val _tagUpdateProfile = MutableLiveData<Boolean>()
    private val _loggedInUser = MutableLiveData<User>()
    private val _userImageFile = MutableLiveData<File?>()

    fun executeUpdateProfile(loggedInUser: User, userImageFile: File?) {
        _loggedInUser.value = loggedInUser
        _userImageFile.value = userImageFile
        _tagUpdateProfile.value = true
    }

    private fun callUpdateProfileApi():
            LiveData<Event<Resource<User>>> =
        profileRepo.callUpdateProfileApi(_loggedInUser.value!!, _userImageFile.value)

    val lvUpdateProfile =
        _tagUpdateProfile.switchMap {
            callUpdateProfileApi()
        }

}
