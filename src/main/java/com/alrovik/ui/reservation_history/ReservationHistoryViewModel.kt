/*
 * Runs reservation-history network calls (previous and upcoming bookings, cancelling, booking a
 * table, fetching time slots) through OrderHistoryRepo and exposes each result as LiveData. Every
 * operation has a public execute method that stores its arguments in private MutableLiveData
 * fields and then sets a Boolean trigger. A switchMap on that trigger calls the matching private
 * call method, which reads the stored arguments and returns the repository's LiveData. Some stored
 * arguments are shared between operations, so the most recent execute call decides what they hold.
 */
package com.alrovik.ui.reservation_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.Reservation
import com.alrovik.data.model.ReservationResponse
import com.alrovik.data.model.TimeSlots
import com.alrovik.data.network.repo.OrderHistoryRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReservationHistoryViewModel @Inject constructor(
    private val orderHistoryRepo: OrderHistoryRepo
) : BaseViewModel<ReservationHistoryNavigator>() {

    /**
     * The trigger's Boolean value is ignored; assigning true again still re-runs the switchMap,
     * because setValue dispatches even when the value has not changed.
     */
    private val _tagPreviousBooking = MutableLiveData<Boolean>()
    /**
     * Shared by the previous, upcoming and cancel calls, so each execute overwrites what the
     * others stored.
     */
    private val _customerId = MutableLiveData<String>()
    private val _resturantId = MutableLiveData<String>()
    private val _upcomingStatus = MutableLiveData<String>()
    private val _perPage = MutableLiveData<String>()
    private val _page = MutableLiveData<String>()
    private val _previousStatus = MutableLiveData<String>()

    /**
     * switchMap drops the previous repository LiveData whenever the trigger fires again, so only
     * the newest request's result reaches observers. The lambda only runs while this LiveData is
     * observed, and it then reads whatever values are stored at that moment.
     */
    val lvGetPreviousOrders: LiveData<Event<Resource<ReservationResponse>>> =
        _tagPreviousBooking.switchMap {
            callGetPreviousBooking()
        }

    private val _tagUpComingBooking = MutableLiveData<Boolean>()

    val lvGetUpcomingBooking: LiveData<Event<Resource<ReservationResponse>>> =
        _tagUpComingBooking.switchMap {
            callGetUpcomingBooking()
        }

    private val _tagCancelBooking = MutableLiveData<Boolean>()
    /**
     * Shared by the cancel and book calls.
     */
    private val _reservation = MutableLiveData<Reservation>()
    private val _reason = MutableLiveData<String>()

    val lvCancelBooking: LiveData<Event<Resource<Reservation>>> =
        _tagCancelBooking.switchMap {
            callCancelBookingApi()
        }

    private val _tagBookTable = MutableLiveData<Boolean>()

    val lvBookTable: LiveData<Event<Resource<Reservation>>> =
        _tagBookTable.switchMap {
            callBookTableApi()
        }

    private val _tagFetchTimeSlot = MutableLiveData<Boolean>()
    private val _restaurantId = MutableLiveData<String>()
    private val _today = MutableLiveData<String>()

    val lvFetchTimeSlot: LiveData<Event<Resource<TimeSlots>>> =
        _tagFetchTimeSlot.switchMap {
            callFetchTimeSlotApi()
        }

    fun executeGetPreviousBooking(
        customerId: String,
        previousStatus: String,
        perPage: String,
        page: String
    ) {
        _customerId.value = customerId
        _previousStatus.value = previousStatus
        _perPage.value = perPage
        _page.value = page
        // The trigger is set last so that the switchMap lambda, which runs synchronously when
        // observed, sees all four arguments; setting it first would make the !! reads fail on the
        // first call or reuse stale values.
        _tagPreviousBooking.value = true
    }

    /**
     * Called only from the switchMap, so every !! depends on executeGetPreviousBooking having
     * filled these fields beforehand.
     */
    private fun callGetPreviousBooking(): LiveData<Event<Resource<ReservationResponse>>> {
        return orderHistoryRepo.callFetchPreviousBooking(
            _customerId.value!!,
            _previousStatus.value!!,
            _perPage.value!!,
            _page.value!!
        )
    }

    fun executeGetUpcomingBooking(
        customerId: String,
        upcomingStatus: String,
        perPage: String,
        page: String
    ) {
        _customerId.value = customerId
        _upcomingStatus.value = upcomingStatus
        _perPage.value = perPage
        _page.value = page
        _tagUpComingBooking.value = true
    }

    private fun callGetUpcomingBooking(): LiveData<Event<Resource<ReservationResponse>>> {
        return orderHistoryRepo.callFetchUpcomingBooking(
            _customerId.value!!,
            _upcomingStatus.value!!,
            _perPage.value!!,
            _page.value!!
        )
    }

    fun executeCancelBooking(
        reservation: Reservation,
        customerId: String,
        reason: String
    ) {
        _reservation.value = reservation
        _customerId.value = customerId
        _reason.value = reason
        _tagCancelBooking.value = true
    }

    private fun callCancelBookingApi(): LiveData<Event<Resource<Reservation>>> {
        return orderHistoryRepo.callCancelBooking(
            _reservation.value!!,
            _customerId.value!!,
            _reason.value!!
        )
    }

    /**
     * Only the reservation is needed, so the customer id and reason stored by a cancel call are
     * left unchanged.
     */
    fun executeBookTable(reservation: Reservation) {
        _reservation.value = reservation
        _tagBookTable.value = true
    }

    private fun callBookTableApi(): LiveData<Event<Resource<Reservation>>> {
        return orderHistoryRepo.callBookTableApi(_reservation.value!!)
    }

    fun executeFetchTimeSlot(restaurantId: String, today: String) {
        _restaurantId.value = restaurantId
        _today.value = today
        _tagFetchTimeSlot.value = true
    }

    /**
     * Both values come from executeFetchTimeSlot, which must run before the trigger fires.
     */
    private fun callFetchTimeSlotApi(): LiveData<Event<Resource<TimeSlots>>> {
        return orderHistoryRepo.callFetchTimeSlotApi(
            _restaurantId.value!!,
            _today.value!!
        )
    }

}
