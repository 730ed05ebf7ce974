/*
 * Turns two one-shot commands into repository calls: each execute method stores its arguments in
 * private LiveData fields and then sets a trigger, and switchMap on that trigger calls the
 * repository with the stored values. Observers of lvGetAllMessages and lvSendMessages get the
 * repository's LiveData, and each new trigger swaps in a fresh repository LiveData, dropping the
 * old one.
 */
package com.alrovik.ui.restaurant_chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.Message
import com.alrovik.data.network.repo.RestaurantChatRepo
import com.alrovik.ui.base.BaseViewModel
import java.io.File
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RestaurantChatViewModel @Inject constructor(private val restaurantChatRepo: RestaurantChatRepo) :
    BaseViewModel<RestaurantChatNavigator>() {


    private val _tagAllMessages = MutableLiveData<Boolean>()
    private val _params = MutableLiveData<HashMap<String, String>>()

    /**
     * Runs only while lvGetAllMessages is observed; the Boolean itself is ignored, so every set of
     * true starts a new repository call.
     */
    val lvGetAllMessages = _tagAllMessages.switchMap {
        callGetAllMessages()
    }

    private val _tagSendMessage = MutableLiveData<Boolean>()

    private val _customer_id = MutableLiveData<String>()
    private val _order_id = MutableLiveData<String>()
    private val _restaurant_id = MutableLiveData<String>()
    private val _admin = MutableLiveData<String>()
    private val _message = MutableLiveData<String>()
    private val _is_attach = MutableLiveData<String>()
    private val _status = MutableLiveData<String>()
    private val _attach = MutableLiveData<File?>()

    val lvSendMessages = _tagSendMessage.switchMap {
        callSendMessage()
    }

    fun executeGetAllMessages(
        params: HashMap<String, String>
    ) {
        _params.value = params
        // The trigger must come after the parameters, because callGetAllMessages reads _params
        // when switchMap fires; if _params were still null, the !! there would throw.
        _tagAllMessages.value = true
    }

    private fun callGetAllMessages(): LiveData<Resource<ArrayList<Message>>> {
        return restaurantChatRepo.callGetAllMessages(
            _params.value!!
        )
    }

    fun executeSendMessages(
        customer_id : String,
        order_id : String,
        restaurant_id : String,
        admin : String,
        message : String?,
        is_attach : String,
        status : String,
        attach: File?
    ) {

        _customer_id.value = customer_id
         _order_id.value = order_id
         _restaurant_id.value = restaurant_id
         _admin.value = admin
         _message.value = message
         _is_attach.value = is_attach
         _status.value = status
         _attach.value = attach

        // Set last for the same reason: callSendMessage reads every field above at the moment the
        // trigger fires.
        _tagSendMessage.value = true
    }

    private fun callSendMessage(): LiveData<Resource<Message>> {
        // Only message and attach may be null here; every other field is unwrapped with !!, so it
        // must have been set by executeSendMessages first.
        return restaurantChatRepo.callSendMessages(
            _customer_id.value!!,
            _order_id.value!!,
            _restaurant_id.value!!,
            _admin.value!!,
            _message.value,
            _is_attach.value!!,
            _status.value!!,
            _attach.value
        )
    }


}
