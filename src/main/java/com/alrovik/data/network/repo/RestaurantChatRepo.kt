/*
 * Wraps order chat with a restaurant in LiveData streams of plain Resources. Fetching messages
 * forwards a params map. Sending builds multipart request bodies from the customer, order,
 * restaurant and message fields, plus an attach part. Both methods run on the IO dispatcher, emit
 * loading, go through BaseRepo.getResult, and then emit success or a logged error with the message
 * and code.
 */
package com.alrovik.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.Message
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.utils.toNonNullString
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class RestaurantChatRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    /**
     * params is forwarded unchanged, and the success data is the message list, which can be null
     * when the reply body is empty.
     */
    fun callGetAllMessages(params: HashMap<String, String>): LiveData<Resource<ArrayList<Message>>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { apiHelper.callGetAllMessages(params) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> {
                    Log.e("callGetAllMessages", "callGetAllMessages " + response.message.toNonNullString())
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
    fun callSendMessages(
        customer_id: String,
        order_id: String,
        restaurant_id: String,
        admin: String,
        message: String?,
        is_attach: String,
        status: String,
        attach: File?
    ): LiveData<Resource<Message>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            // The file's own name becomes the part's filename, and its bytes are streamed as
            // multipart/form-data.
            val attachPart = attach?.run {
                MultipartBody.Part.createFormData("attach", name, asRequestBody(MultipartBody.FORM))
            } ?: MultipartBody.Part.createFormData("attach", "", "".toRequestBody(MultipartBody.FORM))
            // The fields go in this fixed order to match ApiHelper.callSendMessage, and each
            // string becomes a request body with no content type.
            val response = getResult {
                apiHelper.callSendMessage(
                    customer_id.toRequestBody(),
                    order_id.toRequestBody(),
                    restaurant_id.toRequestBody(),
                    admin.toRequestBody(),
                    message.toNonNullString().toRequestBody(),
                    is_attach.toRequestBody(),
                    status.toRequestBody(),
                    attachPart
                )
            }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                // The success data is a single Message from the reply body.
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> {
                    Log.e("callSendMessages", "callSendMessages " + response.message.toNonNullString())
                    emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
                }
            }
        } catch (e: Exception) {
            // A thrown exception is printed only, leaving observers on the loading value.
            e.printStackTrace()
        }
    }
}
