package com.alrovik.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.network.ApiHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class CardRepo @Inject constructor(
    private val apiHelper: ApiHelper
) : BaseRepo(apiHelper) {


    /**
     * Emits loading first, then exactly one success or error; an exception after loading emits
     * a generic error.
     */
    fun callSaveCards(param: HashMap<String, String>): LiveData<Resource<JSONObject>> =
        liveData(Dispatchers.IO) {
            try{
                emit(Resource.loading(data = null))
                val response = apiHelper.callSaveCards(param)
                // A successful status with an empty body falls through to the error branches.
                if (response.isSuccessful && response.body() != null) {
                    emit(Resource.success(data = response.body()!!))
                } else if (response.errorBody() != null) {
                    // The error body is expected to be JSON with "message" and "code"; if either
                    // is missing or the body isn't JSON, the exception is caught and a generic
                    // error is emitted.
                    val jo=JSONObject(response.errorBody()!!.string())
                    emit(Resource.error(message = jo.getString("message"), data = null, jo.getInt("code")))
                } else {
                    emit(Resource.error(data = null, message = "Something Went Wrong"))
                }
            }catch (e:Exception){
                e.printStackTrace()
                emit(Resource.error(data = null, message = "Something Went Wrong"))
            }
        }


    /**
     * Same loading/success/error sequence and parsing rules as callSaveCards.
     */
    fun callCreatePaymentIntent(param:HashMap<String,String>): LiveData<Resource<JSONObject>> =
        liveData(Dispatchers.IO){
            try {
                emit(Resource.loading(data=null))
                val response= apiHelper.callCreatePaymentIntent(param)
                if(response.isSuccessful && response.body()!=null){
                    emit(Resource.success(data = response.body()!!))
                }else if(response.errorBody()!=null){
                    val jo=JSONObject(response.errorBody()!!.string())
                    emit(Resource.error(message = jo.getString("message"), data = null, jo.getInt("code")))
                }else{
                    emit(Resource.error("Something Went Wrong", null))
                }
            }catch (e:Exception){
                e.printStackTrace()
                emit(Resource.error(data = null, message = "Something Went Wrong"))
            }
        }



}
