/*
 * Wraps five chat and order requests to AlrovikChatRepo as LiveData streams, each driven by its
 * own Boolean trigger. An execute method stores its arguments in MutableLiveData fields and then
 * sets its trigger to true. switchMap reacts to the trigger by calling the matching repository
 * method with the stored values, so the arguments must be written before the trigger. While a
 * stream is observed, every trigger write starts a new request, even when the value is already
 * true. The page field is shared by the general-question and mini-order requests, and the id field
 * by the general-question and order-question requests, so each request reads whichever value was
 * written last.
 */
package com.alrovik.ui.alrovik_chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.ChatMainQuestion
import com.alrovik.data.model.Message
import com.alrovik.data.model.MiniOrderResponce
import com.alrovik.data.network.repo.AlrovikChatRepo
import com.alrovik.ui.base.BaseViewModel
import java.io.File
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AlrovikChatViewModels @Inject
constructor(private val alrovikChatRepo: AlrovikChatRepo) :
    BaseViewModel<AlrovikChatNavigator>() {

    //getAllMessages
    private var _tagAllMessages = MutableLiveData<Boolean>()
    // Read with !! when the trigger fires, so it must be set before _tagAllMessages.
    private var _params = MutableLiveData<HashMap<String, String>>()
    // Each trigger emission drops the previously returned repository LiveData and switches to a
    // fresh one, so observers only get results from the latest request.
    val lvGetAllChat: LiveData<Resource<ArrayList<Message>>> =
        _tagAllMessages.switchMap { callGetAllChat() }

    /**
     * Loads all chat messages for the given params.
     */
    fun executeGetAllChat(params: HashMap<String, String>) {
        _params.value = params
        // Set after the params because the switchMap lambda reads _params as soon as an observed
        // trigger changes. Reversing the order would throw on the first call or send the previous
        // params.
        _tagAllMessages.value = true
    }

    private fun callGetAllChat() = alrovikChatRepo.callGetAllChat(_params.value!!)


    //getGeneralPageQuestion
    private var _tagAllGeneralQuestion = MutableLiveData<Boolean>()
    // Also written by executeGetMiniOrders.
    private var _page = MutableLiveData<String>()
    // Also written by executeOrderQuestion, which stores a customer id here.
    private var _id = MutableLiveData<String>()
    val lvGetGeneralQuestion: LiveData<Resource<ArrayList<ChatMainQuestion>>> =
        _tagAllGeneralQuestion.switchMap { callGetGeneralQuestion() }

    /**
     * Loads the general questions for the given page and id.
     */
    fun executeGetGeneralQuestion(page: String, id: String) {
        _page.value = page
        _id.value = id

        // Written last so that both page and id are in place when callGetGeneralQuestion runs.
        _tagAllGeneralQuestion.value = true
    }

    // Uses whatever page and id were stored most recently, including values left by the mini-order
    // or order-question calls.
    private fun callGetGeneralQuestion() = alrovikChatRepo.callGetGenralQuestion(_page.value!!,_id.value!!)


    //send messages to alrovik
    private var _tagSendMessageToAlrovik = MutableLiveData<Boolean>()
    private var _user_id = MutableLiveData<String>()
    private var _admin = MutableLiveData<String>()
    private var _message = MutableLiveData<String>()
    private var _is_attach = MutableLiveData<String>()
    private var _status = MutableLiveData<String>()
    // May hold null. It is passed to the repository unchanged.
    private var _attach = MutableLiveData<File>()
    val lvSendMessagesToAlrovik: LiveData<Resource<Message>> =
        _tagSendMessageToAlrovik.switchMap { callSendMessageToAlrovik() }

    /**
     * Sends a chat message, optionally with an attachment.
     */
    fun executeSendMessagesToAlrovik(
        user_id: String,
        admin: String,
        message: String?,
        is_attach: String,
        status: String,
        attach: File?
    ) {
        _user_id.value = user_id
        _admin.value = admin
        // Message and attachment may be null; only these two are read without !! in
        // callSendMessageToAlrovik.
        _message.value = message
        _is_attach.value = is_attach
        _status.value = status
        _attach.value = attach

        // Setting the trigger only after all six fields are stored keeps callSendMessageToAlrovik
        // from reading a half-updated set of values.
        _tagSendMessageToAlrovik.value = true
    }

    // Every field except message and attach is unwrapped with !!, so it throws if a trigger fires
    // before executeSendMessagesToAlrovik has stored them.
    private fun callSendMessageToAlrovik() =
        alrovikChatRepo.callSendMessagesToAlrovik(
            _user_id.value!!,
            _admin.value!!,
            _message.value,
            _is_attach.value!!,
            _status.value!!,
            _attach.value
        )


    //get mini orders
    private var _tagGetMiniOrders = MutableLiveData<Boolean>()
    private var _customer_Id = MutableLiveData<String>()
    private var _per_page = MutableLiveData<String>()
    val lvGetMiniOrders: LiveData<Resource<MiniOrderResponce>> =
        _tagGetMiniOrders.switchMap { callGetMiniOrder() }

    fun executeGetMiniOrders(customer_Id: String, per_page: String, page: String) {
        _customer_Id.value = customer_Id
        _per_page.value = per_page
        // Overwrites the same page field that callGetGeneralQuestion reads.
        _page.value = page

        // The trigger is written last so the three values are already in place when
        // callGetMiniOrder runs.
        _tagGetMiniOrders.value = true
    }

    private fun callGetMiniOrder() = alrovikChatRepo.callGetMiniOrders(_customer_Id.value!!,_per_page.value!!,_page.value!!)

    //get orderQuestions
    private var _tagGetOrderQuestion = MutableLiveData<Boolean>()
    private var _nopaginate = MutableLiveData<String>()
    val lvGetOrderQuestion: LiveData<Resource<ArrayList<ChatMainQuestion>>> =
        _tagGetOrderQuestion.switchMap { callGetOrderQuestion() }

    fun executeOrderQuestion(customer_Id: String, nopaginate: String) {
        // Goes into the shared _id field, so a later general-question request without a new id
        // would send this customer id.
        _id.value = customer_Id
        _nopaginate.value = nopaginate

        _tagGetOrderQuestion.value = true
    }

    // Reads _id as last written by either executeOrderQuestion or executeGetGeneralQuestion.
    private fun callGetOrderQuestion() = alrovikChatRepo.callGetOrderQuestionMessages(_id.value!!,_nopaginate.value!!)
}
