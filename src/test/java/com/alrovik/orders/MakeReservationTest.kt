/*
 * Reservation tests built on ShopTest helpers. openReservation reaches Bella Napoli's reservation
 * screen from home. pickDate and pickSlot drive the date dialog and the time-slot list, while book
 * and upcoming call the API directly to create and list bookings for the same user. pickDate waits
 * for the screen's progress dialog to close, so the slot list is opened only after the date has
 * been handled. Each test ends by checking the bookings the API returns.
 */
package com.alrovik.orders

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.R
import com.alrovik.data.model.User
import com.alrovik.ui.reservation.MakeReservation
import com.alrovik.ui.reservation_history.ReservationsUpcoming
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class MakeReservationTest : ShopTest() {


    /** From home, through Bella Napoli's page, to its reservation screen. */
    private fun openReservation() {
        launch()
        awaitDestination(R.id.homepage)
        row(find(R.id.rvRestaurant), "Bella Napoli").findViewById<View>(R.id.cvRestaurant).performClick()
        awaitDestination(R.id.restaurant_details)
        // runCatching turns find's failure into false, so the loop waits until the reservation
        // button exists on the menu page.
        await("the menu page") { runCatching { find<View>(R.id.tvReservation) }.isSuccess }
        click(R.id.tvReservation)
        awaitDestination(R.id.reservation)
    }

    private fun pickDate(day: LocalDate) {
        click(R.id.cvReservationDate)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from zero, so monthValue − 1 is passed: March (3) is
        // passed as 2.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The cast assumes the reservation screen is still on top when the date is confirmed.
        await("the slots") { !(top() as MakeReservation).progressDialog.isShowing }
    }

    private fun slots(): RecyclerView {
        click(R.id.cvReservationTime)
        awaitDestination(R.id.timeslot)
        return find(R.id.rvTime)
    }

    /**
     * The default argument opens the slot list. Passing a list that is already open lets a test
     * count its rows first.
     */
    private fun pickSlot(name: String, list: RecyclerView = slots()) {
        row(list, name).findViewById<View>(R.id.rlTime).performClick()
        await("the chosen time") { text(R.id.tvReservationTime) == name }
    }

    /**
     * The API takes the date as dd-MM-yyyy. booking_date is compared to LocalDate.toString(),
     * which gives the ISO yyyy-MM-dd form.
     */
    private fun book(user: User, day: LocalDate, time: String, guests: String): String = runBlocking {
        api.callBookTable("${user.id}", "1", "", "Olivia Baker", guests, user.username!!, "07700900123", "",
            day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), time, "Android", "Pending")
    }.body()!!.id!!

    private fun upcoming(user: User) = runBlocking { api.callFetchUpcomingBooking("${user.id}", "", "20", "1") }.body()!!.data

    @Test
    fun bookingATableWithDateSlotGuestsAndChangedContact() {
        val user = signIn()
        openReservation()
        val day = LocalDate.now().plusDays(2)
        pickDate(day)
        pickSlot("19:00")
        click(R.id.rbFour)
        click(R.id.tvChange)
        awaitDestination(R.id.change_reservation_detail)
        // The change screen opens with the first name "Olivia" filled in.
        assertEquals("Olivia", text(R.id.etFirstName))
        type(R.id.etFirstName, "Liv")
        type(R.id.etPhone, "07700900999")
        click(R.id.btnConfirm)
        awaitDestination(R.id.reservation)
        // The name shown joins the edited first name with the unchanged last name.
        assertEquals("Liv Baker", text(R.id.tvName))
        click(R.id.btnConfirm)

        awaitDestination(R.id.track_order)
        assertEquals("Successfully table booked", toast())
        val booked = runBlocking { api.callFetchUpcomingBooking("${user.id}", "", "20", "1") }.body()!!.data.single()
        assertEquals(day.toString(), booked.booking_date)
        assertEquals("4", booked.guest_count)
        assertEquals("Liv Baker", booked.customer_name)
        assertEquals("07700900999", booked.booking_phone)
        assertEquals("Pending", booked.status)
    }

    @Test
    fun rebookingFromHistoryBooksTheChangedDateSlotAndGuests() {
        val user = signIn()
        val old = book(user, LocalDate.now().plusDays(1), "07:00 PM", "2")
        // The approved status is set directly on the server, so the history row to rebook can be
        // found by "Reservation Approved".
        server.store().setBookingStatus(old.toInt(), "Approved")
        openFromProfile("Reservation History", R.id.reservationHistory)
        val list = top().childFragmentManager.fragments.first { it is ReservationsUpcoming }
            .requireView().findViewById<RecyclerView>(R.id.rvReservations)
        row(list, "Reservation Approved").findViewById<View>(R.id.btnRebook).performClick()
        awaitDestination(R.id.reservation)
        val day = LocalDate.now().plusDays(3)
        pickDate(day)
        pickSlot("20:30")
        click(R.id.rbFive)
        click(R.id.btnConfirm)

        awaitDestination(R.id.track_order)
        val booked = upcoming(user)
        assertEquals(2, booked.size)
        val made = booked.single { it.id != old }
        assertEquals(day.toString(), made.booking_date)
        // The "20:30" slot comes back in 12-hour form. endsWith allows other text before "08:30
        // PM".
        assertTrue(made.booking_time!!.endsWith("08:30 PM"))
        assertEquals("5", made.guest_count)
        // Rebooking adds a second booking and leaves the old one Approved.
        assertEquals("Approved", booked.single { it.id == old }.status)
        // The tracking screen's title shows the new booking's booking_id.
        await("the new booking's page") { text(R.id.tvOrderTitle) == made.booking_id }
    }

    @Test
    fun aSlotThatFillsUpIsRefusedAndNoLongerOffered() {
        val user = signIn()
        openReservation()
        val day = LocalDate.now().plusDays(4)
        pickDate(day)
        val first = slots()
        val offered = first.adapter!!.itemCount
        pickSlot("19:00", first)
        click(R.id.rbTwo)
        // These two 10-guest bookings at 07:00 PM are made through the API after 19:00 was chosen
        // on screen, so the screen's own confirm is refused.
        repeat(2) { book(user, day, "07:00 PM", "10") }
        click(R.id.btnConfirm)

        await("the refusal") { toast() == "Error during reserving table" }
        assertEquals(R.id.reservation, destination())
        // Only the two direct bookings exist; the refused one was never stored.
        assertEquals(2, upcoming(user).size)
        pickDate(day)
        // Picking the date again clears the chosen time.
        assertEquals("", text(R.id.tvReservationTime))
        val again = slots()
        rows(again, "19:30")
        // The slot list now offers one slot fewer than before.
        assertEquals(offered - 1, again.adapter!!.itemCount)
        // A tall layout makes every item a child, so the absence of 19:00 is checked against all
        // rows, not only those laid out.
        again.layout(0, 0, 1000, 20000)
        assertEquals(again.adapter!!.itemCount, again.childCount)
        assertFalse(shows(again, "19:00"))
    }
}
