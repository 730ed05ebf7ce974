/*
 * Wraps each profile and account request (detail, removal, update, password change, OTP send and
 * verify, favourite restaurants, saved cards) in a LiveData stream of Event-wrapped Resource
 * values. Each method uses the liveData builder on Dispatchers.IO, so the request starts only once
 * the returned LiveData gets an active observer, and every call yields a separate stream. Inside,
 * a loading value is emitted first, the request runs through getResult, and the returned status is
 * mapped to a loading, success or error emission.
 */
package com.alrovik.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.FavouriteRestaurant
import com.alrovik.data.model.SavedCard
import com.alrovik.data.model.SearchResult
import com.alrovik.data.model.User
import com.alrovik.data.model.UserDetails
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

/**
 * The ApiHelper is handed to BaseRepo and also kept as an internal property, so same-module code
 * holding this repository can reach it; the helper objects below are each constructed with this
 * repository as their first argument.
 */
class ProfileRepo @Inject constructor(internal val apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    /**
     * A normal run gives observers two values: the first loading emit, then one mapped from
     * getResult's status. If any step throws, the trace is printed and the stream ends with only
     * what was already emitted, so an observer can be left on loading.
     */
    fun callProfileRemoveApi(userId: String): LiveData<Event<Resource<SearchResult>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            // ProfileRemoveResponse is built with this repository and the user id, then invoked
            // through the trailing (); getResult receives that call as a lambda.
            val response = getResult { ProfileRemoveResponse(this@ProfileRepo, userId)() }
            // This mapping is shared by the methods below. LOADING re-emits loading with no data,
            // and SUCCESS forwards response.data. Any other status becomes an error with the
            // message passed through toNonNullString, plus the response data and code unchanged,
            // so a code of 404 reaches the observer as 404.
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> emit(
                    Event(
                        Resource.error(
                            response.message.toNonNullString(),
                            response.data,
                            response.code
                        )
                    )
                )
            }
        } catch (e: Exception) {
            // Only the stack trace is recorded. No error Resource is emitted for a thrown
            // exception, unlike failures reported through the response status, which the else
            // branch above turns into an error.
            e.printStackTrace()
        }
    }

    fun callProfileDetailApi(): LiveData<Event<Resource<User>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            // Takes no arguments; the success value is the User produced by ProfileDetailResponse.
            val response = getResult { ProfileDetailResponse(this@ProfileRepo)() }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> emit(
                    Event(
                        Resource.error(
                            response.message.toNonNullString(),
                            response.data,
                            response.code
                        )
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The emission sequence is not written here. The block only calls emitUpdateUserEvents, so any
     * values observers see come from it. Note that it takes the optional image file first and the
     * user second.
     */
    fun callUpdateProfileApi(loggedInUser: User, userImageFile: File?): LiveData<Event<Resource<User>>> =
        liveData(Dispatchers.IO) {
            emitUpdateUserEvents(userImageFile, loggedInUser)
        }

    /**
     * current_password is nullable and is forwarded as is to ChangePasswordResponse, along with
     * the user id and new password.
     */
    fun callChangePassword(
        userId: String, password: String, current_password: String?
    ): LiveData<Event<Resource<User>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response =
                getResult { ChangePasswordResponse(this@ProfileRepo, userId, password, current_password)() }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> emit(
                    Event(
                        Resource.error(
                            response.message.toNonNullString(),
                            response.data,
                            response.code
                        )
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls apiHelper.callSendOtp directly inside getResult instead of using a helper object. The
     * success value is a raw JSONObject, not a model class.
     */
    fun callSendOtp(verify_type: String): LiveData<Event<Resource<JSONObject>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response =
                getResult { apiHelper.callSendOtp(verify_type) }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> emit(
                    Event(
                        Resource.error(
                            response.message.toNonNullString(),
                            response.data,
                            response.code
                        )
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The six fields go straight to apiHelper.callUpdateProfile in declaration order, and
     * phone_verify may be null. Success yields a UserDetails, not the User returned by
     * callUpdateProfileApi.
     */
    fun callUpdateProfile(
        id: String,
        first_name: String,
        last_name: String,
        username: String,
        phone_number: String,
        phone_verify: String?
    ): LiveData<Event<Resource<UserDetails>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response =
                getResult {
                    apiHelper.callUpdateProfile(
                        id,
                        first_name,
                        last_name,
                        username,
                        phone_number,
                        phone_verify
                    )
                }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> emit(
                    Event(
                        Resource.error(
                            response.message.toNonNullString(),
                            response.data,
                            response.code
                        )
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * id, type and otp go directly to apiHelper.callVerifyOtp, and the result is exposed as a
     * JSONObject, as in callSendOtp.
     */
    fun callVerifyOtp(
        id: String,
        type: String,
        otp: String
    ): LiveData<Event<Resource<JSONObject>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response =
                getResult {
                    apiHelper.callVerifyOtp(id, type, otp)
                }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> emit(
                    Event(
                        Resource.error(
                            response.message.toNonNullString(),
                            response.data,
                            response.code
                        )
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On success the observer gets the list of FavouriteRestaurant that
     * FavouriteRestaurantsResponse returns for this id.
     */
    fun callFavouriteRestaurantsApi(id: String): LiveData<Event<Resource<List<FavouriteRestaurant>>>> =
        liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(null)))
                val response =
                    getResult {
                        FavouriteRestaurantsResponse(this@ProfileRepo, id)()
                    }
                when (response.status) {
                    Status.LOADING -> emit(Event(Resource.loading(null)))
                    Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                    else -> emit(
                        Event(
                            Resource.error(
                                response.message.toNonNullString(),
                                response.data,
                                response.code
                            )
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Both ids go to FavouriteActionRestaurantsResponse, and success yields a single
     * FavouriteRestaurant rather than a list.
     */
    fun callFavouriteActionRestaurantsApi(
        id: String,
        restaurantId: String
    ): LiveData<Event<Resource<FavouriteRestaurant>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response =
                getResult {
                    FavouriteActionRestaurantsResponse(this@ProfileRepo, id, restaurantId)()
                }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> emit(
                    Event(
                        Resource.error(
                            response.message.toNonNullString(),
                            response.data,
                            response.code
                        )
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * FetchCardResponse is keyed by customer_id, and the resource holds a list of SavedCard.
     */
    fun callFetchCardApi(customer_id: String): LiveData<Event<Resource<List<SavedCard>>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response =
                getResult {
                    FetchCardResponse(this@ProfileRepo, customer_id)()
                }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> emit(
                    Event(
                        Resource.error(
                            response.message.toNonNullString(),
                            response.data,
                            response.code
                        )
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * cardId goes to DeleteCardResponse, and success carries a single SavedCard from
     * response.data.
     */
    fun callDeleteCardApi(cardId: String): LiveData<Event<Resource<SavedCard>>> = liveData(Dispatchers.IO) {
        try {
            emit(Event(Resource.loading(null)))
            val response =
                getResult {
                    DeleteCardResponse(this@ProfileRepo, cardId)()
                }
            when (response.status) {
                Status.LOADING -> emit(Event(Resource.loading(null)))
                Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                else -> emit(
                    Event(
                        Resource.error(
                            response.message.toNonNullString(),
                            response.data,
                            response.code
                        )
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This method differs in its placeholders. The first loading value and the error value both
     * carry a new User() instead of null or response.data, so observers reading data in those
     * states get an object. The later LOADING branch still emits null data.
     */
    fun callVerifyEmailPhoneOtpApi(
        verify_type: String,
        verify_value: String,
        otp: String
    ): LiveData<Event<Resource<User>>> =
        liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(User())))
                val response =
                    getResult { verifyEmailPhoneOtpResponse(this@ProfileRepo, verify_type, verify_value, otp) }
                when (response.status) {
                    Status.LOADING -> emit(Event(Resource.loading(null)))
                    Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                    else -> emit(
                        Event(
                            Resource.error(
                                response.message.toNonNullString(),
                                User(),
                                response.code
                            )
                        )
                    )
                }
            } catch (e: Exception) {
                // As in the other methods, the exception is printed and nothing further is
                // emitted. Observers keep the User() loading value from the first emit.
                e.printStackTrace()
            }
        }
}
