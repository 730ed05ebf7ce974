/*
 * Runs three profile calls for an edit-profile screen through one pattern: a public method stores
 * its arguments in private LiveData, then sets a Boolean trigger whose switchMap calls the
 * matching ProfileRepo method and exposes that LiveData as an Event-wrapped Resource. Arguments
 * are set before the trigger because the repo call reads them when the trigger fires, and each
 * trigger set while observed starts a new call.
 */
package com.alrovik.ui.edit_profile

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
class EditProfileViewModel @Inject constructor(val profileRepo: ProfileRepo) :
    BaseViewModel<EditProfileNavigator>() {

    private val _tagRemoveImage = MutableLiveData<Boolean>()
    private val _userId = MutableLiveData<String>()
    /**
     * switchMap drops the previous repo LiveData when the trigger is set again, so only the latest
     * call's result reaches observers.
     */
    val lvRemoveProfileImage: LiveData<Event<Resource<SearchResult>>> =
        _tagRemoveImage.switchMap { callRemoveProfileImageApi() }

    fun removeProfileImage(userId: String) {
        _userId.value = userId
        _tagRemoveImage.value = true
    }

    private fun callRemoveProfileImageApi() =
        profileRepo.callProfileRemoveApi(_userId.value.toNonNullString())

    private val _tagUpdateProfile = MutableLiveData<Boolean>()
    private val _loggedInUser = MutableLiveData<User>()
    /**
     * Nullable, and a null file is handed to the repo unchanged.
     */
    private val _userImageFile = MutableLiveData<File?>()
    fun executeUpdateProfile(loggedInUser: User, userImageFile: File?) {
        _loggedInUser.value = loggedInUser
        _userImageFile.value = userImageFile
        _tagUpdateProfile.value = true
    }

    val lvUpdateProfile: LiveData<Event<Resource<User>>> =
        _tagUpdateProfile.switchMap { callUpdateProfileApi() }

    /**
     * The !! relies on executeUpdateProfile having stored a user first, and reaching here with
     * none throws.
     */
    private fun callUpdateProfileApi() =
        profileRepo.callUpdateProfileApi(_loggedInUser.value!!, _userImageFile.value)


    //--------------------------------- Profile Detail Api ---------------------------------------

    private val _tagProfileDetail = MutableLiveData<Boolean>()
    fun executeProfileDetail() {
        _tagProfileDetail.value = true
    }

    /**
     * Takes no arguments, and the repo call needs only the trigger.
     */
    val lvProfileDetail: LiveData<Event<Resource<User>>> =
        _tagProfileDetail.switchMap { callProfileDetailApi() }

    /**
     * This API is used to get logged in user profile detail.
     */
    private fun callProfileDetailApi() = profileRepo.callProfileDetailApi()

}
