/*
 * Drives the reservation history screen end to end. Bookings are made for tomorrow through the
 * API, and one is marked Completed in the server store before the screen is opened from the
 * profile menu. page selects a ViewPager tab and then finds the matching child fragment's list on
 * every call, so views are never held across tab switches. Rows are matched by the booking_id that
 * the server reports for each booking. Cancelling goes through the row button and a sheet found by
 * its fragment tag, and each outcome is checked both on the server and on screen.
 */
package com.alrovik.orders

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alrovik.R
import com.alrovik.data.model.User
import com.alrovik.ui.reservation_history.ReservationsPrevious
import com.alrovik.ui.reservation_history.ReservationsUpcoming
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ReservationHistoryTest : ShopTest() {

    /** Books a table at Bella Napoli tomorrow at [time] through the stand-in's route, as the reservation screen sends it. */
    private fun book(user: User, time: String): Int {
        // Tomorrow keeps the booking in the future whatever time the test runs, so it sits in the
        // upcoming tab until its status changes. The dd-MM-yyyy pattern is the format the screen
        // sends.
        val day = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        val response = runBlocking {
            api.callBookTable("${user.id}", "1", "", "Olivia Baker", "2", user.username!!, "07700900123", "Window seat",
                day, time, "Android", "Pending")
        }
        // A missing body fails the test with the server's error text rather than a null-pointer
        // error.
        return response.body()?.id?.toInt() ?: throw AssertionError("not booked: ${response.errorBody()?.string()}")
    }

    private fun page(previous: Boolean): RecyclerView {
        val history = top()
        // Index 1 is the previous tab and 0 the upcoming one. The page is selected before its
        // fragment is searched for.
        history.requireView().findViewById<ViewPager>(R.id.vpReservations).currentItem = if (previous) 1 else 0
        // first throws if no such child fragment exists, which fails the test.
        val fragment = history.childFragmentManager.fragments.first { if (previous) it is ReservationsPrevious else it is ReservationsUpcoming }
        return fragment.requireView().findViewById(R.id.rvReservations)
    }

    private fun booking(id: Int) = runBlocking { api.callFetchReservation("$id") }.body()!!


    private fun upcoming() = top().childFragmentManager.fragments.first { it is ReservationsUpcoming } as ReservationsUpcoming

    /** Taps the row's cancel button and sends the reason sheet with [reason]. */
    private fun cancel(row: View, reason: String) {
        row.findViewById<View>(R.id.btnCancel).performClick()
        var sheet: View? = null
        // The sheet is attached asynchronously, so it is polled by its tag until it has a view.
        // The view is captured inside the condition for the lines below.
        await("the reason sheet") { sheet = upcoming().childFragmentManager.findFragmentByTag("cancel_reason")?.view; sheet != null }
        sheet!!.findViewById<EditText>(R.id.etReason).setText(reason)
        // This btnCancel is looked up inside the sheet, so it is the sheet's send button and not
        // the row's.
        sheet!!.findViewById<View>(R.id.btnCancel).performClick()
    }

    @Test
    fun historyShowsUpcomingAndPreviousAndCancelsWithAReason() {
        val user = signIn()
        val kept = book(user, "07:00 PM")
        val done = book(user, "08:00 PM")
        // Completing the later booking moves it to the previous tab and leaves only the 07:00 PM
        // booking upcoming.
        server.store().setBookingStatus(done, "Completed")
        openFromProfile("Reservation History", R.id.reservationHistory)

        // rows waits until some row shows this booking_id. Exactly one row is then expected in the
        // previous tab.
        val previous = rows(page(true), booking(done).booking_id!!)
        assertEquals(1, previous.size)
        assertEquals("Reservation Completed", previous[0].findViewById<TextView>(R.id.tvReservationStatus).text.toString())
        assertEquals(View.VISIBLE, previous[0].findViewById<View>(R.id.btnRebook).visibility)

        val row = row(page(false), booking(kept).booking_id!!)
        assertEquals("Reservation Pending", row.findViewById<TextView>(R.id.tvReservationStatus).text.toString())
        assertEquals("Guest count: 2", row.findViewById<TextView>(R.id.tvReservationGuest).text.toString())
        cancel(row, "Plans changed")
        // The server is checked first: the status becomes Cancel and the reason is stored as
        // typed.
        await("the cancellation") { booking(kept).status == "Cancel" }
        assertEquals("Plans changed", booking(kept).cancel_reason)
        // page is re-read on each poll because the only upcoming booking should vanish from the
        // list.
        await("the row to go") { page(false).adapter!!.itemCount == 0 }
        assertEquals("Booking cancelled successfully", toast())
    }

    @Test
    fun cancelWithoutAReasonIsRefusedAndKeepsTheBooking() {
        val user = signIn()
        val id = book(user, "06:30 PM")
        openFromProfile("Reservation History", R.id.reservationHistory)
        cancel(row(page(false), booking(id).booking_id!!), "")
        // An empty reason must be refused with this toast and nothing else changed. The booking
        // stays Pending, its row stays in the list and the progress dialog is closed.
        await("the refusal") { toast() == "Please tell the restaurant why you are cancelling." }
        assertEquals("Pending", booking(id).status)
        assertEquals(1, page(false).adapter!!.itemCount)
        assertFalse(upcoming().progressDialog.isShowing)
    }
}
