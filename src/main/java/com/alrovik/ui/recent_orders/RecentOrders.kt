/*
 * Shows the logged-in user's recent orders in a bottom sheet, with a search box that filters them
 * by restaurant name or order number. On setup it requests the orders through the view model and
 * binds an adapter to searchedOrders. When the request succeeds, the observer fills both lists and
 * refreshes the adapter. Typing or pressing Enter rebuilds searchedOrders from orders through
 * searchOrder, and tapping an order opens the restaurant chat with the order serialised as JSON,
 * then closes the sheet.
 */
package com.alrovik.ui.recent_orders

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.alrovik.R
import com.alrovik.adapter.RecentOrdersAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.OrderHistory
import com.alrovik.data.model.OrderHistoryResponce
import com.alrovik.databinding.FragmentRecentOrdersBinding
import com.alrovik.ui.base.BaseBottomSheetFragment
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.hideKeyboard
import com.alrovik.ui.utils.toNonNullString

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class RecentOrders :
    Hilt_RecentOrders<FragmentRecentOrdersBinding, RecentOrdersViewModel>(),
    RecentOrdersNavigator {

    private var orderHistoryAdapter: RecentOrdersAdapter? = null
    /**
     * Holds the full result from the last successful request; searches read from this list and
     * never change it.
     */
    private val orders = ArrayList<OrderHistory>()
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and then followed
     * by notifyDataSetChanged, rather than being replaced.
     */
    private val searchedOrders = ArrayList<OrderHistory>()
    private val recentOrdersViewModel: RecentOrdersViewModel by viewModels()

    /**
     * Sets this fragment as navigator on every call before handing out the view model.
     */
    override fun getViewModel(): RecentOrdersViewModel {
        recentOrdersViewModel.setNavigator(this)
        return recentOrdersViewModel
    }

    override fun getBindingVariable(): Int = 32
    override fun getLayoutId(): Int = R.layout.fragment_recent_orders


    override fun setupUI() {
        // fetchOrders runs before the adapter is created, and the success branch refreshes the
        // adapter with ?., so a null adapter is skipped there.
        fetchOrders()
        setListerners()
        hideKeyboard(requireActivity(), viewDataBinding!!.etSearch)
        orderHistoryAdapter =
            RecentOrdersAdapter(searchedOrders, object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any) {
                    if (data is OrderHistory)
                        findNavController().navigate(
                            RecentOrdersDirections.actionRecentOrderToResChat(
                                Gson().toJson(
                                    data
                                )
                            )
                        )
                    // dismiss runs after any tap, even when the item is not an OrderHistory and no
                    // navigation happens.
                    dismiss()
                }

            })
        viewDataBinding!!.rvRecentOrders.adapter = orderHistoryAdapter
        viewDataBinding!!.rvRecentOrders.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    private fun setListerners() {
        // Back closes the screen, Enter applies the search; other keys reach the field
        viewDataBinding!!.etSearch.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyEvent.keyCode != KeyEvent.KEYCODE_BACK && keyEvent.keyCode != KeyEvent.KEYCODE_ENTER)
                return@setOnKeyListener false
            // Back and Enter are also consumed on key down, but only key up performs the action,
            // so each press acts once.
            if (keyEvent.action != KeyEvent.ACTION_UP)
                return@setOnKeyListener true
            if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                requireActivity().onBackPressed()
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter reapplies the current search text, the same as an edit does.
                searchedOrders.clear()
                searchedOrders.addAll(searchOrder())
                orderHistoryAdapter!!.notifyDataSetChanged()
            }
            if (activity != null)
                hideKeyboard(requireActivity(), viewDataBinding!!.etSearch)
            return@setOnKeyListener true
        }

        viewDataBinding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Filters again after every edit, so the list follows the box as the user types.
            override fun afterTextChanged(editable: Editable) {
                searchedOrders.clear()
                searchedOrders.addAll(searchOrder())
                orderHistoryAdapter!!.notifyDataSetChanged()
            }

        })
    }

    // Matches the search text against restaurant name or order number
    private fun searchOrder(): ArrayList<OrderHistory> {
        // An empty box returns orders itself, not a copy; callers only copy from it, so orders
        // stays intact. Otherwise both the fields and the query are trimmed and lowercased, and an
        // order is kept once if either field contains the query: typing " PIZ " finds an order
        // from "Pizza Corner". Each order needs a non-null restaurant because of the !!.
        if (viewDataBinding!!.etSearch.text.toString().isEmpty()) {
            return orders
        } else {
            val searchedOrderLList = ArrayList<OrderHistory>()
            orders.forEach { orderHistory ->
                if (toNonNullString(orderHistory.restaurant!!.restaurant_name)
                        .lowercase(
                            Locale.ROOT
                        ).toString().trim().contains(
                        viewDataBinding!!.etSearch.text.toString().trim().lowercase(
                            Locale.getDefault()
                        )
                    ) || toNonNullString(orderHistory.order_number).lowercase(
                        Locale.ROOT
                    ).toString().trim().contains(
                        viewDataBinding!!.etSearch.text.toString().trim().lowercase(
                            Locale.getDefault()
                        )
                    )
                ) {
                    searchedOrderLList.add(orderHistory)
                }
            }
            return searchedOrderLList
        }
    }

    private fun fetchOrders() {
        val user = myPreferences.loggedInUser
        recentOrdersViewModel.executeRecentOrders("20", "1", user?.id.toString())
    }

    override fun setupObserver() {
        recentOrdersViewModel.lvGetRecentOrders.observe(this,
            EventObserver {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (activity != null)
                            // The activity check keeps requireActivity from throwing once the
                            // fragment is detached; the view change itself is run through
                            // runOnUiThread.
                            requireActivity().runOnUiThread {
                                viewDataBinding!!.lodingView.visibility = View.GONE
                            }
                        searchedOrders.clear()
                        // The list shown becomes the full result, whatever is in the search box,
                        // until the next edit or Enter filters it; orders is then copied from it,
                        // so both lists hold the same items.
                        searchedOrders.addAll((it.data as OrderHistoryResponce).orderhistory)
                        orders.clear()
                        orders.addAll(searchedOrders)
                        orderHistoryAdapter?.notifyDataSetChanged()
                        if (activity != null)
                            requireActivity().runOnUiThread {
                                // The heading is hidden when the request returned no orders.
                                if (orders.size == 0) {
                                    viewDataBinding!!.tvRecentOrders.visibility = View.GONE
                                } else {
                                    viewDataBinding!!.tvRecentOrders.visibility = View.VISIBLE
                                }
                            }
                    }
                    Status.ERROR -> {
                        if (activity != null)
                            requireActivity().runOnUiThread {
                                viewDataBinding!!.lodingView.visibility = View.GONE
                            }
                    }
                    Status.LOADING -> requireActivity().runOnUiThread {
                        viewDataBinding!!.lodingView.visibility = View.VISIBLE
                    }
                }
            })
    }


}
