/*
 * Looks up a postcode through the repository on request and exposes the result as LiveData.
 * executeSearchPostcode stores the text and then sets a trigger, and lvGetPostcode starts a new
 * repository call for each trigger value, using the text stored at that moment.
 */
package com.alrovik.ui.postcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.alrovik.data.Resource
import com.alrovik.data.model.Postcode
import com.alrovik.data.model.PostcodeRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PostcodeViewModel @Inject constructor(
    private val postcodeRepo: PostcodeRepo
) : BaseViewModel<PostcodeNavigator>() {

    private val _tagSearchPostcode = MutableLiveData<Boolean>()
    private val _postcode = MutableLiveData<String>()
    fun executeSearchPostcode(postcode: String) {
        _postcode.postValue(postcode)
        _tagSearchPostcode.postValue(true)
    }

    /**
     * The !! relies on executeSearchPostcode having posted the text before the trigger, which it
     * does in that order.
     */
    private fun callGetPostcode():
            LiveData<Event<Resource<Postcode>>> =
        postcodeRepo.callSearchPostcode(_postcode.value!!)

    val lvGetPostcode =
        _tagSearchPostcode.switchMap {
            callGetPostcode()
        }

}
