/*
 * Wraps the chat endpoints of ApiHelper in LiveData streams of plain Resources, not Event-wrapped
 * ones. Every method opens a liveData block on the IO dispatcher, emits loading, runs its call
 * through BaseRepo.getResult, and then emits either success with the body or, after logging, error
 * with the message and code. Sending a message first turns each field into a request body and
 * builds the attach part, while the other methods pass their arguments straight through.
 */
package com.alrovik.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.ChatMainQuestion
import com.alrovik.data.model.Message
import com.alrovik.data.model.MiniOrderResponce
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.utils.toNonNullString
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The injected ApiHelper is both handed to BaseRepo and used directly here; getResult and its 401
 * broadcast come from BaseRepo.
 */
class AlrovikChatRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    /**
     * params is forwarded unchanged, and the success data is the message list, which can be null
     * when the reply body is empty.
     */
    fun callGetAllChat(params: HashMap<String, String>): LiveData<Resource<ArrayList<Message>>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            // getResult catches its own exceptions and turns non-2xx replies into errors, so the
            // when below only branches on its status.
            val response = getResult { apiHelper.callGetAllChat(params) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> {
                    // The failure is logged under the method name before the error is emitted; the
                    // data passed along is null on both of getResult's error paths.
                    Log.e("callGetAllChat", "callGetAllChat " + response.message.toNonNullString())
                    emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
                }
            }
        } catch (e: Exception) {
            // An exception here is printed only, so observers stay on the loading value.
            e.printStackTrace()
        }
    }

    /**
     * Fetches general chat questions; page and id are sent as strings exactly as given.
     */
    fun callGetGenralQuestion(page: String, id: String): LiveData<Resource<ArrayList<ChatMainQuestion>>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { apiHelper.callGetGenralQuestion(page, id) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> {
                    Log.e("callGetGenralQuestion", "callGetGenralQuestion " + response.message.toNonNullString())
                    emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Without a file an empty "attach" part is sent, as the API always takes one; is_attach tells
     * the server whether it holds a real attachment.
     */
    fun callSendMessagesToAlrovik(
        user_id: String,
        admin: String,
        message: String?,
        is_attach: String,
        status: String,
        attach: File?
    ): LiveData<Resource<Message>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            // With a file, the part carries the file's own name and streams its bytes with a
            // multipart/form-data content type.
            val attachPart = attach?.run {
                MultipartBody.Part.createFormData("attach", name, asRequestBody(MultipartBody.FORM))
            } ?: MultipartBody.Part.createFormData("attach", "", "".toRequestBody(MultipartBody.FORM))
            // Each text field becomes a request body with no content type, and the nullable
            // message passes through toNonNullString first.
            val response = getResult {
                apiHelper.callSendMessageToAlrovik(
                    user_id.toRequestBody(),
                    admin.toRequestBody(),
                    message.toNonNullString().toRequestBody(),
                    is_attach.toRequestBody(),
                    status.toRequestBody(),
                    attachPart
                )
            }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> {
                    Log.e("callSendMessagesToAlrovik", "callSendMessagesToAlrovik " + response.message.toNonNullString())
                    emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pages through a customer's mini orders; per_page and page stay strings, and the reply
     * reports the current and last page.
     */
    fun callGetMiniOrders(customer_id: String, per_page: String, page: String): LiveData<Resource<MiniOrderResponce>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { apiHelper.callGetMiniOrders(customer_id, per_page, page) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> {
                    Log.e("callGetMiniOrders", "callGetMiniOrders " + response.message.toNonNullString())
                    emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the questions for one order; nopaginate is forwarded exactly as given.
     */
    fun callGetOrderQuestionMessages(id: String, nopaginate: String): LiveData<Resource<ArrayList<ChatMainQuestion>>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { apiHelper.callGetOrderQuestionMessages(id, nopaginate) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> {
                    Log.e("callGetOrderQuestionMessages", "callGetOrderQuestionMessages " + response.message.toNonNullString())
                    emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
