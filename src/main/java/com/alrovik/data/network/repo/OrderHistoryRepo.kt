/*
 * Wraps order-history, booking, rating, time-slot and address network requests in LiveData objects
 * that run on the IO dispatcher once observed. Every method follows the same sequence: emit a
 * loading Resource, hand the request to the inherited getResult, then map the returned status to a
 * loading, success or error Resource. Some requests call apiHelper directly. Others build a
 * Call...Response object with this repository and invoke it, or call unqualified helpers such as
 * searchPostCodeResponse. All methods except getReOrderCartItems wrap each Resource in an Event,
 * and an exception inside a block is only printed, so the observer keeps the last loading value.
 */
package com.alrovik.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.Address
import com.alrovik.data.model.FetchCartItems
import com.alrovik.data.model.OrderDetail
import com.alrovik.data.model.OrderHistoryResponce
import com.alrovik.data.model.Postcode
import com.alrovik.data.model.Reservation
import com.alrovik.data.model.ReservationResponse
import com.alrovik.data.model.TimeSlots
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class OrderHistoryRepo @Inject constructor(internal val apiHelper: ApiHelper): BaseRepo(apiHelper) {

    /**
     * The paging values arrive as strings and are forwarded unchanged. For example, page "2" with
     * per_page "10" goes into the request object as is, with no parsing or range check in this
     * method.
     */
    fun callFetchUpComingOrders(customer_id : String,previous_status : String , per_page : String , page : String) : LiveData<Event<out Resource<OrderHistoryResponce>>> {

        // The liveData builder starts this block on Dispatchers.IO when the returned LiveData gets
        // an active observer. Each call to this method creates a new LiveData and therefore a new
        // request, so callers that call it again get a fresh fetch rather than a shared one.
        return liveData(Dispatchers.IO) {
            try{
                // Loading is emitted before the request starts so the observer can show progress
                // while getResult is suspended on the network.
                emit( Event(Resource.loading(null)) )

                // The request object is built with this@OrderHistoryRepo because inside the
                // builder block plain this is the LiveDataScope. The trailing () invokes the
                // object, and that invocation is the lambda getResult receives.
                val result =  getResult { CallFetchUpComingOrdersResponse(this@OrderHistoryRepo, customer_id,previous_status,per_page,page)() }
                // Only the status of the wrapped result decides what is emitted next. The branches
                // below are the same in every method of this class, apart from the payload type.
                when(result.status) {
                    // If getResult itself reports LOADING, a second loading value is emitted, and
                    // nothing further follows from this block.
                    Status.LOADING -> {
                        emit( Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit( Event(Resource.success(result.data)))
                    }
                    else -> {
                        // This branch takes every status other than LOADING and SUCCESS. Along
                        // with the message, it forwards result.data and result.code, so an
                        // observer can read a payload or code that arrived with the failure.
                        emit( Event(Resource.error(result.message.toNonNullString(), result.data, result.code)))
                    }
                }
            }
            catch (e: Exception){
                // The exception is printed and nothing is emitted, so the observer's last value
                // stays the loading Event emitted above.
                e.printStackTrace()
            }
        }
    }


    /**
     * Unlike the other methods, this one emits bare Resource values with no Event wrapper. The
     * success payload is a nullable ArrayList, so a success can carry null data.
     */
    fun getReOrderCartItems(orderId: String): LiveData<Resource<ArrayList<FetchCartItems>?>> {

        return liveData(Dispatchers.IO) {
            try{
                emit( Resource.loading(null) )

                // The request goes straight to apiHelper with the order id, without a separate
                // request object.
                val result = getResult { apiHelper.callReOrderGetCartItems(orderId) }

                when(result.status) {
                    Status.LOADING -> {
                        emit( Resource.loading(null) )
                    }
                    Status.SUCCESS -> {
                        emit( Resource.success(result.data) )
                    }
                    else -> {
                        // This is the only method here that logs a failure, under the tag
                        // "getCartItems", before the error Resource is emitted.
                        Log.e("getCartItems","getCartItems ${result.message.toNonNullString()}")
                        emit( Resource.error(result.message.toNonNullString(), result.data, result.code) )
                    }
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }
    }


    /**
     * This method has the same parameters and flow as callFetchUpComingOrders. Only the request
     * class differs, and it yields the same OrderHistoryResponce type.
     */
    fun callFetchPreviousOrders(customer_id : String,previous_status : String , per_page : String , page : String) : LiveData<Event<out Resource<OrderHistoryResponce>>> {

        return liveData(Dispatchers.IO) {
            try{
                emit( Event(Resource.loading(null)) )

                // The four arguments are passed in the same order the method receives them:
                // customer, status, page size, then page.
                val result =  getResult { CallFetchPreviousOrdersResponse(this@OrderHistoryRepo, customer_id,previous_status,per_page,page)() }
                when(result.status) {
                    Status.LOADING -> {
                        emit( Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit( Event(Resource.success(result.data)))
                    }
                    else -> {
                        emit( Event(Resource.error(result.message.toNonNullString(), result.data, result.code)))
                    }
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }

    }

    /**
     * This method lists previous reservations rather than orders, so the success payload is a
     * ReservationResponse instead of an OrderHistoryResponce.
     */
    fun callFetchPreviousBooking(customer_id : String,previous_status : String , per_page : String , page : String) : LiveData<Event<out Resource<ReservationResponse>>> {

        return liveData(Dispatchers.IO) {
            try{
                emit( Event(Resource.loading(null)) )

                val result =  getResult { CallFetchPreviousBookingResponse(this@OrderHistoryRepo, customer_id, previous_status, per_page, page)() }
                when(result.status) {
                    Status.LOADING -> {
                        emit( Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit( Event(Resource.success(result.data)))
                    }
                    else -> {
                        emit( Event(Resource.error(result.message.toNonNullString(), result.data, result.code)))
                    }
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }

    }

    /**
     * The third-from-last parameter is named status here, not previous_status, but it fills the
     * same position in the request object as in callFetchPreviousBooking.
     */
    fun callFetchUpcomingBooking(customer_id : String,status : String , per_page : String , page : String) : LiveData<Event<out Resource<ReservationResponse>>> {

        return liveData(Dispatchers.IO) {
            try{
                emit( Event(Resource.loading(null)) )

                val result =  getResult { CallFetchUpcomingBookingResponse(this@OrderHistoryRepo, customer_id, status, per_page, page)() }
                when(result.status) {
                    Status.LOADING -> {
                        emit( Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit( Event(Resource.success(result.data)))
                    }
                    else -> {
                        emit( Event(Resource.error(result.message.toNonNullString(), result.data, result.code)))
                    }
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * rating is the only Int argument and the rest are strings. The success payload is a raw
     * JSONObject, so the observer must read its fields itself.
     */
    fun callSendRatings(order_id : String, restaurant_id : String, customer_id : String, order_type : String, rating : Int, message : String, responce : String) : LiveData<Event<out Resource<JSONObject>>> {

        return liveData(Dispatchers.IO) {
            try{
                emit( Event(Resource.loading(null)) )
                // All seven arguments are forwarded to apiHelper.callSendRatings in the order this
                // method declares them, including responce as the last one.
                val result =  getResult { apiHelper.callSendRatings(order_id,restaurant_id,customer_id,order_type,rating,message,responce) }
                when(result.status) {
                    Status.LOADING -> {
                        emit( Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit( Event(Resource.success(result.data)))
                    }
                    else -> {
                        emit( Event(Resource.error(result.message.toNonNullString(), result.data, result.code)))
                    }
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }

        }
    }

    /**
     * Order details come from a single direct apiHelper call keyed only by orderId.
     */
    fun callFetchOrderDetails(orderId : String) : LiveData<Event<out Resource<OrderDetail>>> {

        return liveData(Dispatchers.IO) {
            try{
                emit( Event(Resource.loading(null)) )
                val result =  getResult { apiHelper.callOrderDetails(orderId) }
                when(result.status) {
                    Status.LOADING -> {
                        emit( Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit( Event(Resource.success(result.data)))
                    }
                    else -> {
                        emit( Event(Resource.error(result.message.toNonNullString(), result.data, result.code)))
                    }
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }
    }



    /**
     * The whole Reservation is passed along with customerId and reason, and a successful
     * cancellation yields a Reservation payload.
     */
    fun callCancelBooking(reservation: Reservation,customerId : String, reason : String) : LiveData<Event<out Resource<Reservation>>> {

        return liveData(Dispatchers.IO) {
            try{
                emit( Event(Resource.loading(null)) )
                val result =  getResult { CallCancelBookingResponse(this@OrderHistoryRepo, reservation, customerId, reason)()}
                when(result.status) {
                    Status.LOADING -> {
                        emit( Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit( Event(Resource.success(result.data)))
                    }
                    else -> {
                        emit( Event(Resource.error(result.message.toNonNullString(), result.data, result.code)))
                    }
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }
    }


    /**
     * Booking takes only the Reservation. The success payload has the same Reservation type as
     * callCancelBooking, so one observer type can serve both.
     */
    fun callBookTableApi(reservation: Reservation) : LiveData<Event<out Resource<Reservation>>> {

        return liveData(Dispatchers.IO) {
            try{
                emit( Event(Resource.loading(null)) )
                val result =  getResult { CallBookTableApiResponse(this@OrderHistoryRepo, reservation)() }
                when(result.status) {
                    Status.LOADING -> {
                        emit( Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit( Event(Resource.success(result.data)))
                    }
                    else -> {
                        emit( Event(Resource.error(result.message.toNonNullString(), result.data, result.code)))
                    }
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }

    }

    /**
     * restaurantId and today are both strings forwarded unchanged. The format of today is whatever
     * the caller supplies, since it is not checked here.
     */
    fun callFetchTimeSlotApi(restaurantId : String, today : String) : LiveData<Event<out Resource<TimeSlots>>> {

        return liveData(Dispatchers.IO) {
            try{
                emit( Event(Resource.loading(null)) )
                val result =  getResult { CallFetchTimeSlotApiResponse(this@OrderHistoryRepo, restaurantId, today)() }
                when(result.status) {
                    Status.LOADING -> {
                        emit( Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit( Event(Resource.success(result.data)))
                    }
                    else -> {
                        emit( Event(Resource.error(result.message.toNonNullString(), result.data, result.code)))
                    }
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }

    }


    /**
     * A success carries a List of Address. An error may still carry whatever list result.data
     * holds.
     */
    fun callFetchAddressApi(restaurantId : String, customerId : String) : LiveData<Event<out Resource<List<Address>>>> {

        return liveData(Dispatchers.IO) {
            try{
                emit( Event(Resource.loading(null)) )
                val result =  getResult {

                    // The request object is built and invoked inside the getResult lambda, so any
                    // suspension in it happens within getResult.
                    CallFetchAddressApiResponse(this@OrderHistoryRepo, restaurantId, customerId)()
                }
                when(result.status) {
                    Status.LOADING -> {
                        emit( Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit( Event(Resource.success(result.data)))
                    }
                    else -> {
                        emit( Event(Resource.error(result.message.toNonNullString(), result.data, result.code)))
                    }
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }

    }


    /**
     * The postcode string is passed as is to searchPostCodeResponse, with no trimming or format
     * check in this method.
     */
    fun callSearchPostCodeApi(postcode : String) : LiveData<Event<out Resource<Postcode>>> {

        return liveData(Dispatchers.IO) {
            try{
                emit( Event(Resource.loading(null)) )
                val result =  getResult {

                    // This helper is called unqualified, so it resolves from this class's scope
                    // rather than through apiHelper directly.
                    searchPostCodeResponse(postcode)
                }
                when(result.status) {
                    Status.LOADING -> {
                        emit( Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit( Event(Resource.success(result.data)))
                    }
                    else -> {
                        emit( Event(Resource.error(result.message.toNonNullString(), result.data, result.code)))
                    }
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }

    }


    /**
     * Latitude and longitude arrive as strings, like every other field. resid is the last
     * argument, and the payload type Address? allows a success with null data.
     */
    fun callSaveAddressApi(address : String, customer_id : String, flat_no : String, title : String, zipcode : String, lat : String, longitude : String, resid : String) : LiveData<Event<out Resource<Address?>>> {

        return liveData(Dispatchers.IO) {
            try{
                emit( Event(Resource.loading(null)) )
                // The eight values are forwarded in the same order this method declares them.
                // Swapping lat and longitude at a call site would not be caught, because both are
                // strings.
                val result =  getResult { saveAddressResponse(address, customer_id, flat_no, title,zipcode, lat,longitude, resid)}
                when(result.status) {
                    Status.LOADING -> {
                        emit( Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit( Event(Resource.success(result.data)))
                    }
                    else -> {
                        emit( Event(Resource.error(result.message.toNonNullString(), result.data, result.code)))
                    }
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }

    }

    /**
     * Updating takes addressId first and has no resid parameter. Otherwise it carries the same
     * fields as callSaveAddressApi, in the same order.
     */
    fun callUpdateAddressApi(addressId : String, address : String, customer_id : String, flat_no : String, title : String, zipcode : String, lat : String, longitude : String) : LiveData<Event<out Resource<Address?>>> {

        return liveData(Dispatchers.IO) {
            try{
                emit( Event(Resource.loading(null)) )
                // addressId leads the argument list passed to updateAddressResponse, followed by
                // the address fields in declared order.
                val result =  getResult { updateAddressResponse(addressId, address, customer_id, flat_no, title,zipcode, lat, longitude)}
                when(result.status) {
                    Status.LOADING -> {
                        emit( Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit( Event(Resource.success(result.data)))
                    }
                    else -> {
                        emit( Event(Resource.error(result.message.toNonNullString(), result.data, result.code)))
                    }
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }

    }


    /**
     * This method has the same restaurant and customer inputs and the same List of Address payload
     * as callFetchAddressApi, but it goes through getCheckOutAddressResponse instead of a request
     * object.
     */
    fun callGetCheckOutAddressApi(restaurant_id : String, customer_id : String) : LiveData<Event<out Resource<List<Address>>>> {

        return liveData(Dispatchers.IO) {
            try{
                emit( Event(Resource.loading(null)) )
                val result =  getResult { getCheckOutAddressResponse(restaurant_id, customer_id)}
                when(result.status) {
                    Status.LOADING -> {
                        emit( Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit( Event(Resource.success(result.data)))
                    }
                    else -> {
                        emit( Event(Resource.error(result.message.toNonNullString(), result.data, result.code)))
                    }
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }

    }


    /**
     * Deletion needs only the address id. The result type Address? means a successful delete may
     * deliver null data.
     */
    fun callDeleteAddressApi(addressId : String) : LiveData<Event<out Resource<Address?>>> {

        return liveData(Dispatchers.IO) {
            try{
                emit( Event(Resource.loading(null)) )
                // The request object receives this repository and the id, and is invoked inside
                // getResult like the other Call...Response objects.
                val result =  getResult { CallDeleteAddressApiResponse(this@OrderHistoryRepo, addressId)() }
                when(result.status) {
                    Status.LOADING -> {
                        emit( Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit( Event(Resource.success(result.data)))
                    }
                    else -> {
                        emit( Event(Resource.error(result.message.toNonNullString(), result.data, result.code)))
                    }
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }

    }

}
