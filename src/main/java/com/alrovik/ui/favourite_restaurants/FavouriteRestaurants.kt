/*
 * Shows the logged-in user's favourite restaurants in a vertical list, where each row can be
 * removed or opened for details. setupUI builds the adapter over the shared favouriteRestaurants
 * list with two click callbacks, and setupObserver listens to two view-model streams. Fetches run
 * on every resume and on swipe-to-refresh, and their results replace the list contents and toggle
 * the empty-state view. A favourite click saves the row position and name before calling the view
 * model, and the action observer later uses them to remove that row.
 */
package com.alrovik.ui.favourite_restaurants

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.R
import com.alrovik.adapter.FavouriteRestaurantAdapter
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.FavouriteRestaurant
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentFavouriteRestaurantsBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class FavouriteRestaurants : Hilt_FavouriteRestaurants<FragmentFavouriteRestaurantsBinding, FavouriteRestaurantsViewModel>(),
    FavouriteRestaurantsNavigator {

    /**
     * Each call to getViewModel also sets this fragment as the view model's navigator.
     */
    private val favouriteRestaurantsViewModel : FavouriteRestaurantsViewModel by viewModels()
    /**
     * Created in setupUI; the observers dereference it with !!, so they rely on setupUI having run
     * first.
     */
    private var favouriteRestaurantAdapter: FavouriteRestaurantAdapter? = null
    private var loggedInUser : User? = null
    /**
     * Set by favouriteClick and read when the favourite action succeeds, to know which row to
     * drop.
     */
    private var position : Int = 0
    /**
     * The adapter is built over this same list, so it must be changed in place and then the
     * adapter notified.
     */
    private val favouriteRestaurants = ArrayList<FavouriteRestaurant>()
    /**
     * Kept only to name the restaurant in the success toast after the action completes.
     */
    private var restaurant_name = ""

    override fun getBindingVariable(): Int {
        return 15
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_favourite_restaurants
    }

    override fun getViewModel(): FavouriteRestaurantsViewModel {
        favouriteRestaurantsViewModel.navigator = this
        return favouriteRestaurantsViewModel
    }

    override fun setupUI() {
        viewDataBinding!!.included.tvScreenTitle.text = "My Favourites"
        viewDataBinding!!.included.tvScreenTitle.visibility = View.VISIBLE
        // Requires a stored logged-in user; if there is none, the !! throws here.
        viewDataBinding!!.included.tvUserName.text = "Hi, " + myPreferences.loggedInUser!!.first_name
        loggedInUser = myPreferences.loggedInUser

        favouriteRestaurantAdapter = FavouriteRestaurantAdapter(
            requireActivity(),
            favouriteRestaurants,
            object : RecyclerViewItemClickListener {
                // Tapping the favourite control on a row starts the unfavourite request.
                override fun onItemClick(i: Int, o: Any?) {
                    favouriteClick(i, o)
                }
            },
            object : RecyclerViewItemClickListener {
                // Tapping elsewhere on a row opens the restaurant details screen, passing its id
                // and name.
                override fun onItemClick(i: Int, o: Any?) {
                    val restaurant = o as FavouriteRestaurant
                    val bundle = Bundle()
                    bundle.putInt("resId", restaurant.restaurant!!.id)
                    bundle.putString("res_name", restaurant.restaurant!!.restaurant_name)
                    MainActivity.navController.navigate(R.id.restaurant_details,bundle)
                }
            }
        )
        viewDataBinding!!.rvRestaurants.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        viewDataBinding!!.rvRestaurants.adapter = favouriteRestaurantAdapter

        setListeners()
    }

    private fun favouriteClick(i: Int, o: Any?) {
        val restaurant = o as FavouriteRestaurant
        position = i
        restaurant_name = toNonNullString(restaurant.restaurant?.restaurant_name)
        // A null user or restaurant id is sent as the text "null", because toString on a null
        // receiver returns it.
        favouriteRestaurantsViewModel.executeFavouriteActionRestaurants(loggedInUser?.id.toString(),restaurant.restaurant?.id.toString())
    }

    override fun setupObserver() {

        favouriteRestaurantsViewModel.lvFavouriteRestaurants.observe(
            this,
            EventObserver { responseResource: Resource<List<FavouriteRestaurant>> ->
                viewDataBinding!!.swipeRefreshLayout.isRefreshing = false
                // Every emission first clears the spinner and hides the empty view, and each
                // branch below then sets the state it needs.
                viewDataBinding!!.llNoData.visibility = View.GONE
                when (responseResource.status) {
                    Status.LOADING -> {
                        viewDataBinding!!.swipeRefreshLayout.isRefreshing = true
                    }
                    Status.SUCCESS -> {
                        // A null or empty result empties the list and shows the empty-state view.
                        if (responseResource.data != null && !responseResource.data.isEmpty()) {
                            favouriteRestaurants.clear()
                            favouriteRestaurants.addAll(responseResource.data)
                            favouriteRestaurantAdapter!!.notifyDataSetChanged()
                            if (favouriteRestaurants.size == 0) {
                                viewDataBinding!!.llNoData.visibility = View.VISIBLE
                            } else {
                                viewDataBinding!!.llNoData.visibility = View.GONE
                            }
                        } else {
                            favouriteRestaurants.clear()
                            favouriteRestaurantAdapter!!.notifyDataSetChanged()
                            viewDataBinding!!.llNoData.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        // On an error, the list is emptied and the message is shown, so stale rows
                        // are not left on screen.
                        favouriteRestaurants.clear()
                        favouriteRestaurantAdapter!!.notifyDataSetChanged()
                        showToast(toNonNullString(responseResource.message), requireActivity())
                        viewDataBinding!!.llNoData.visibility = View.VISIBLE
                    }
                }
            }
        )

        favouriteRestaurantsViewModel.lvFavouriteActionRestaurants.observe(
            this,
            EventObserver { responseResource ->
                progressDialog.dismiss()
                when (responseResource.status) {
                    Status.LOADING -> {
                        progressDialog.show()
                    }
                    // A SUCCESS with null data changes nothing on screen.
                    Status.SUCCESS -> if (responseResource.data != null) {
                        // This removes whatever row is at the position saved by the last
                        // favouriteClick. For example, tapping row 2 of 3 leaves 2 rows.
                        favouriteRestaurants.removeAt(position)
                        favouriteRestaurantAdapter!!.notifyItemRemoved(position)
                        showToast("$restaurant_name has been removed from favourites",requireActivity())
                        favouriteRestaurantAdapter!!.notifyDataSetChanged()
                        // Removing the last row shows the empty-state view.
                        if (favouriteRestaurants.size == 0) viewDataBinding!!.llNoData.visibility = View.VISIBLE
                        else viewDataBinding!!.llNoData.visibility = View.GONE
                    }
                    else -> showToast(toNonNullString(responseResource.message), requireActivity())
                }
            }
        )
    }

    private fun setListeners() {
        // Pulling down reloads the list, and the LOADING state then shows the refresh spinner
        // again.
        viewDataBinding!!.swipeRefreshLayout.setOnRefreshListener { fetchData() }
        viewDataBinding!!.included.llBackArrow.setOnClickListener { requireActivity().onBackPressed() }
        viewDataBinding!!.included.tvUserName.setOnClickListener {  MainActivity.navController.navigate(R.id.editProfile) }
    }

    private fun fetchData() {
        fetchFavouriteRestaurants()
    }

    private fun fetchFavouriteRestaurants() {
        favouriteRestaurantsViewModel.executeFavouriteRestaurants(loggedInUser?.id.toString())
    }

    /**
     * The list is reloaded on every resume, including when returning from the details or profile
     * screens.
     */
    override fun onResume() {
        super.onResume()
        fetchFavouriteRestaurants()
    }
}
