/*
 * Shows a searchable list of the logged-in user's order chat entries and opens the chat screen for
 * a tapped entry. setupUI asks the view model for the entries, builds the adapter over
 * searchedMessages and wires the listeners. setupObserver receives the result, stores the full
 * list in chatMessages and copies it into searchedMessages, which is the list the adapter is
 * given. Pressing Enter in the search field narrows searchedMessages to matching entries, and
 * clearing the field restores all of them. Pulling to refresh repeats the request.
 */
package com.alrovik.ui.select_restaurant

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.alrovik.R
import com.alrovik.adapter.ChatRestaurantAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.RestaurantChatMessage
import com.alrovik.databinding.FragmentSelectRestaurantBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.restaurant_details.RestaurantDetailsNavigator
import com.alrovik.ui.restaurant_details.RestaurantDetailsViewModel
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(BaseFragment::class)
class SelectRestaurantActivity : Hilt_SelectRestaurantActivity<FragmentSelectRestaurantBinding, RestaurantDetailsViewModel>(),
    RestaurantDetailsNavigator  {
    /**
     * setupObserver observes this same instance, so requests made through it and the results it
     * publishes use one object.
     */
    private val selectViewModel : RestaurantDetailsViewModel by viewModels()
    private var restaurantAdapter: ChatRestaurantAdapter? = null
    /**
     * chatMessages holds every entry from the last successful load. searchedMessages is what is
     * displayed.
     */
    private val chatMessages = ArrayList<RestaurantChatMessage>()
    private val searchedMessages = ArrayList<RestaurantChatMessage>()
    override fun getViewModel(): RestaurantDetailsViewModel {
        selectViewModel.setNavigator(this)
        return selectViewModel
    }

    override fun getBindingVariable(): Int = 41

    override fun getLayoutId(): Int =  R.layout.fragment_select_restaurant

    override fun setupUI() {
        fetchRestaurants()
        // Later updates clear and refill this same searchedMessages list and then call
        // notifyDataSetChanged, rather than handing the adapter a new list.
        restaurantAdapter = ChatRestaurantAdapter(searchedMessages, object : RecyclerViewItemClickListener {
            override fun onItemClick(position: Int, `object`: Any?) {
                // The tapped item is cast to RestaurantChatMessage, and its order id, restaurant
                // id and image URL are passed as strings. Because of the !! on restaurant, an
                // entry with no restaurant throws here.
                findNavController().navigate(SelectRestaurantActivityDirections.actionSelectRestaurantToChat(
                    (`object` as RestaurantChatMessage).order_id.toString(),
                    `object`.restaurant_id.toString(),
                    `object`.restaurant!!.image_url.toString()))
            }
        })
        viewDataBinding!!.rvChatRestaurant.adapter = restaurantAdapter
        viewDataBinding!!.rvChatRestaurant.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        setListeners()

        // With no logged-in user the greeting text is still set, but the view is hidden.
        if (myPreferences.loggedInUser != null) {
            viewDataBinding!!.tvUserName.text = "Hi, ${myPreferences.loggedInUser?.first_name}"
        } else{
            viewDataBinding!!.tvUserName.text = "Hi, User"
            viewDataBinding!!.tvUserName.visibility = View.GONE
        }
    }


    private fun fetchRestaurants() {
        // When no user is logged in, an empty string is sent as the user id.
        selectViewModel.executeGetOrderRestaurant("1", myPreferences.loggedInUser?.id?.toString() ?: "", "1")
    }

    override fun setupObserver() {
        selectViewModel.lvOrderRestaurant.observe(this, EventObserver {
            when (it.status) {
                // On success the refresh spinner stops and the full list is replaced. The
                // displayed list is then reset to every entry, whatever text is in the search box.
                Status.SUCCESS -> {
                    viewDataBinding!!.swipeRefreshLayout.isRefreshing = false
                    val type = object : TypeToken<List<RestaurantChatMessage>>() {}.type
                    chatMessages.clear()
                    chatMessages.addAll(it.data!!)
                    searchedMessages.clear()
                    searchedMessages.addAll(chatMessages)
                    restaurantAdapter!!.notifyDataSetChanged()
                }
                // On error only the spinner stops, and the lists shown before are kept.
                Status.ERROR -> {
                    viewDataBinding!!.swipeRefreshLayout.isRefreshing = false
                }
                else -> {}
            }
        })
    }

    private fun setListeners() {

        viewDataBinding!!.ivBackArrow.setOnClickListener {
            requireActivity().onBackPressed()
        }

        viewDataBinding!!.btnSelectOrder.setOnClickListener {
            findNavController().navigate(SelectRestaurantActivityDirections.actionSelectRestaurantToOrders())
        }
        viewDataBinding!!.swipeRefreshLayout.setOnRefreshListener {
            fetchRestaurants()
        }

        // The back key is consumed on both key down and key up, but it acts only on up, so one
        // press goes back once.
        viewDataBinding!!.etSearch.setOnKeyListener { v, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) requireActivity().onBackPressed()
                return@setOnKeyListener true
            } else if (event.keyCode == KeyEvent.KEYCODE_ENTER) {

                searchedMessages.clear()
                searchedMessages.addAll(searchOrder())
                restaurantAdapter!!.notifyDataSetChanged()
                hideKeyboard(requireActivity(), viewDataBinding!!.etSearch)
            }
            // Other keys return false, leaving the key event to the EditText's own handling as well.
            false
        }

        viewDataBinding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Only an emptied field updates the list here. Typed text filters nothing until
                // Enter is pressed.
                if (editable.toString().isEmpty()) {
                    searchedMessages.clear()
                    searchedMessages.addAll(searchOrder())
                    restaurantAdapter!!.notifyDataSetChanged()
                }
            }
        })
    }


    private fun searchOrder(): ArrayList<RestaurantChatMessage> {
        // With an empty query the full list object itself is returned. Callers copy its items into
        // searchedMessages, so the two lists stay separate.
        if (viewDataBinding!!.etSearch.text.toString().isEmpty()) return chatMessages
        // This local list shadows the field of the same name.
        val searchedMessages: ArrayList<RestaurantChatMessage> = ArrayList()
        for (restaurantChatMessage in chatMessages) {
            // The match is a case-insensitive substring test. For example, the query "piz" matches
            // "Pizza Place". Entries whose restaurant name is null are skipped, but a null
            // restaurant throws.
            if (restaurantChatMessage.restaurant!!.restaurant_name != null && restaurantChatMessage.restaurant!!.restaurant_name!!.toLowerCase()
                    .contains(viewDataBinding!!.etSearch.text.toString().lowercase(Locale.getDefault()))
            ) {
                searchedMessages.add(restaurantChatMessage)
            }
        }
        return searchedMessages
    }

    override fun nameClick() {

    }


}
