/*
 * Sends a feedback message through the repository and exposes the outcome as LiveData.
 * executeSendFeedback stores the customer id, subject and message, then sets a trigger. Each time
 * the trigger is set, lvSendFeedback switches to the repository's LiveData for that request.
 */
package com.alrovik.ui.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.network.FeedbackRepo
import com.alrovik.ui.base.BaseViewModel
import org.json.JSONObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    private val feedbackRepo: FeedbackRepo
) : BaseViewModel<FeedbackNavigator>() {

    private val _tagSendFeedback = MutableLiveData<Boolean>()
    private val _customerId = MutableLiveData<String>()
    private val _subject = MutableLiveData<String>()
    private val _message = MutableLiveData<String>()

    /**
     * Every new trigger value, a repeated true included, starts a new repository call and drops
     * the previous call's LiveData. The call runs only while lvSendFeedback has an active
     * observer.
     */
    val lvSendFeedback = _tagSendFeedback.switchMap { callSendFeedback() }

    fun executeSendFeedback(customerId : String , subject : String , message : String) {
        _customerId.value = customerId
        _subject.value = subject
        _message.value = message
        // The trigger is set last because callSendFeedback reads the other three values with !!
        // when it fires.
        _tagSendFeedback.value = true
    }

    private fun callSendFeedback(): LiveData<Resource<JSONObject>> {
        return feedbackRepo.callSendFeedback(_customerId.value!! , _subject.value!! , _message.value!!)
    }

}
