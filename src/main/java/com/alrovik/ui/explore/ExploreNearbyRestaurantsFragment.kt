/*
 * Shows nearby restaurants both as a vertical list and as Google Map markers, with both views
 * built from the shared ExploreTab.restaurants collection. setupUI first loads the saved postcode.
 * It then builds the list adapter, whose item clicks open restaurant details. Next it installs a
 * touch handler so map gestures don't scroll the page, and finally it attaches a map fragment.
 * When the map becomes ready, it adds markers and centres the camera on the postcode. The
 * lifecycle overrides forward each event to the map fragment and dismiss the progress dialog.
 */
package com.alrovik.ui.explore

import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.alrovik.R
import com.alrovik.adapter.ExploreNearByRestaurantAdapter
import com.alrovik.data.model.Postcode
import com.alrovik.data.model.Restaurant
import com.alrovik.databinding.FragmentExploreNearbyRestaurantsBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ExploreNearbyRestaurantsFragment : Hilt_ExploreNearbyRestaurantsFragment<FragmentExploreNearbyRestaurantsBinding, ExploreTabViewModel>(),
    ExploreTabNavigator {

    private var mapFragment: SupportMapFragment? = null
    private var restaurantAdapter: ExploreNearByRestaurantAdapter? = null
    private var restuarantMap: GoogleMap? = null
    /**
     * Starts as an empty Postcode and is replaced in setupUI before loadGoogleMap runs, so the map
     * callback centres on the stored postcode.
     */
    private var currentPostcode = Postcode()

    private val exploreTabViewModel: ExploreTabViewModel by viewModels()

    companion object {
        fun getInstance(): ExploreNearbyRestaurantsFragment {
            val args = Bundle()
            val fragment = ExploreNearbyRestaurantsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewModel(): ExploreTabViewModel {
        // The navigator is reassigned every time the view model is requested, so its callbacks
        // always reach this fragment instance.
        exploreTabViewModel.navigator = this
        return exploreTabViewModel
    }

    override fun getBindingVariable() = 14

    override fun getLayoutId() = R.layout.fragment_explore_nearby_restaurants

    override fun setupObserver() {
    }

    override fun setupUI() {
        // A missing stored postcode falls back to a fresh Postcode rather than null.
        currentPostcode = myPreferences.currentPostcode ?: Postcode()
        restaurantAdapter =
            ExploreNearByRestaurantAdapter(ExploreTab.restaurants, object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                    restaurantClick(position, data)
                }
            })
        viewDataBinding!!.rvNearBy.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        viewDataBinding!!.rvNearBy.adapter = restaurantAdapter
        // With nested scrolling off, the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        viewDataBinding!!.rvNearBy.isNestedScrollingEnabled = false

        fixMapScrolling()

        loadGoogleMap()
    }

    // Stops the outer scroll view from taking touch gestures meant for the map.
    private fun fixMapScrolling() {
        // On DOWN and MOVE, the outer scroll view is told not to intercept, and false is returned
        // so the event still reaches the map beneath. UP releases the lock, and every other action
        // is consumed.
        viewDataBinding!!.mapImage.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewDataBinding!!.nestedScrollView.requestDisallowInterceptTouchEvent(true)
                    return@setOnTouchListener false
                }

                MotionEvent.ACTION_UP -> {
                    viewDataBinding!!.nestedScrollView.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_MOVE -> {
                    viewDataBinding!!.nestedScrollView.requestDisallowInterceptTouchEvent(true)
                    return@setOnTouchListener false
                }
            }
            true
        }
    }

    override fun ivCloseClicked() {
    }

    private fun restaurantClick(position: Int, data: Any?) {
        // This throws if data is null or is not a Restaurant.
        val restaurant = (data as Restaurant)
        val bundle = Bundle()
        // The restaurant_details destination receives the id under "resId" and the name under
        // "res_name".
        bundle.putInt("resId", restaurant.id)
        bundle.putString("res_name", restaurant.restaurant_name)
        MainActivity.navController.navigate(R.id.restaurant_details, bundle)
    }

    override fun onResume() {
        // The child map fragment is forwarded each lifecycle step before the base class handles
        // it.
        mapFragment?.onResume()
        super.onResume()
    }

    override fun onPause() {
        mapFragment?.onPause()
        progressDialog?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        mapFragment?.onStop()
        progressDialog?.dismiss()
        super.onStop()
    }

    override fun onDestroy() {
        // Wrapped so that a failure while tearing down the map or the dialog still lets
        // super.onDestroy run.
        try {
            mapFragment?.onDestroy()
            progressDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    private fun loadGoogleMap() {
        // This guard stops repeated setupUI calls from adding a second map fragment.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            mapFragment!!.getMapAsync(OnMapReadyCallback { googleMap: GoogleMap ->
                if (activity != null) {
                    restuarantMap = googleMap
                    // Clearing first removes any earlier markers before they are added again.
                    googleMap.clear()
                    for (restaurant in ExploreTab.restaurants) {
                        // A restaurant gets a marker only if both coordinate strings pass the
                        // non-empty check; restaurants that fail are skipped.
                        if (toNonNullString("${restaurant.sourcelatitude}") != "" && toNonNullString("${restaurant.sourcelongitude}") != "") {
                            var sourceLatLng = LatLng(
                                restaurant.sourcelatitude!!.toDouble(),
                                restaurant.sourcelongitude!!.toDouble()
                            )
                            googleMap.addMarker(
                                MarkerOptions().position(sourceLatLng).title(restaurant.restaurant_name)
                            )
                        }
                    }

                    if (toNonNullString(currentPostcode.latitude.toString()) != "" && toNonNullString(currentPostcode.longitude.toString()) != "") {
                        var currentPostcodeLatLng = LatLng(
                            currentPostcode.latitude.toDouble(),
                            currentPostcode.longitude.toDouble()
                        )
                        // Zoom 10 is centred on the postcode; if the check fails, the camera keeps
                        // its default position.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentPostcodeLatLng, 10f))
                    }
                }
            })
            // The callback is registered before the fragment is added into the R.id.mapView
            // container, and it fires once the map is ready.
            childFragmentManager
                .beginTransaction()
                .add(R.id.mapView, mapFragment!!)
                .commit()
        }
    }
}
