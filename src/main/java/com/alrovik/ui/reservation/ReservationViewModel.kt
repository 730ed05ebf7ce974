/*
 * Drives the network work behind a reservation screen: it fetches time slots, loads and updates
 * the user profile, books and updates a table, creates a payment intent, loads restaurant details
 * and keeps a formatted total amount. Each request follows one pattern. An execute method stores
 * its arguments in private MutableLiveData fields and then sets a Boolean trigger, and the
 * matching public lv LiveData uses switchMap to turn that trigger into a repository call that
 * reads those fields with !!. Several argument fields are shared between requests, so each call
 * sees whatever value was written to them last.
 */
package com.alrovik.ui.reservation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.PaymentIntentResponce
import com.alrovik.data.model.Reservation
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.TimeSlotResponce
import com.alrovik.data.model.User
import com.alrovik.data.model.UserDetails
import com.alrovik.data.network.repo.PaymentRepo
import com.alrovik.data.network.repo.ReservationRepo
import com.alrovik.data.network.repo.RestaurantDetailsRepo
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.getCurrencySymbol
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReservationViewModel
/**
 * Hilt supplies the three repositories through this constructor; restaurantDetailsRepo is public,
 * unlike the other two.
 */
@Inject constructor(
    private val reservationRepo: ReservationRepo,
    private val paymentRepo: PaymentRepo,
    val restaurantDetailsRepo: RestaurantDetailsRepo
) :
    BaseViewModel<ReservationNavigator>() {

    // Starts at "0" with no currency symbol; only setTotalAmount adds the symbol.
    private val _totalAmount: MutableLiveData<String> = MutableLiveData("0")


    // Returns the backing instance itself rather than a read-only view, so observers see exactly
    // what setTotalAmount writes.
    val totalAmount: MutableLiveData<String>
        get() = _totalAmount


    fun setTotalAmount(amount: String) {
        // Prefixes the stored currency symbol to amount without parsing it, so a symbol "£" and
        // amount "18.00" give "£18.00". Because this uses setValue, it must be called on the main
        // thread.
        _totalAmount.value = Application.myPreferences?.getCurrencySymbol() + amount
    }

    /*Get Time SLots of a Booking*/
    private val _tagGetBookingTimeSlots: MutableLiveData<Boolean> = MutableLiveData()

    // Restaurant id for the time-slot request; executeGetRestaurantDetails also writes it, so both
    // requests read whichever id was stored last.
    private val _restaurantId: MutableLiveData<String> = MutableLiveData()
    private val _date: MutableLiveData<String> = MutableLiveData()

    // Each new trigger value starts a new repository call, and switchMap then stops listening to
    // the previous call's LiveData, so results from an earlier call still in flight are no longer
    // delivered. The block runs only while this LiveData has an active observer.
    val lvGetBookingTimeSlots: LiveData<Event<out Resource<TimeSlotResponce>>> =
        _tagGetBookingTimeSlots.switchMap { callGetBookingTimeSlots() }

    fun executeBookingTimeSlots(restaurantId: String, date: String) {
        _restaurantId.value = restaurantId
        _date.value = date
        // The arguments are stored before the trigger because switchMap reads them as soon as the
        // trigger dispatches. Setting true again re-runs the call, since LiveData delivers every
        // set value, even an equal one.
        _tagGetBookingTimeSlots.value = true
    }

    private fun callGetBookingTimeSlots(): LiveData<Event<out Resource<TimeSlotResponce>>> {
        // Both !! throw if the trigger fires before executeBookingTimeSlots has stored the
        // arguments.
        return reservationRepo.callGetBookingTimeSlot(_restaurantId.value!!, _date.value!!)
    }


    /*Get UserProfile Details*/
    private val _tagGetUser: MutableLiveData<Boolean> = MutableLiveData()
    val lvGetUserDetails: LiveData<Event<out Resource<User>>> =
        _tagGetUser.switchMap { callGetUserProfile() }

    fun executeGetUser() {
        // No arguments are stored, because the profile call takes none.
        _tagGetUser.value = true
    }


    private fun callGetUserProfile(): LiveData<Event<out Resource<User>>> {
        return reservationRepo.getUserProfile()
    }

    /*Update User Profile */

    private val _tagUpdateProfile: MutableLiveData<Boolean> = MutableLiveData()

    private val _id: MutableLiveData<String> = MutableLiveData()
    private val _first_name: MutableLiveData<String> = MutableLiveData()
    private val _last_name: MutableLiveData<String> = MutableLiveData()
    private val _username: MutableLiveData<String> = MutableLiveData()
    private val _phone_number: MutableLiveData<String> = MutableLiveData()
    private val _phone_verify: MutableLiveData<String> = MutableLiveData()

    val lvUpdateProfile: LiveData<Event<out Resource<UserDetails>>> =
        _tagUpdateProfile.switchMap { callUpdateProfile() }

    fun executeUpdateProfile(
        id: String,
        first_name: String,
        last_name: String,
        username: String,
        phone_number: String,
        phone_verify: String?
    ) {
        _id.value = id
        _first_name.value = first_name
        _last_name.value = last_name
        _username.value = username
        _phone_number.value = phone_number
        _phone_verify.value = phone_verify


        // postValue defers the trigger to the main thread's next loop, so the call reads the
        // argument fields as they stand at that point, after any other execute method that wrote
        // them in between. Several posts made before that point lead to a single call.
        _tagUpdateProfile.postValue(true)
    }


    private fun callUpdateProfile(): LiveData<Event<out Resource<UserDetails>>> {
        // Every field is force-unwrapped here, so the request must only be triggered through
        // executeUpdateProfile. A null phone_verify passed in above is stored as is and passed on as
        // null, so the field is left out of the request.
        return reservationRepo.callUpdateProfile(
            _id.value!!,
            _first_name.value!!,
            _last_name.value!!,
            _username.value!!,
            _phone_number.value!!,
            _phone_verify.value
        )
    }

    /*Book Table */

    private val _tagBookTable: MutableLiveData<Boolean> = MutableLiveData()

    // _customer_id and _restaurant_id are written by the booking, booking-update and
    // payment-intent methods, and _customer_id also by executeGetRestaurantDetails. _booking_id is
    // separate from the _bookingId used by the payment intent.
    private val _customer_id: MutableLiveData<String> = MutableLiveData()
    private val _restaurant_id: MutableLiveData<String> = MutableLiveData()
    private val _booking_id: MutableLiveData<String> = MutableLiveData()
    private val _customer_name: MutableLiveData<String> = MutableLiveData()
    private val _guest_count: MutableLiveData<String> = MutableLiveData()
    private val _booking_email: MutableLiveData<String> = MutableLiveData()
    private val _booking_phone: MutableLiveData<String> = MutableLiveData()
    private val _booking_instruction: MutableLiveData<String> = MutableLiveData()
    private val _booking_date: MutableLiveData<String> = MutableLiveData()
    private val _booking_time: MutableLiveData<String> = MutableLiveData()
    private val _type: MutableLiveData<String> = MutableLiveData()
    private val _status: MutableLiveData<String> = MutableLiveData()

    val lvBookTable: LiveData<Event<out Resource<Reservation>>> =
        _tagBookTable.switchMap { callBookTable() }

    fun executeBookTable(
        customer_id: String,
        restaurant_id: String,
        booking_id: String,
        customer_name: String,
        guest_count: String,
        booking_email: String,
        booking_phone: String,
        booking_instruction: String,
        booking_date: String,
        booking_time: String,
        type: String,
        status: String
    ) {

        _customer_id.value = customer_id
        _restaurant_id.value = restaurant_id
        _booking_id.value = booking_id
        _customer_name.value = customer_name
        _guest_count.value = guest_count
        _booking_email.value = booking_email
        _booking_phone.value = booking_phone
        _booking_instruction.value = booking_instruction
        _booking_date.value = booking_date
        _booking_time.value = booking_time
        _type.value = type
        _status.value = status


        _tagBookTable.postValue(true)
    }


    // Every field is force-unwrapped, so this must only run after executeBookTable has filled all
    // twelve.
    private fun callBookTable(): LiveData<Event<out Resource<Reservation>>> {
        return reservationRepo.callBookTable(
            _customer_id.value!!,
            _restaurant_id.value!!,
            _booking_id.value!!,
            _customer_name.value!!,
            _guest_count.value!!,
            _booking_email.value!!,
            _booking_phone.value!!,
            _booking_instruction.value!!,
            _booking_date.value!!,
            _booking_time.value!!,
            _type.value!!,
            _status.value!!
        )
    }

    /*Update Book Table */

    private val _tagUpdateBookTable: MutableLiveData<Boolean> = MutableLiveData()

    // Only the booking update fills these three fields; the rest of what that update needs comes
    // from the shared booking fields above.
    private val _cardId: MutableLiveData<String> = MutableLiveData()
    private val _bookingAmount: MutableLiveData<String> = MutableLiveData()
    private val _txnId: MutableLiveData<String> = MutableLiveData()


    val lvUpdateTable: LiveData<Event<out Resource<Reservation>>> =
        _tagUpdateBookTable.switchMap { callUpdateBookTable() }

    fun executeUpdateBookTable(
        customer_id: String,
        restaurant_id: String,
        booking_id: String,
        cardId: String, txnId: String,
        bookingAmount: String, customer_name: String,
        guest_count: String,
        booking_email: String,
        booking_phone: String,
        booking_instruction: String,
        booking_date: String,
        booking_time: String
    ) {
        // _type and _status are left untouched here, and the update call does not read them.
        _customer_id.value = customer_id
        _restaurant_id.value = restaurant_id
        _booking_id.value = booking_id
        _cardId.value = cardId
        _txnId.value = txnId
        _bookingAmount.value = bookingAmount
        _customer_name.value = customer_name
        _guest_count.value = guest_count
        _booking_email.value = booking_email
        _booking_phone.value = booking_phone
        _booking_instruction.value = booking_instruction
        _booking_date.value = booking_date
        _booking_time.value = booking_time


        _tagUpdateBookTable.postValue(true)
    }


    private fun callUpdateBookTable(): LiveData<Event<out Resource<Reservation>>> {
        // Arguments go out in a different order from executeUpdateBookTable's parameters: booking
        // id, card id, transaction id and amount come first, then customer and restaurant ids.
        return reservationRepo.updateBooking(
            _booking_id.value!!,
            _cardId.value!!,
            _txnId.value!!,
            _bookingAmount.value!!,
            _customer_id.value!!,
            _restaurant_id.value!!,
            _customer_name.value!!,
            _guest_count.value!!,
            _booking_email.value!!,
            _booking_phone.value!!,
            _booking_instruction.value!!,
            _booking_date.value!!,
            _booking_time.value!!

        )
    }

    /*Payment*/

    /*Create Payment Intent*/

    private val _tagCreateIntent: MutableLiveData<Boolean> = MutableLiveData()

    private val _stripe_token_id: MutableLiveData<String> = MutableLiveData()
    private val _stripe_customer_id: MutableLiveData<String> = MutableLiveData()
    private val _service_type: MutableLiveData<String> = MutableLiveData()
    private val _amount: MutableLiveData<String> = MutableLiveData()
    private val _bookingId: MutableLiveData<String> = MutableLiveData()

    val lvCreatePaymentIntent: LiveData<Event<out Resource<PaymentIntentResponce>>> =
        _tagCreateIntent.switchMap { callCreatePaymentIntent() }

    fun executeCreatePaymentIntent(
        restaurant_id: String,
        customer_id: String,
        stripe_token_id: String,
        stripe_customer_id: String,
        service_type: String,
        amount: String,
        bookingId: String
    ) {
        // These two writes replace any ids stored by the booking methods. Each execute method
        // writes every field its own call reads, so a call gets its own values as long as no other
        // execute runs before its posted trigger is handled.
        _restaurant_id.value = restaurant_id
        _customer_id.value = customer_id
        _stripe_token_id.value = stripe_token_id
        _stripe_customer_id.value = stripe_customer_id
        _service_type.value = service_type
        _amount.value = amount
        _bookingId.value = bookingId


        _tagCreateIntent.postValue(true)
    }


    private fun callCreatePaymentIntent(): LiveData<Event<out Resource<PaymentIntentResponce>>> {
        // The booking id comes from _bookingId, not from the _booking_id written by the booking
        // methods.
        return paymentRepo.callCreatePaymentIntent(
            _restaurant_id.value!!,
            _customer_id.value!!,
            _stripe_token_id.value!!,
            _stripe_customer_id.value!!,
            _service_type.value!!,
            _amount.value!!,
            "",
            _bookingId.value!!
        )
    }

    /*Get Restaurant Details */
    private val _tagGetRestaurantDetails: MutableLiveData<Boolean> = MutableLiveData()

    val lvGetRestaurantDetails: LiveData<Event<out Resource<Restaurant>>> =
        _tagGetRestaurantDetails.switchMap { callGetRestaurantDetails() }

    fun executeGetRestaurantDetails(restaurant_id: String, customer_id: String) {
        // This writes the time-slot restaurant id rather than _restaurant_id, and it uses
        // setValue, so the call runs at once if lvGetRestaurantDetails is being observed.
        _restaurantId.value = restaurant_id
        _customer_id.value = customer_id
        _tagGetRestaurantDetails.value = true
    }


    private fun callGetRestaurantDetails(): LiveData<Event<out Resource<Restaurant>>> {
        return restaurantDetailsRepo.callRestaurantDetails(
            _restaurantId.value!!,
            _customer_id.value!!,
            "",
            ""
        )
    }


}
