/*
 * Shows the logged-in user's previous orders as a paged list and lets the user open a receipt,
 * reorder into the local cart, or rate an order. setupUI connects the pull-to-refresh, a local
 * broadcast receiver, the adapter callbacks and an end-of-list scroll listener, and each of these
 * goes through fetchOrders, which records the page and asks the view model for it. setupObserver
 * handles the view model's three event streams. Order pages fill orders and feed. A reorder's cart
 * items are written to the cart database on a background thread before the app navigates to the
 * restaurant. A rating result shows a confirmation dialog that reloads page 1. The scroll listener
 * and the orders observer share the loading flag and page field, so a further page is requested
 * only after a successful response has cleared loading.
 */
package com.alrovik.ui.order_history_tabs

import android.animation.Animator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.alrovik.R
import com.alrovik.adapter.OrderHistoryAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.CartItem
import com.alrovik.data.model.FetchCartItems
import com.alrovik.data.model.OrderHistory
import com.alrovik.databinding.FragmentOrderHistoryBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.hideKeyboard
import com.alrovik.ui.utils.isConnected
import com.alrovik.ui.utils.showToast

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class PreviousOrders : Hilt_PreviousOrders<FragmentOrderHistoryBinding, OrderHistoryTabsViewModel>(), OrderHistoryNavigator {

    /**
     * Scoped to this fragment by viewModels(). getViewModel returns this same instance to the base
     * class after registering the fragment as its navigator.
     */
    private val orderTabViewModel: OrderHistoryTabsViewModel by viewModels()

    /**
     * The list instance given to the adapter. It is cleared and refilled from orders on each
     * successful response, so the adapter keeps reading the same object.
     */
    private val feed: ArrayList<Any> = ArrayList()

    /**
     * Orders gathered across pages. They are cleared only when a response arrives while page is 1.
     */
    private val orders = arrayListOf<OrderHistory>()
    private var orderHistoryAdapter: OrderHistoryAdapter? = null
    /**
     * These three scroll metrics are overwritten on every onScrolled call and read only there.
     */
    var totalItemCount = 0;
    var pastVisiblesItems = 0;
    var visibleItemCount = 0;
    /**
     * Starts true, so scrolling cannot request a page before the first response succeeds. It is
     * set true when a next page is requested and false again in the SUCCESS branch of the orders
     * observer.
     */
    private var loading = true;
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * The last page requested. fetchOrders writes it, and the orders observer reads it to choose
     * between replacing and appending.
     */
    var page = 1
    var mLayoutManager: LinearLayoutManager? = null
    /**
     * Called by the base class. It sets the navigator on every call before returning the shared
     * view model.
     */
    override fun getViewModel(): OrderHistoryTabsViewModel {
        orderTabViewModel.setNavigator(this)
        return orderTabViewModel
    }

    override fun getBindingVariable(): Int {
        return 26
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_history
    }

    /**
     * Both the initial load and pull-to-refresh request page 1, which makes the next successful
     * response replace the accumulated list.
     */
    override fun setupUI() {
        viewDataBinding!!.swipeRefreshLayout.setOnRefreshListener {
            fetchOrders(1)
        }
        fetchOrders(1)

        // Reacts only to intents whose boolean extra "refresh" is true; any other intent is
        // ignored. It is registered for the "pushNotification" action in onResume and removed in
        // onStop.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Handle the message here
                if (intent.getBooleanExtra("refresh", false)) {
                    fetchOrders(1)
                }
            }
        }

        // The four callbacks are passed by position: open the receipt, reorder, rate, and a fourth
        // that does nothing.
        orderHistoryAdapter = OrderHistoryAdapter(
            requireActivity(),
            feed,
            object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                    // The cast throws if the adapter passes anything other than an OrderHistory,
                    // and restaurant!! below throws if the order has no restaurant.
                    data as OrderHistory
                    val bundle = Bundle()
                    bundle.putString("orderId", "${data.id}")
                    bundle.putString(
                        "restaurant_name",
                        "${data.restaurant!!.restaurant_name}"
                    )
                    // The receipt screen receives the order id as a string together with the
                    // restaurant name.
                    MainActivity.navController.navigate(R.id.order_receipt, bundle)
                }
            },
            object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                    // data!! requires the adapter to pass a non-null item.
                    reOrder(position, data!!)
                }
            },
            object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                    openRatingDialog(position, data!!)
                }
            },
            object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                }
            })

        // Vertical and not reversed, so positions grow downward and the end-of-list check below
        // compares against the last adapter position.
        mLayoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL,
            false
        )
        viewDataBinding!!.rvOrders.layoutManager = mLayoutManager
        viewDataBinding!!.rvOrders.adapter = orderHistoryAdapter

        viewDataBinding!!.rvOrders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                visibleItemCount = mLayoutManager!!.childCount
                totalItemCount = orderHistoryAdapter!!.itemCount
                // A worked case: with 20 items, 6 attached children and the first fully visible
                // item at 14, 6 + 14 >= 20 and the next page is requested.
                pastVisiblesItems = mLayoutManager!!.findFirstCompletelyVisibleItemPosition()
                if (!loading && visibleItemCount + pastVisiblesItems >= totalItemCount) {
                    loading = true
                    Log.v("...", "Last Item Wow !")
                    // The page counter grows here; fetchOrders stores the requested page, so the
                    // refresh paths, which request page 1, reset it.
                    page += 1
                    fetchOrders(page)
                }
            }
        })
    }

    /**
     * Acts only on OrderHistory items. It stores the order in selectedOrderHistory so the
     * cart-items observer can fall back to the warning dialog, and reads the cart on the IO
     * dispatcher before switching back to the UI thread.
     */
    private fun reOrder(position: Int, data: Any) {
        if (data is OrderHistory) {
            selectedOrderHistory = data
            lifecycleScope.launch(Dispatchers.IO) {
                // A stored restaurant id above zero is taken to mean the cart already has items;
                // zero or less counts as an empty cart.
                if (Application.appDatabase!!.cartDao()!!.getRestaurantId() > 0) {
                    // there are items in cart from another restaurant
                    requireActivity().runOnUiThread {
                        showOtherRestaurantCartWarning(data)
                    }
                } else {
                    // get the menu items of the last order and add to cart

                    requireActivity().runOnUiThread {
                        // The fetched items arrive through lvGetCartItems in setupObserver, which
                        // inserts them and navigates.
                        orderTabViewModel.executeGetCartItems("${data.id}")
                    }
                }
            }
        }
    }

    /**
     * Set by reOrder and read with !! by the cart-items observer when the fetched list is empty,
     * so that path needs a reorder to have happened first.
     */
    private var selectedOrderHistory: OrderHistory? = null

    /**
     * Confirming clears the saved order restaurant and the whole cart table on a separate thread,
     * and only then fetches the order's items. This keeps the new items from being mixed with the
     * old cart.
     */
    private fun showOtherRestaurantCartWarning(orderHistory: OrderHistory) {
        val alertDialog: AlertDialog =
            AlertDialog.Builder(requireActivity()).create()
        // A transparent window background lets the inflated layout's own background be the visible
        // dialog shape.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater: LayoutInflater =
            requireActivity().getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_remove_card, null)

        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = dialogView.findViewById<TextView>(R.id.tvConfirm)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "Start new basket?"
        tvMessage.text =
            "Your basket already contains some items. Do you wish to clear the basket and add this order instead?"

        tvConfirm.setOnClickListener {
            Thread {
                myPreferences.deleteOrderRestaurant()
                Application.appDatabase!!.cartDao()!!.nukeTable()
                requireActivity().runOnUiThread {
                    orderTabViewModel.executeGetCartItems("${orderHistory.id}")
                }
            }.start()
            // The badge is reset on the UI thread right away, while the cart is still being
            // cleared on the worker thread.
            MainActivity.tvCartItemsCountBadge!!.text = "0"
            MainActivity.tvCartItemsCountBadge!!.visibility = View.GONE
            alertDialog.dismiss()

        }
        tvCancel.setOnClickListener {
            alertDialog.dismiss()

        }

        alertDialog.setView(dialogView)
        // Not cancelable, so only the two buttons can close the dialog.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Copies the order's cart_view lines into the cart database and inserts each one as soon as it
     * is built. Lines with total_price of zero or less are skipped. cart_view must be non-null.
     * For example, three lines with one at total_price 0 insert two items, and navigation happens
     * because records is not empty.
     */
    private fun addItemsInCart(orderHistory: OrderHistory) {


        val records = ArrayList<CartItem>()
        val orderHistoryItems = orderHistory.cart_view
        orderHistoryItems!!.forEach { items ->
            if (items.total_price > 0) {
                val cartItem = CartItem()
                cartItem.menu_id = items.menu_id
                cartItem.addon_name = items.subaddons_name
                cartItem.menu_name = items.menu_name
                cartItem.res_id = items.restaurant_id
                cartItem.menu_price = items.menu_price
                cartItem.quantity = items.quantity
                cartItem.total = items.total_price
                cartItem.product_day = items.menu?.product_day
                cartItem.product_order_type = items.menu?.product_order_type
                // menu_type is copied only when restaurant_menu is present; otherwise the CartItem
                // keeps its default.
                if (items.restaurant_menu != null) {
                    cartItem.menu_type = items.restaurant_menu!!.menu_type
                }
                records.add(cartItem)

                Application.appDatabase!!.cartDao()!!
                    .insertAll(cartItem)
            }
        }

        // Navigation is posted to the UI thread, so this method can run on a worker thread.
        requireActivity().runOnUiThread {
            if (records.size > 0) {
                val bundle = Bundle()
                bundle.putInt("resId", orderHistory.restaurant!!.id)
                bundle.putString(
                    "res_name",
                    orderHistory.restaurant!!.restaurant_name
                )
                MainActivity.navController.navigate(R.id.restaurant_details, bundle)
            }
        }
    }

    /**
     * Shows a review dialog for the order. Confirm hides the keyboard and then checks the score:
     * below 1 it shows a toast and leaves the dialog open; otherwise it dismisses the dialog and
     * sends the rating.
     */
    private fun openRatingDialog(position: Int, data: Any) {
        data as OrderHistory
        val alertDialog =
            AlertDialog.Builder(requireActivity()).create()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater: LayoutInflater =
            requireActivity().getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_write_review, null)

        val rating = dialogView.findViewById<SimpleRatingBar>(R.id.rating)
        val et_Reviewtext = dialogView.findViewById<EditText>(R.id.et_Reviewtext)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = dialogView.findViewById<TextView>(R.id.tvConfirm)
        val tvInfo = dialogView.findViewById<TextView>(R.id.tvInfo)





        tvConfirm.setOnClickListener {
            // Prefixing with an empty string makes review a non-null String even for an empty
            // field.
            val review = "" + et_Reviewtext.text.toString()
            val score = rating.rating

            hideKeyboard(requireActivity(), et_Reviewtext)

            // A worked case: 0.5 stars shows the toast, while 3.5 passes and is sent as 3 by
            // sendrating.
            if (score < 1) {
                showToast("Please enter rating", requireActivity())
            } else {
                alertDialog.dismiss()
                sendrating(score, review, data)
            }
        }

        tvCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.setView(dialogView)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Ids are sent as strings and the float rating is truncated by toInt, so 4.5 becomes 4. The
     * "0" and "" arguments are passed as fixed values. The result arrives through lvSendRatings.
     */
    private fun sendrating(ratings: Float, review: String, order: OrderHistory) {
        orderTabViewModel.executeSendRatings(
            "" + order.id,
            "" + order.restaurant!!.id, myPreferences.loggedInUser!!.id.toString(),
            "0", ratings.toInt(), review, "",
        )
    }


    /**
     * The page is stored before the request so the observer can tell a page-1 reload from an
     * append. The user id, the fixed "1" and "20", and the page are all sent as strings.
     */
    private fun fetchOrders(page: Int) {
        this.page = page
        orderTabViewModel.executeGetPreviousOrders(
            myPreferences.loggedInUser!!.id.toString(),
            "1",
            "20",
            "$page",
        )
    }

    override fun setupObserver() {

        orderTabViewModel.lvGetCartItems.observe(
            this, EventObserver { listResource ->
            progressDialog.show()
            when (listResource.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    try {
                        // Database inserts run on a plain thread, and every UI step inside it is
                        // posted back with runOnUiThread.
                        Thread {
                            val itemList = mutableListOf<FetchCartItems>()
                            // data!! requires a successful event to carry a list.
                            itemList.addAll(listResource.data!!)
                            Log.e("TAG", "setupObserver: ${Gson().toJson(itemList)}")

                            itemList.forEach { items ->
                                val cartItem = CartItem()
                                cartItem.quantity = items.quantity
                                cartItem.menu_price = items.menu_price
                                cartItem.menu_id = items.menu_id
                                // Unlike addItemsInCart, this copies the server item id into the
                                // cart row.
                                cartItem.id = items.id
                                cartItem.menu_name = items.menu_name
                                cartItem.menu_size = ""
                                cartItem.res_id = items.restaurant_id
                                cartItem.menu_type = ""
                                cartItem.addon_name = items.subaddons_name
                                cartItem.addon_price = 0.0f
                                cartItem.product_day = items.menu?.product_day
                                cartItem.product_order_type = items.menu?.product_order_type
                                // The total is recomputed from the row's own values. For example,
                                // quantity 2 at menu_price 5.0 with addon_price 0 gives 10.0.
                                cartItem.total = cartItem.quantity * (cartItem.menu_price + cartItem.addon_price)

                                Application.appDatabase!!.cartDao()!!
                                    .insertAll(cartItem)
                            }

                            // A non-empty result opens the restaurant of the first item. An empty
                            // result shows the start-new-basket dialog again for
                            // selectedOrderHistory.
                            if (itemList.isNotEmpty()) {
                                requireActivity().runOnUiThread {
                                    val bundle = Bundle()
                                    // restaurant?.id!! throws if the first item has no restaurant.
                                    bundle.putInt("resId", itemList[0].restaurant?.id!!)
                                    bundle.putString(
                                        "res_name",
                                        itemList[0].restaurant?.restaurant_name
                                    )
                                    MainActivity.navController.navigate(R.id.restaurant_details, bundle)
                                }
                            } else {
                                requireActivity().runOnUiThread {
                                    showOtherRestaurantCartWarning(selectedOrderHistory!!)
                                }
                            }
                        }.start()
                    } catch (e: Exception) {
                        showToast(e.message, requireActivity())
                        e.printStackTrace()
                    }

                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    showToast(listResource.message, requireActivity())
                    requireContext().isConnected()
                }
                Status.LOADING -> {
                }
            }
        })

        orderTabViewModel.lvGetPreviousOrders.observe(
            this,
            EventObserver { data ->
                viewDataBinding!!.swipeRefreshLayout.isRefreshing = false

                when (data.status) {
                    Status.LOADING -> {
                        viewDataBinding!!.swipeRefreshLayout.isRefreshing = true
                        viewDataBinding!!.llNoData.visibility = View.GONE
                    }


                    Status.SUCCESS -> {
                        // A response for page 1 replaces the whole list; later pages are appended
                        // to the orders already loaded.
                        if (page == 1) orders.clear()
                        // feed is rebuilt from the full orders list. Page 1 with 20 orders
                        // followed by page 2 with 20 leaves 40 in both lists.
                        feed.clear()
                        // Clearing loading re-enables the scroll listener's next-page request.
                        loading = false

                        try {
                            // data.data!! requires a payload. The catch below prints any exception
                            // thrown in this block.
                            orders.addAll(data.data!!.orderhistory)
                            feed.addAll(orders)
                            orderHistoryAdapter!!.notifyDataSetChanged()
                            activity?.let {
                                it.runOnUiThread {
                                    // The empty-state message appears only when no orders have
                                    // been accumulated on any page.
                                    if (orders.size == 0) {
                                        viewDataBinding!!.llNoData.visibility = View.VISIBLE
                                        viewDataBinding!!.tvMessage.text =
                                            String.format("Seems like you don't have any previous orders.")
                                    } else {
                                        viewDataBinding!!.llNoData.visibility = View.GONE
                                        orderHistoryAdapter!!.notifyDataSetChanged()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // On failure, orders already loaded are kept, and the empty state is shown
                    // only if nothing has been loaded.
                    Status.ERROR -> {
                        activity?.let {
                            it.runOnUiThread {
                                viewDataBinding!!.swipeRefreshLayout.isRefreshing = false

                                if (orders.size == 0) {
                                    orderHistoryAdapter!!.notifyDataSetChanged()
                                    viewDataBinding!!.llNoData.visibility = View.VISIBLE
                                    viewDataBinding!!.tvMessage.text =
                                        String.format("Seems like you don't have any previous orders.")
                                } else {
                                    viewDataBinding!!.llNoData.visibility = View.GONE
                                }

                            }
                        }
                    }
                }

            }
        )

        orderTabViewModel.lvSendRatings.observe(
            this,
            EventObserver { resource ->
                progressDialog.hide()
                // The dialog is hidden first for each event and shown again only while the request
                // is loading.
                when (resource.status) {
                    Status.LOADING -> {
                        progressDialog.show()
                    }
                    Status.SUCCESS -> {
                        showReviewDone()
                    }
                    Status.ERROR -> {
                        showToast(resource.message, requireActivity())
                    }
                }
            }
        )
    }

    /**
     * Shows a star animation dialog after a successful review. The adapter is refreshed
     * immediately, and the animation-end listener below closes the dialog and reloads.
     */
    private fun showReviewDone() {
        val alertDialog =
            AlertDialog.Builder(requireActivity()).create()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater: LayoutInflater =
            requireActivity().getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_order_placed, null)

        val animationView = dialogView.findViewById<LottieAnimationView>(R.id.animation_view)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)

        animationView.setAnimation(R.raw.review_star)
        tvMessage.text = "Review submitted successfully"
        orderHistoryAdapter?.notifyDataSetChanged()
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            // After the star animation finishes, the dialog is dismissed shortly after and the
            // first page is fetched again so the list reflects the submitted review.
            override fun onAnimationEnd(p0: Animator) {
                // Uses the looper of the thread delivering the animation callback; !! requires
                // that thread to have one.
                val handler = Handler(Looper.myLooper()!!)
                handler.postDelayed({
                    alertDialog.dismiss()
                    fetchOrders(1)

                }, 10)
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })
        alertDialog.setView(dialogView)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * The receiver is registered on resume and unregistered in onStop. Both sides check that the
     * fragment is attached and that setupUI has created the receiver.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null && broadcastReceiver != null)
            LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(
                    broadcastReceiver!!,
                    IntentFilter("pushNotification")
                )
    }

    override fun onStop() {
        if (activity != null && broadcastReceiver != null)
            LocalBroadcastManager.getInstance(requireActivity())
                .unregisterReceiver(broadcastReceiver!!)
        super.onStop()
    }
}
