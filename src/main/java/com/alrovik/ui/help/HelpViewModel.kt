package com.alrovik.ui.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.FAQCategory
import com.alrovik.data.network.repo.HelpRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.json.JSONObject

@HiltViewModel
class HelpViewModel @Inject constructor(private val helpRepo: HelpRepo) :
    BaseViewModel<HelpNavigator?>() {

    private val _tagGetHelpCategories = MutableLiveData<Boolean>()
    /**
     * Each call to executeHelpCategories sets the trigger again, so switchMap starts a new
     * repository request even though the value is always true.
     */
    val lvGetHelpCategories: LiveData<Event<out Resource<ArrayList<FAQCategory>>>> =
        _tagGetHelpCategories.switchMap { callGetHelpCategories() }

    fun executeHelpCategories() {
        _tagGetHelpCategories.value = true
    }

    private fun callGetHelpCategories(): LiveData<Event<out Resource<ArrayList<FAQCategory>>>> {
        return helpRepo.callGetHelpCategories()
    }

    private val _tagGetAllChatCount = MutableLiveData<Boolean>()
    private val _customerId = MutableLiveData<String>()
    private val _restaurantId = MutableLiveData<String>()
    val lvGetAllChatCount: LiveData<Event<out Resource<JSONObject>>> =
         _tagGetAllChatCount.switchMap { callGetAllChatCount() }

    fun executeAllChatCount(customerId: String, restaurantId: String) {
        // The ids must be set before the trigger, because switchMap runs callGetAllChatCount at
        // once and reads them with !!.
        _customerId.value = customerId
        _restaurantId.value = restaurantId
        _tagGetAllChatCount.value = true
    }

    private fun callGetAllChatCount(): LiveData<Event<out Resource<JSONObject>>> {
        // Both values are non-null here only because executeAllChatCount is the sole code that
        // sets the trigger, and it always sets them first.
        return helpRepo.callGetAllChatCount(_customerId.value!!, _restaurantId.value!!)
    }
}
