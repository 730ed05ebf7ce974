/*
 * Shows the logged-in user's upcoming reservations as a paged list with pull to refresh, and lets
 * the user open a reservation or cancel it with a reason. setupUI requests page 1, attaches the
 * adapter to the reservations list and asks for the next page when scrolling reaches the end.
 * setupObserver handles the view model's fetch and cancel results. Each fetched page is added to
 * allReservations, which is then copied into reservations before the adapter is notified. A cancel
 * first records the tapped row, then shows a reason dialog, and sends the request when that dialog
 * is dismissed; a successful cancel reloads from page 1.
 */
package com.alrovik.ui.reservation_history

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.R
import com.alrovik.adapter.ReservationsAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.Reservation
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentReservationsPreviousBinding
import com.alrovik.interface_.DialogDismissListener
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ReservationsUpcoming :
    Hilt_ReservationsUpcoming<FragmentReservationsPreviousBinding, ReservationHistoryViewModel>(),
    ReservationHistoryNavigator {

    /**
     * Gates scroll-triggered paging. It starts true so that no next-page request fires before the
     * first page's SUCCESS sets it false, and it is set true again before each next-page request.
     */
    private var loading: Boolean = true
    var pastVisiblesItems = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    /**
     * Page number of the most recent request, counted from 1. SUCCESS checks it to decide whether
     * accumulated results are replaced or appended.
     */
    var page = 1
    var mLayoutManager: LinearLayoutManager? = null
    private var bookingId: String? = null
    private var reason: String? = null
    /**
     * Adapter index of the row whose cancel button was tapped; cancel SUCCESS removes the row at
     * this index.
     */
    private var position: Int = 0
    private var reservationsAdapter: ReservationsAdapter? = null
    private var broadcastReceiver: BroadcastReceiver? = null
    private var loggedInUser: User? = null
    private var selectedReservation: Reservation? = null

    /**
     * Holds every page received since the last reset to page 1.
     */
    private val allReservations = ArrayList<Reservation>()
    /**
     * The list the adapter is built on. It is rebuilt as a copy of allReservations after each
     * page, and the adapter is notified only after the copy.
     */
    private val reservations = ArrayList<Reservation>()

    private val reservationHistoryViewModel by viewModels<ReservationHistoryViewModel>()

    /**
     * Receives the reason picked in the cancellation dialog. The cast expects a String, and the
     * cancel request is sent right away using the reservation saved by showCancellationDialog.
     */
    private val reservationCancelReasonDialogDismissListener = object : DialogDismissListener {
        override fun onDialogDismiss(`object`: Any?) {
            reason = `object` as String
            cancelReservation()
        }
    }

    /**
     * Attaches this fragment as navigator each time the base class asks for the view model, then
     * returns the same lazily created instance.
     */
    override fun getViewModel(): ReservationHistoryViewModel {
        reservationHistoryViewModel.setNavigator(this)
        return reservationHistoryViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_reservations_previous
    }

    override fun getBindingVariable(): Int {
        return 34
    }

    /**
     * The first fetch starts before the adapter is attached. Its result arrives through the
     * observers registered in setupObserver, which fill the same reservations list the adapter is
     * given below.
     */
    override fun setupUI() {
        loggedInUser = myPreferences.loggedInUser
        page = 1
        fetchReservations(page)

        // Pull to refresh drops the accumulated results and restarts at page 1.
        viewDataBinding!!.swipeRefreshLayout.setOnRefreshListener {
            allReservations.clear()
            page = 1
            fetchReservations(1)
        }

        val listener = object : RecyclerViewItemClickListener {
            override fun onItemClick(position: Int, data: Any?) {
                if (data is Reservation) {
                    val args = Bundle()
                    // The tapped reservation's restaurant id and guest count become navigation
                    // arguments for the reservation destination.
                    args.putString("rest_id", data.restaurant_id!!)
                    args.putInt("no_of_guest", data.restaurant!!.no_of_guest)
                    MainActivity.navController.navigate(R.id.reservation, args)
                }
            }
        }
        val cancelListener = object : RecyclerViewItemClickListener {
            override fun onItemClick(position: Int, data: Any?) {
                showCancellationDialog(position, data)
            }
        }
        // The adapter keeps a reference to reservations, so later clear/addAll calls on that list
        // followed by notify calls update the view without replacing the adapter.
        reservationsAdapter = ReservationsAdapter(requireActivity(), reservations, listener, cancelListener)
        mLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        viewDataBinding!!.rvReservations.layoutManager = mLayoutManager
        viewDataBinding!!.rvReservations.adapter = reservationsAdapter

        // Only an intent whose "refresh" extra is true triggers a reload; other broadcasts are
        // ignored. The receiver is created here, but it is registered in onResume.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val refresh = intent.getBooleanExtra("refresh", false)
                if (refresh) {
                    allReservations.clear()
                    page = 1
                    fetchReservations(page)
                }
            }
        }

        viewDataBinding!!.rvReservations.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                //Visible children and total items in the adapter
                visibleItemCount = mLayoutManager?.childCount!!
                // The item count comes from the adapter, so it equals the size of reservations.
                totalItemCount = reservationsAdapter!!.itemCount
                //Position of the first completely visible item
                pastVisiblesItems = mLayoutManager?.findFirstCompletelyVisibleItemPosition()!!

                //Skip while a page is still loading
                if (!loading) {
                    //To detect whether the recyclerview has reached the last item
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        // The end is reached when the first fully visible index plus the visible
                        // child count reaches the item count. For example, with 20 items, first
                        // fully visible index 14 and 6 children, 14 + 6 >= 20 holds and page 2 is
                        // requested. Setting loading to true blocks repeat requests until the
                        // response arrives.
                        loading = true
                        Log.v("...", "Last Item Wow !")
                        //Now we load the next page
                        page = page + 1
                        fetchReservations(page)
                    }
                }
            }
        })
    }

    /**
     * The tapped index, booking id and reservation are saved before the dialog opens, because the
     * cancel happens later in the dismiss callback, which reads these fields. The cast expects the
     * cancel listener to pass a Reservation.
     */
    private fun showCancellationDialog(position: Int, data: Any?) {
        this.position = position
        bookingId = (data as Reservation).booking_id
        this.selectedReservation = data
        val cancellationReasonFragment = CancellationReasonFragment.getInstance()
        cancellationReasonFragment.setDialogDismissListener(reservationCancelReasonDialogDismissListener)
        cancellationReasonFragment.show(childFragmentManager, "cancel_reason")
    }

    /**
     * Does nothing if no reservation has been selected. The user id is sent as its string form,
     * and the reason is passed through toNonNullString.
     */
    private fun cancelReservation() {
        selectedReservation?.let {
            reservationHistoryViewModel.executeCancelBooking(
                it,loggedInUser?.id.toString(),
                toNonNullString(reason)
            ) }

    }

    /**
     * Both observers are wrapped in EventObserver and owned by this fragment. UI updates are
     * posted with runOnUiThread and are skipped when the fragment has no activity.
     */
    override fun setupObserver() {
        reservationHistoryViewModel.lvGetUpcomingBooking.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread(Runnable {
                            viewDataBinding!!.swipeRefreshLayout.isRefreshing = true
                            viewDataBinding!!.llNoData.visibility = View.GONE
                        })
                    }
                }
                Status.SUCCESS -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread(Runnable {
                            viewDataBinding!!.swipeRefreshLayout.isRefreshing = false
                        })
                    }
                    // Clearing the flag here re-enables scroll paging once a page has arrived.
                    loading = false
                    try {
                        // A response for page 1 (first load, refresh, broadcast or after a cancel)
                        // replaces the accumulated list, while later pages append. For example,
                        // page 1 with 20 items then page 2 with 5 items leaves 25 in
                        // allReservations.
                        if (page == 1) {
                            allReservations.clear()
                        }
                        // If the payload is missing, the exception is caught and printed and the
                        // lists stay as they were. The empty-state check and notify below still
                        // run.
                        val upcomingReservations = it.data!!
                        allReservations.addAll(upcomingReservations.data)
                        reservations.clear()
                        reservations.addAll(allReservations)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (activity != null) {
                        requireActivity().runOnUiThread(Runnable {
                            if (allReservations.isEmpty()) {
                                viewDataBinding!!.llNoData.visibility = View.VISIBLE
                                viewDataBinding!!.tvMessage.text =
                                    "Seems like you don't have any reservations yet."
                            } else {
                                viewDataBinding!!.llNoData.visibility = View.GONE
                            }
                            reservationsAdapter!!.notifyDataSetChanged()
                        })
                    }
                }

                // On a fetch error, existing rows stay in place; the empty-state message appears
                // only if nothing has been accumulated.
                Status.ERROR -> {

                    if (activity != null) {
                        requireActivity().runOnUiThread(Runnable {
                            viewDataBinding!!.swipeRefreshLayout.isRefreshing = false
                            if (allReservations.isEmpty()) {
                                viewDataBinding!!.llNoData.visibility = View.VISIBLE
                                viewDataBinding!!.tvMessage.text =
                                    "Seems like you don't have any reservations yet."
                            } else {
                                viewDataBinding!!.llNoData.visibility = View.GONE
                            }
                            reservationsAdapter!!.notifyDataSetChanged()
                        })
                    }
                }
            }
        })

        // Drives the progress dialog and the list during a cancel request.
        reservationHistoryViewModel.lvCancelBooking.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {
                    if (activity != null) requireActivity().runOnUiThread(Runnable { progressDialog.show() })
                }
                Status.SUCCESS -> {
                    if (activity != null) requireActivity().runOnUiThread(Runnable { progressDialog.dismiss() })
                    try {
                        showToast("Booking cancelled successfully", requireActivity())
                        // The row at the saved position is removed at once, and the cancel fields
                        // are reset. Page 1 is then fetched again so the list matches the server.
                        if (reservations.size > 0) {
                            reservations.removeAt(position)
                            reservationsAdapter!!.notifyItemRemoved(position)
                            progressDialog.dismiss()

                            reason = null
                            bookingId = null
                            position = -1

                            allReservations.clear()
                            page = 1
                            fetchReservations(page)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (activity != null) requireActivity().runOnUiThread(Runnable { progressDialog.dismiss() })
                }

                Status.ERROR -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread(Runnable {
                            progressDialog.dismiss()
                            // Shows the error's own message as a toast.
                            showToast(it.message, requireActivity())
                            if (reservations.isEmpty()) {
                                viewDataBinding!!.llNoData.visibility = View.VISIBLE
                                viewDataBinding!!.tvMessage.text =
                                    "Seems like you don't have any reservations yet."
                            } else {
                                viewDataBinding!!.llNoData.visibility = View.GONE
                            }
                            reservationsAdapter!!.notifyDataSetChanged()
                        })
                    }
                }
            }
        })
    }

    /**
     * Registers for the "pushNotification" action on every resume. This pairs with the unregister
     * call in onStop, so refresh broadcasts only reach the fragment between those two callbacks.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null && broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                broadcastReceiver!!, IntentFilter(
                    "pushNotification")
            )
        }
    }

    /**
     * Requests one page of 20 upcoming bookings for the user stored in preferences. The parameter
     * shadows the page field, so callers set that field themselves.
     */
    private fun fetchReservations(page: Int) {
        val loggedInUser = myPreferences.loggedInUser!!
        reservationHistoryViewModel.executeGetUpcomingBooking(
            loggedInUser.id.toString(),
            "",
            "20",
            page.toString()
        )
    }

    /**
     * Unregisters before calling super, matching the registration made in onResume.
     */
    override fun onStop() {
        if (activity != null && broadcastReceiver != null)             LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(
            broadcastReceiver!!
        )
        super.onStop()
    }
}
