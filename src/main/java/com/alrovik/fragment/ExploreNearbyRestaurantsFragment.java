/*
 * Second Explore tab: lists the restaurants from ExploreFragment.restaurants in a vertical
 * RecyclerView and marks each one on a Google map. The map is a child SupportMapFragment placed
 * into the layout and centred on the stored postcode. Tapping a row opens the restaurant's details
 * screen for a result. The cart's restaurant id is read into res_id on a background thread at
 * creation and again on every resume. Lifecycle calls are passed on to the map fragment, and any
 * progress dialog is dismissed when the screen pauses, stops or is destroyed.
 */
package com.alrovik.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.alrovik.R;
import com.alrovik.activity.RestaurantDetailsActivity;
import com.alrovik.adapters.ExploreNearByRestaurantAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.models.Postcode;
import com.alrovik.models.Restaurant;
import com.alrovik.utils.Constants;

public class ExploreNearbyRestaurantsFragment extends BaseFragment {

    private RecyclerView rvRestaurant;
    private ExploreNearByRestaurantAdapter restaurantAdapter;
    private NestedScrollView nestedScrollView;
    private View mapImage;
    private GoogleMap restuarantMap;
    /**
     * Stays 0 until the first background cart lookup finishes, and is overwritten by the lookup
     * started on each resume.
     */
    int res_id = 0;

    private MapView mapView;
    private SupportMapFragment mapFragment = null;
    /**
     * Read once, when the instance is constructed; it sets the centre of the map camera.
     */
    private Postcode currentPostcode = myApp.getMyPreferences().getCurrentPostcode();

    public static ExploreNearbyRestaurantsFragment getInstance() {
        Bundle args = new Bundle();
        ExploreNearbyRestaurantsFragment exploreNearbyRestaurantsFragment = new ExploreNearbyRestaurantsFragment();
        exploreNearbyRestaurantsFragment.setArguments(args);
        return exploreNearbyRestaurantsFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cart database query runs on its own thread so that inflating the layout is not held
        // up by it.
        new Thread(() -> res_id = myApp.getAppDatabase().cartDao().getRestaurantId()).start();
        return inflater.inflate(R.layout.fragment_explore_nearby, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        rvRestaurant = view.findViewById(R.id.rvNearBy);
        mapImage = view.findViewById(R.id.mapImage);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        // The adapter gets the shared static list itself, so the rows are whatever
        // ExploreFragment.updateViews put there before this tab was created. Nested scrolling is
        // turned off so the list scrolls together with the surrounding NestedScrollView.
        restaurantAdapter = new ExploreNearByRestaurantAdapter(ExploreFragment.restaurants, this::restaurantClick);
        rvRestaurant.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvRestaurant.setAdapter(restaurantAdapter);
        rvRestaurant.setNestedScrollingEnabled(false);
        fixMapScrolling();
        loadGoogleMap();
    }

    private void loadGoogleMap() {
        // The null check keeps a second map fragment from being added if initViews runs again on
        // the same instance.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            mapFragment.getMapAsync(googleMap -> {
                // The map can become ready after the fragment has been detached, and in that case
                // nothing is drawn.
                if (getActivity() == null)
                    return;
                restuarantMap = googleMap;
                googleMap.clear();

                for (Restaurant restaurant : ExploreFragment.restaurants) {
                    // Coordinates are stored as strings and parsed here, so a value that is not a
                    // number throws NumberFormatException inside this callback.
                    LatLng sydney = new LatLng(Double.parseDouble(restaurant.sourcelatitude), Double.parseDouble(restaurant.sourcelongitude));
                    googleMap.addMarker(new MarkerOptions()
                            .position(sydney)
                            .title(restaurant.restaurant_name));
                }
                // Zoom level 10 frames the area around the user's postcode rather than any single
                // restaurant.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(currentPostcode.latitude), Double.parseDouble(currentPostcode.longitude)), 10));
            });
            // getMapAsync is called before the fragment is added to the mapView container; the
            // callback runs once the map is ready.
            getChildFragmentManager().beginTransaction().add(R.id.mapView, mapFragment).commit();
        }
    }

    // Stops the scroll view from taking over touch gestures meant for the map
    private void fixMapScrolling() {
        // On DOWN and MOVE the scroll view is told not to intercept, and false is returned so the
        // gesture still reaches the map. UP lets the scroll view intercept again and consumes the
        // event, and any other action, such as CANCEL, is consumed without changing that setting.
        mapImage.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                nestedScrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                nestedScrollView.requestDisallowInterceptTouchEvent(false);
                return true;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                nestedScrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            } else {
                return true;
            }
        });
    }

    /**
     * The adapter passes the tapped item as an Object, and it is cast to Restaurant here. The id
     * and name go to the details screen under the keys "resId" and "res_name".
     */
    private void restaurantClick(int adapterPosition, Object item) {
        Restaurant restaurant = (Restaurant) item;
        Intent intent = new Intent(getActivity(), RestaurantDetailsActivity.class);
        intent.putExtra("resId", restaurant.id);
        intent.putExtra("res_name", restaurant.restaurant_name);
        startActivityForResult(intent, Constants.CODE_REFRESH);
    }

    /**
     * YES clears the stored order restaurant and the cart table on a new thread, then opens the
     * chosen restaurant's details. NO only closes the dialog.
     */
    private void showOtherRestaurantCartWarning(Restaurant restaurant) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        // Setting Dialog Title
        alertDialog.setTitle("Note");
        // Setting Dialog Message
        alertDialog.setMessage("You have added some items in cart from other restaurant, Do you want to go back and choose different Restaurant?");
        alertDialog.setPositiveButton("YES", (dialog, which) -> new Thread(() -> {
            myApp.getMyPreferences().deleteOrderRestaurant();
            myApp.getAppDatabase().cartDao().nukeTable();
            Intent intent = new Intent(getActivity(), RestaurantDetailsActivity.class);
            intent.putExtra("resId", restaurant.id);
            intent.putExtra("res_name", restaurant.restaurant_name);
            startActivityForResult(intent, Constants.CODE_REFRESH);
        }).start());
        alertDialog.setNegativeButton("NO", (dialog, which) -> dialog.cancel());
        alertDialog.show();
    }

    @Override
    public void onResume() {
        // The map fragment is told about resume before the cart restaurant id is read again.
        if (mapFragment!=null)
            mapFragment.onResume();
        new Thread(() -> res_id = myApp.getAppDatabase().cartDao().getRestaurantId()).start();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mapFragment!=null)
            mapFragment.onPause();
        // progressDialog comes from BaseFragment. It is dismissed in each of pause, stop and
        // destroy, so it does not stay on screen once the fragment leaves the foreground.
        if (progressDialog != null) progressDialog.dismiss();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mapFragment!=null)
            mapFragment.onStop();
        if (progressDialog != null) progressDialog.dismiss();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mapFragment!=null)
            mapFragment.onDestroy();
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }
}
