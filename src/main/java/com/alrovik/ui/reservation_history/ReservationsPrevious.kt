/*
 * Shows a paged list of past reservations. Each page request goes through the view model, and its
 * LiveData events are observed here and appended to an accumulating list that is then copied into
 * the adapter's backing list. setupUI loads page 1 and wires pull-to-refresh, row taps and a
 * scroll listener that requests the next page. It also sets up a receiver that reloads from page 1
 * when a "pushNotification" local broadcast carries refresh=true. The loading flag gates the
 * scroll listener, and the receiver is only registered between onResume and onStop.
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
import com.alrovik.data.model.ReservationResponse
import com.alrovik.databinding.FragmentReservationsPreviousBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ReservationsPrevious :
    Hilt_ReservationsPrevious<FragmentReservationsPreviousBinding, ReservationHistoryViewModel>(),
    ReservationHistoryNavigator {


    private var reservationsAdapter: ReservationsAdapter? = null
    /**
     * The list instance handed to the adapter; on each success it is cleared and refilled from
     * allReservations rather than replaced, so the adapter keeps the same object.
     */
    private val reservations = ArrayList<Reservation>()
    /**
     * Holds every page fetched since the last reset to page 1; swipe refresh and the refresh
     * broadcast both clear it before refetching.
     */
    private val allReservations = ArrayList<Reservation>()
    var mLayoutManager: LinearLayoutManager? = null


    var visibleItemCount = 0
    var totalItemCount = 0
    var pastVisiblesItems = 0
    /**
     * Starts true, and only a successful response sets it false, so the scroll listener requests
     * nothing before the first page arrives.
     */
    private var loading = true
    /**
     * Last page requested; reset to 1 on refresh and incremented only by the scroll listener.
     */
    var page = 1
    private val reservationHistoryViewModel: ReservationHistoryViewModel by viewModels()
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Attaches this fragment as the navigator every time the base class asks for the view model.
     */
    override fun getViewModel(): ReservationHistoryViewModel {
        reservationHistoryViewModel.setNavigator(this)
        return reservationHistoryViewModel
    }

    override fun getBindingVariable(): Int {
        return 34
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_reservations_previous
    }

    override fun setupUI() {
        page = 1
        fetchReservations(1)
        // Clearing allReservations before the refetch makes the page-1 response replace the list
        // instead of being appended after older pages.
        viewDataBinding.swipeRefreshLayout.setOnRefreshListener {
            allReservations.clear()
            page = 1
            fetchReservations(1)
        }
        reservationsAdapter = ReservationsAdapter(requireActivity(),
            reservations,
            object : RecyclerViewItemClickListener {
                // A tap opens the reservation screen with the restaurant id and guest count; data
                // that is not a Reservation is ignored.
                override fun onItemClick(position: Int, data: Any?) {
                    if (data is Reservation) {
                        val bundle = Bundle()
                        bundle.putString("rest_id", data.restaurant_id!!)
                        bundle.putInt("no_of_guest", data.restaurant!!.no_of_guest)
                        MainActivity.navController.navigate(R.id.reservation, bundle)
                    }
                }
            }, object : RecyclerViewItemClickListener {
                // The second listener passed to the adapter does nothing.
                override fun onItemClick(position: Int, data: Any?) {

                }
            })
        mLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        viewDataBinding.rvReservations.layoutManager = mLayoutManager
        viewDataBinding.rvReservations.adapter = reservationsAdapter

        // Created here but registered in onResume, so it only receives broadcasts while the
        // fragment is resumed.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getBooleanExtra("refresh", false)
                ) {
                    allReservations.clear()
                    fetchReservations(1)
                    page = 1
                }
            }
        }
        viewDataBinding.rvReservations.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: with 6 children laid out, first fully visible position 14 and 20 items,
                // 6 + 14 >= 20, so the next page is requested if loading is false.
                visibleItemCount = mLayoutManager!!.childCount
                totalItemCount = reservationsAdapter!!.itemCount
                pastVisiblesItems = mLayoutManager!!.findFirstCompletelyVisibleItemPosition()
                if (!loading && visibleItemCount + pastVisiblesItems >= totalItemCount) {
                    // Setting loading before the fetch stops later scroll events from requesting
                    // more pages until a success clears it.
                    loading = true
                    Log.v("...", "Last Item Wow !")
                    //Do pagination.. i.e. fetch new data
                    page++
                    fetchReservations(page)
                }
            }
        })
    }

    override fun setupObserver() {
        reservationHistoryViewModel.lvGetPreviousOrders
            .observe(this, EventObserver {
                when (it?.status) {
                    Status.LOADING -> {
                        if (activity != null)
                            requireActivity().runOnUiThread {
                                viewDataBinding.swipeRefreshLayout.isRefreshing = true
                                viewDataBinding.llNoData.visibility =
                                    View.GONE
                            }
                    }
                    Status.SUCCESS -> {
                        if (activity != null)
                            requireActivity().runOnUiThread { viewDataBinding.swipeRefreshLayout.isRefreshing = false }


                        try {
                            loading = false
                            // The adapter list is rebuilt from the whole accumulated list, so each
                            // success shows every page loaded so far.
                            reservations.clear()

                            // The payload is cast to ReservationResponse. If the cast or the null
                            // assertion throws, the exception is printed and the lists keep
                            // whatever state they had reached.
                            allReservations.addAll(
                                (it.data!! as ReservationResponse).data
                            )
                            reservations.addAll(allReservations)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        if (activity != null)
                            requireActivity().runOnUiThread {
                                // The empty-state message appears only when nothing has
                                // accumulated, so an empty later page leaves earlier rows visible.
                                if (allReservations.size == 0) {
                                    viewDataBinding.llNoData.visibility =
                                        View.VISIBLE
                                    viewDataBinding.tvMessage.text =
                                        "Seems like you don't have any reservations yet."
                                } else {
                                    viewDataBinding.llNoData.visibility =
                                        View.GONE
                                }
                                reservationsAdapter!!.notifyDataSetChanged()
                            }
                    }
                    // On error the lists are left as they are; only the spinner and the
                    // empty-state view are updated.
                    Status.ERROR -> {
                        if (activity != null)
                            requireActivity().runOnUiThread {
                                viewDataBinding.swipeRefreshLayout.isRefreshing =
                                    false
                                if (allReservations.size == 0) {
                                    viewDataBinding.llNoData.visibility =
                                        View.VISIBLE
                                    viewDataBinding.tvMessage.text =
                                        "Seems like you don't have any reservations yet."
                                } else {
                                    viewDataBinding.llNoData.visibility =
                                        View.GONE
                                }
                                reservationsAdapter!!.notifyDataSetChanged()
                            }
                    }
                    else -> {}
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Registers with the activity's LocalBroadcastManager for the "pushNotification" action,
        // paired with the unregister in onStop.
        if (activity != null && broadcastReceiver != null) LocalBroadcastManager.getInstance(
            requireActivity()
        ).registerReceiver(
            broadcastReceiver!!, IntentFilter("pushNotification")
        )
    }

    private fun fetchReservations(page: Int) {
        val loggedInUser = myPreferences.loggedInUser
        // The user id comes from stored preferences and is asserted non-null; the middle two
        // arguments are constant and only the page number varies.
        reservationHistoryViewModel.executeGetPreviousBooking(
            loggedInUser!!.id.toString(),
            "1",
            "1",
            page.toString()
        )
    }

    /**
     * Unregisters the receiver before calling super.onStop, which stops refresh broadcasts once
     * the fragment leaves the foreground.
     */
    override fun onStop() {
        if (activity != null && broadcastReceiver != null) LocalBroadcastManager.getInstance(
            requireActivity()
        ).unregisterReceiver(broadcastReceiver!!)
        super.onStop()
    }
}
