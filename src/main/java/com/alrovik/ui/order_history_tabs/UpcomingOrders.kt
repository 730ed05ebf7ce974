/*
 * Shows the user's upcoming orders in a paged list, where each page is requested through the view
 * model and the responses arrive in an observer. fetchOrders records the requested page,
 * setupObserver merges each successful response into orders, and orders is copied into feed, which
 * is the list the adapter draws. A scroll listener asks for the next page once the last row is on
 * screen, and the loading flag stops it from asking again before the response arrives. Row actions
 * can copy an order back into the local cart, open a review dialog or open order tracking. A local
 * "pushNotification" broadcast reloads page 1 while the fragment is between onResume and onStop.
 */
package com.alrovik.ui.order_history_tabs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.alrovik.R
import com.alrovik.adapter.OrderHistoryAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.OrderHistory
import com.alrovik.data.model.CartItem
import com.alrovik.databinding.FragmentOrderHistoryBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.confirmationDialog
import com.alrovik.ui.utils.showToast

import com.alrovik.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class UpcomingOrders : Hilt_UpcomingOrders<FragmentOrderHistoryBinding, OrderHistoryTabsViewModel>(),
    OrderHistoryNavigator {

    private val orderTabViewModel: OrderHistoryTabsViewModel by viewModels()
    /**
     * Each call sets this fragment as the navigator, so the shared view model always reports back
     * to the fragment instance that asked for it.
     */
    override fun getViewModel(): OrderHistoryTabsViewModel {
        orderTabViewModel.navigator = this
        return orderTabViewModel
    }

    override fun getBindingVariable(): Int {
        return 26
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_history
    }

    var mLayoutManager: LinearLayoutManager? = null
    /**
     * These three counters are overwritten on every scroll callback and are only compared there.
     */
    var visibleItemCount = 0
    var totalItemCount = 0
    var pastVisiblesItems = 0
    private val feed = ArrayList<Any>()
    private var orderHistoryAdapter: OrderHistoryAdapter? = null
    /**
     * Starts true so the scroll listener cannot request a page before the first response; a
     * successful response clears it and a scroll-triggered request sets it again.
     */
    private var loading = true
    /**
     * fetchOrders stores the requested page, so a refresh or broadcast that reloads page 1 resets
     * it.
     */
    var page = 1
    /**
     * Holds every order loaded so far, across pages, while feed is refilled from it after each
     * success.
     */
    private val orders = ArrayList<OrderHistory>()
    private var broadcastReceiver: BroadcastReceiver? = null
    override fun setupUI() {

        // Created here but only receives broadcasts after onResume registers it.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getBooleanExtra("refresh", false)) {
                    fetchOrders(1)
                }
            }
        }

        // A pull-to-refresh always restarts from page 1, so the next success replaces the list.
        viewDataBinding!!.swipeRefreshLayout.setOnRefreshListener {
            fetchOrders(1)
        }
        fetchOrders(1)
        // The adapter keeps the same feed instance, so refilling feed and calling
        // notifyDataSetChanged is enough to redraw; the second, third and fourth listeners
        // reorder, rate and track the tapped order.
        orderHistoryAdapter = OrderHistoryAdapter(
            requireActivity(), feed,
            RecyclerViewItemClickListener { position, data -> },
            RecyclerViewItemClickListener { position, data -> reOrder(position, data!!) },
            RecyclerViewItemClickListener { position, data ->
                openRatingDialog(position, data!!)
            },
            RecyclerViewItemClickListener { position, data ->
                val orderHistory = data as OrderHistory?
                val bundle = Bundle()
                // The tracking screen receives the order id as a string under the "orderId" key.
                bundle.putString("orderId", orderHistory!!.id.toString())
                MainActivity.navController.navigate(R.id.track_order, bundle)
            }
        )
        mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        viewDataBinding!!.rvOrders.layoutManager = mLayoutManager
        viewDataBinding!!.rvOrders.adapter = orderHistoryAdapter
        // Requests the next page once the end of the list is reached
        viewDataBinding!!.rvOrders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                visibleItemCount = mLayoutManager!!.childCount
                totalItemCount = orderHistoryAdapter!!.itemCount
                // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible,
                // which only lowers the sum below.
                pastVisiblesItems = mLayoutManager!!.findFirstCompletelyVisibleItemPosition()
                if (!loading) {
                    // Example: 5 attached rows, first fully visible row 15 and 20 items loaded
                    // gives 5 + 15 >= 20, so page 2 is requested.
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        // Set before the request so the many scroll callbacks that follow do not
                        // ask for the same page again.
                        loading = true
                        Log.v("...", "Last Item Wow !")
                        page++
                        fetchOrders(page)
                    }
                }
            }
        })
    }

    private fun reOrder(position: Int, data: Any) {
        // Rows whose data is not an OrderHistory are ignored.
        if (data is OrderHistory) {
            // The cart table is read off the main thread; the warning is shown on the main
            // thread, and the refill continues from this background thread.
            Thread {
                val mcartDao = Application.appDatabase!!.cartDao()
                // A positive restaurantId from the cart DAO leads to the clear-basket question on
                // the UI thread; otherwise the order's items go straight into the cart.
                if (mcartDao!!.restaurantId > 0) {
                    activity?.runOnUiThread { showOtherRestaurantCartWarning(data as OrderHistory) }
                } else {
                    addItemsInCart(data as OrderHistory)
                }
            }.start()
        }
    }

    private fun openRatingDialog(position: Int, data: Any) {
        val holderData = data as OrderHistory
        val dialog = AlertDialog.Builder(requireContext()).create()
        // The transparent window background leaves only the inflated review layout visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_write_review, null)
        val ratingBar = dialogView.findViewById<SimpleRatingBar>(R.id.rating)
        val editText = dialogView.findViewById<EditText>(R.id.et_Reviewtext)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = dialogView.findViewById<TextView>(R.id.tvConfirm)
        val tvInfo = dialogView.findViewById<TextView>(R.id.tvInfo)
        tvInfo.text = "How was your meal from " + holderData.restaurant!!.restaurant_name + "? \nLeave a review here."
        tvConfirm.setOnClickListener {
            val s = editText.text.toString()
            val rating = ratingBar.rating
            // A rating below 1 keeps the dialog open with a toast. Otherwise the float is
            // truncated, so 4.5 stars is sent as 4.
            if (rating < 1) {
                showToast("Please enter rating", requireActivity())
            } else {
                dialog.dismiss()
                // Sends the order id, restaurant id and logged-in user id as strings, then the
                // fixed "0", the whole-number rating, the typed review and an empty string.
                orderTabViewModel.executeSendRatings(
                    holderData.id.toString(), holderData.restaurant!!.id.toString(),
                    myPreferences.loggedInUser!!.id.toString(),
                    "0",
                    rating.toInt(), s, ""
                )
            }
        }
        tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.setView(dialogView)
        // Back presses and outside touches do not close the dialog, so it closes only through
        // Cancel or a valid Confirm.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun showOtherRestaurantCartWarning(orderHistory: OrderHistory) {
        val oldRes = Application.myPreferences!!.orderRestaurant
        // The first lambda runs on decline and does nothing. The second runs on confirm and
        // replaces the basket.
        requireActivity().confirmationDialog("Start new basket?",
            "Your basket already contains items from " + oldRes?.restaurant_name +
                    ". Do you wish to clear the basket and add this item instead?", {}, {
                // The stored restaurant and the cart table are both cleared before the new items
                // are added, on a background thread, so the basket never mixes two restaurants.
                Thread {
                    Application.myPreferences!!.deleteOrderRestaurant()
                    val appDatabase = Application.appDatabase!!
                    appDatabase.cartDao()!!.nukeTable()
                    addItemsInCart(orderHistory)
                }.start()
            })
    }

    /**
     * Both callers run this on a background thread, so the database inserts here stay off the main
     * thread.
     */
    private fun addItemsInCart(orderHistory: OrderHistory) {
        val cartItems: MutableList<CartItem> = ArrayList()
        for (cart in orderHistory.cart_view!!) {
            // Only lines with a positive total whose addon_name is not "offer" in any letter case
            // are copied. For example, a line with total 0, or one named "Offer", is skipped.
            if (cart.total > 0 && !cart.addon_name.equals("offer", ignoreCase = true)) {
                val cartItem = CartItem()
                cartItem.menu_id = cart.menu_id
                cartItem.addon_name = cart.addon_name
                cartItem.menu_name = cart.menu_name
                cartItem.res_id = cart.res_id
                cartItem.menu_price = cart.menu_price
                cartItem.quantity = cart.quantity
                cartItem.total = cart.total
                // menu_type is only copied when the line carries its menuItem; otherwise the
                // CartItem keeps its own default.
                if (cart.menuItem != null) {
                    cartItem.menu_type = cart.menuItem!!.menu_type
                }
                cartItems.add(cartItem)
                // Each item is inserted on the calling thread, in order, so all inserts finish
                // before the restaurant screen opens.
                val appDatabase = Application.appDatabase!!
                appDatabase.cartDao()!!.insertAll(cartItem)
            }
        }
        // Navigation happens only when at least one line was copied, and it is posted to the UI
        // thread. If the fragment is detached, activity is null and nothing happens.
        if (cartItems.size > 0) activity?.runOnUiThread {
            val bundle = Bundle()
            bundle.putInt("resId", orderHistory.restaurant!!.id)
            bundle.putString("res_name", orderHistory.restaurant!!.restaurant_name)
            MainActivity.navController.navigate(R.id.restaurant_details, bundle)
        }
    }

    private fun fetchOrders(page: Int) {
        // The page is stored before the request so the observer can tell whether the response is
        // for page 1 and should replace the list.
        this.page = page
        // Sends the logged-in user id, the fixed "1" and "20", and the page number, all as
        // strings.
        orderTabViewModel.executeGetUpcomingOrders(myPreferences.loggedInUser!!.id.toString()
            , "1", "20", page.toString())
    }

    override fun setupObserver() {
        orderTabViewModel.lvGetUpcomingOrders.observe(this, EventObserver { resource ->
            viewDataBinding!!.swipeRefreshLayout.isRefreshing = false
            when (resource.status) {
                Status.LOADING -> {
                    viewDataBinding!!.swipeRefreshLayout.isRefreshing = true
                    viewDataBinding!!.llNoData.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    // A response for page 1 replaces the list; later pages are appended to it, and
                    // clearing loading re-enables the scroll-triggered request.
                    if (page == 1) orders.clear()
                    // feed is rebuilt from the whole of orders. For example, page 2 bringing 20
                    // orders after 20 already loaded leaves 40 in both lists.
                    feed.clear()
                    loading = false
                    // A response without data throws on the !! and is only printed. loading has
                    // already been cleared, so scrolling can still trigger a request.
                    try {
                        orders.addAll(resource.data!!.orderhistory!!)
                        feed.addAll(orders)
                        orderHistoryAdapter!!.notifyDataSetChanged()
                        // The empty-state view changes only while the fragment is attached to an
                        // activity.
                        if (activity != null) requireActivity().runOnUiThread {
                            if (orders.size == 0) {
                                viewDataBinding!!.llNoData.visibility = View.VISIBLE
                                viewDataBinding!!.tvMessage.text =
                                    java.lang.String.format("Seems like you don't have any upcoming orders.")
                            } else {
                                viewDataBinding!!.llNoData.visibility = View.GONE
                                orderHistoryAdapter!!.notifyDataSetChanged()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                    // A failed or other non-success response keeps the orders already shown, and
                    // shows the empty message only when nothing has been loaded.
                    if (activity != null) requireActivity().runOnUiThread {
                        viewDataBinding!!.swipeRefreshLayout.isRefreshing = false
                        if (orders.size == 0) {
                            orderHistoryAdapter!!.notifyDataSetChanged()
                            viewDataBinding!!.llNoData.visibility = View.VISIBLE
                            viewDataBinding!!.tvMessage.text =
                                java.lang.String.format("Seems like you don't have any upcoming orders.")
                        } else {
                            viewDataBinding!!.llNoData.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Listens only for the "pushNotification" action, and only while a receiver exists and the
        // fragment is attached.
        if (activity != null && broadcastReceiver != null) LocalBroadcastManager.getInstance(
            requireActivity()
        )
            .registerReceiver(broadcastReceiver!!, IntentFilter("pushNotification"))
    }

    override fun onStop() {
        // Unregisters before super.onStop, which matches the registration made in onResume.
        if (activity != null && broadcastReceiver != null) LocalBroadcastManager.getInstance(
            requireActivity()
        ).unregisterReceiver(broadcastReceiver!!)
        super.onStop()
    }
}
