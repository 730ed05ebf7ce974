/*
 * Runs the home screen of a food-ordering app. It asks for or restores a postcode, loads
 * restaurants, cuisines and banners for it, and lets the user search, filter by cuisine and sort
 * the list on the device. displayAddress is the entry point once a postcode is known: it calls
 * fetchData, whose worker thread runs fetchHome, and the response is stored in the static
 * MyApp.searchResult before updateViews copies it into restaurants and filteredRestaurants. Every
 * search, cuisine and sort action rebuilds filteredRestaurants from restaurants and then notifies
 * the restaurant adapter. A bottom strip showing the saved cart and the latest order is rebuilt by
 * updateMiniView on each resume, and the location and camera prompts finish in
 * onRequestPermissionsResult.
 */
package com.alrovik.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.make.dots.dotsindicator.DotsIndicator;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.DineInScanActivity;
import com.alrovik.activity.MainActivity;
import com.alrovik.activity.NoInternetActivity;
import com.alrovik.activity.RestaurantDetailsActivity;
import com.alrovik.activity.TransportActivity;
import com.alrovik.adapters.BannerAdapter;
import com.alrovik.adapters.BannerViewPagerAdapter;
import com.alrovik.adapters.HomeCuisineAdapter;
import com.alrovik.adapters.RestaurantAdapter;
import com.alrovik.adapters.SnippetAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.MyLocation;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.Address;
import com.alrovik.models.ApiError;
import com.alrovik.models.Banner;
import com.alrovik.models.CartSummary;
import com.alrovik.models.Cuisine;
import com.alrovik.models.OrderHistory;
import com.alrovik.models.Postcode;
import com.alrovik.models.Referral;
import com.alrovik.models.Restaurant;
import com.alrovik.models.RestaurantMiniSnippet;
import com.alrovik.models.RewardPoint;
import com.alrovik.models.SearchResult;
import com.alrovik.models.SiteSettings;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import static android.app.Activity.RESULT_OK;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
import static com.alrovik.utils.Constants.CODE_NO_INTERNET;
import static com.alrovik.utils.Constants.CODE_REFRESH;
import static com.alrovik.utils.Constants.FILTER_CLEAR;
import static com.alrovik.utils.Constants.FILTER_DISTANCE_HIGH_LOW;
import static com.alrovik.utils.Constants.FILTER_DISTANCE_LOW_HIGH;
import static com.alrovik.utils.Constants.FILTER_MIN_ORDER_HIGH_LOW;
import static com.alrovik.utils.Constants.FILTER_MIN_ORDER_LOW_HIGH;
import static com.alrovik.utils.Constants.FILTER_NONE;
import static com.alrovik.utils.Constants.FILTER_POPULAR;
import static com.alrovik.utils.Constants.FILTER_RATING_HIGH_LOW;
import static com.alrovik.utils.Constants.FILTER_RATING_LOW_HIGH;

/**
 * Keeps the list state in three layers. MyApp.searchResult holds the raw home response and
 * outlives this instance, restaurants holds the full parsed list, and filteredRestaurants is what
 * the list shows. A filtered copy of the fragment can therefore reuse MyApp.searchResult without a
 * new request.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Request code for the fine-location prompt. onRequestPermissionsResult matches it and starts
     * the location lookup once the permission is granted. The camera prompt uses 99 instead.
     */
    public static final int REQUEST_LOCATION = 1;
    private TextView tvLocation, tvMessage, tvChangeLocation;
    private ImageView ivCurrentLocation, ivLocationBack, ivSearchPostcode, ivFilter;
    private RelativeLayout llMiniSnippet, customToolbar;
    private LinearLayout llDineIn, llLoading, llData, llPostcode, llLocation, llBanners;

    private EditText etSearch, etPostcode;
    private RecyclerView rvCuisine, rvRestaurant, rvBottomSnippet, rvBanner;
    private SwipeRefreshLayout swipeRefreshLayout;
    private DotsIndicator bannerIndicator;
    private LottieAnimationView loadingAnimation, dineinAnimationView, animationPostcode;
    private HomeCuisineAdapter homeCuisineAdapter;
    private RestaurantAdapter restaurantAdapter;
    private BannerViewPagerAdapter bannerViewPagerAdapter;
    private BannerAdapter bannerAdapter;
    private ArrayList<Cuisine> cuisines = new ArrayList<>();
    private ArrayList<Banner> banners = new ArrayList<>();
    /**
     * Full restaurant list from the last home response. Search, both cuisine filters and every
     * sort start from this list rather than from what is on screen, so applying one of them
     * discards the others. The sort helpers reorder this list in place.
     */
    private ArrayList<Restaurant> restaurants = new ArrayList<>();
    private RelativeLayout rlCuisines;
    /**
     * Only ever cleared and refilled, never reassigned, so the object given to RestaurantAdapter
     * in initViews stays the one that changes before each notifyDataSetChanged.
     */
    ArrayList<Restaurant> filteredRestaurants = new ArrayList<>();
    private ViewPager vpBanners;
    /**
     * Read from the arguments. When isFiltered is set, updateViews filters by its string form, and
     * getInt gives 0 when the key is absent, so the filter then looks for cuisine id "0".
     */
    private Integer cuisine_id;
    private String cuisine_name;
    private OrderHistory lastOrder;
    private ScrollingPagerIndicator indicator;
    private CheckBox rbAll;
    private LinearLayout llFilter;
    private HorizontalScrollView horizontalScrollView;
    /**
     * Sort chosen last in the sort dialog. It is passed back to HomeSortBottomDialogFragment the
     * next time the dialog opens.
     */
    private int currentSort = FILTER_NONE;
    /**
     * Read once when the fragment is constructed, so a login or logout made later is not seen by
     * this instance. Null means no user, and several branches below key on that.
     */
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    private SnippetAdapter adapter;
    /**
     * When true, the fragment shows only the restaurant list for one cuisine: location, postcode,
     * filter bar, cuisines, banners and toolbar are hidden in initViews, and the data comes from
     * MyApp.searchResult when it is present.
     */
    private boolean isFiltered = false;
    private AppBarLayout filterAppbar;
    public SiteSettings siteSettings;
    private Postcode currentPostcode;
    private Address defaultAddress;
    private FloatingActionButton fabClose;


    /**
     * Items for the bottom strip, mixed by type: a RestaurantMiniSnippet for the saved cart comes
     * first, then OrderHistory entries. manageLastOrderClick tells them apart with instanceof.
     */
    private ArrayList<Object> snippetArrayList = new ArrayList<>();
    /**
     * Restaurant id of the items in the local cart table, written by updateMiniView's worker
     * thread and copied into the mini-cart snippet. 0 means the cart is empty.
     */
    int res_id = 0;

    /**
     * Home request state: 0 while loading, 1 after updateViews succeeds, 2 after fetchHome fails.
     * Closing the postcode panel reads it to restore either the loading view or the error view.
     */
    private int homeApiStatus = 0;

    /**
     * Attaches an empty bundle, so onCreateView finds non-null arguments that hold no keys:
     * isFiltered reads false, cuisine_name null and cuisine_id 0.
     */
    public static HomeFragment getInstance() {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bd = new Bundle();
        homeFragment.setArguments(bd);
        return homeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before inflation because initViews and onViewCreated branch on
        // isFiltered.
        if (getArguments() != null) {
            isFiltered = getArguments().getBoolean("isFiltered");
            cuisine_name = getArguments().getString("cuisine_name");
            cuisine_id = getArguments().getInt("cuisine_id");
        }
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Restores the postcode and address saved by earlier runs. A null postcode later makes
        // displayAddress open the postcode entry panel instead of loading data.
        currentPostcode = myApp.getMyPreferences().getCurrentPostcode();
        defaultAddress = myApp.getMyPreferences().getCurrentAddress();
        tvUserName = view.findViewById(R.id.tvUserName);
        tvChangeLocation = view.findViewById(R.id.tvChangeLocation);
        etSearch = view.findViewById(R.id.etSearch);
        tvLocation = view.findViewById(R.id.tvLocation);
        ivFilter = view.findViewById(R.id.ivFilter);
        animationPostcode = view.findViewById(R.id.animationPostcode);
        llLocation = view.findViewById(R.id.llLocation);
        rvBottomSnippet = view.findViewById(R.id.rvSnippetItems);
        llMiniSnippet = view.findViewById(R.id.llMiniSnippet);
        llData = view.findViewById(R.id.llData);
        llLoading = view.findViewById(R.id.llLoading);
        llFilter = view.findViewById(R.id.llFilter);
        customToolbar = view.findViewById(R.id.customToolbar);
        llDineIn = view.findViewById(R.id.llDineIn);
        dineinAnimationView = view.findViewById(R.id.dinein_animation_view);
        tvMessage = view.findViewById(R.id.tvMessage);
        loadingAnimation = view.findViewById(R.id.animation_view);
        filterAppbar = view.findViewById(R.id.filterAppbar);
        rlCuisines = view.findViewById(R.id.rlCuisines);
        rvBanner = view.findViewById(R.id.rvBanner);
        rvCuisine = view.findViewById(R.id.rvCuisine);
        horizontalScrollView = view.findViewById(R.id.horizontal);
        rvRestaurant = view.findViewById(R.id.rvRestaurant);
        rbAll = view.findViewById(R.id.rbAll);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        vpBanners = view.findViewById(R.id.vpBanners);
        bannerIndicator = view.findViewById(R.id.dotsBannerIndicator);
        llPostcode = view.findViewById(R.id.llPostcode);
        etPostcode = view.findViewById(R.id.etPostcode);
        ivCurrentLocation = view.findViewById(R.id.ivCurrentLocation);
        ivLocationBack = view.findViewById(R.id.ivBackArrow);
        ivSearchPostcode = view.findViewById(R.id.ivSearch);
        llBanners = view.findViewById(R.id.llBanners);
        indicator = view.findViewById(R.id.recyclerIndicator);

        // The cuisine row works on the shared cuisines list, which starts empty and is filled only
        // by updateViews. Selections come back through onCategorySelect.
        homeCuisineAdapter = new HomeCuisineAdapter(getActivity(), cuisines, 0, this::onCategorySelect);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvCuisine.setLayoutManager(horizontalLayoutManager);
        rvCuisine.setNestedScrollingEnabled(false);
        rvCuisine.setAdapter(homeCuisineAdapter);

        bannerViewPagerAdapter = new BannerViewPagerAdapter(getActivity(), banners, null, this::onBannerSelect);
        vpBanners.setClipToPadding(false);
        // The ViewPager's right padding is a third of the screen width, for example 360 px on a
        // 1080 px wide display. Because clipToPadding is off, pages are still drawn in that padded
        // area, so part of the next banner shows beside the current one.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels / 3;
        vpBanners.setPadding(0, 0, width, 0);
        // The dots indicator observes the adapter's data set, so it redraws its dot count when
        // updateViews replaces the banners and calls notifyDataSetChanged.
        bannerViewPagerAdapter.registerDataSetObserver(bannerIndicator.getDataSetObserver());
        vpBanners.setAdapter(bannerViewPagerAdapter);
        bannerIndicator.setViewPager(vpBanners);

        // Both click callbacks receive the clicked Restaurant as an Object and cast it back.
        restaurantAdapter = new RestaurantAdapter(filteredRestaurants, this::onFavouriteClick, this::onRestaurantClick);
        rvRestaurant.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvRestaurant.setAdapter(restaurantAdapter);

        // Only the views are hidden here. The data path is chosen in onViewCreated.
        if (isFiltered) {
            llLocation.setVisibility(View.GONE);
            llPostcode.setVisibility(View.GONE);
            filterAppbar.setVisibility(View.GONE);
            rlCuisines.setVisibility(View.GONE);
            vpBanners.setVisibility(View.GONE);
            bannerIndicator.setVisibility(View.GONE);
            customToolbar.setVisibility(View.GONE);
        }


        rvBottomSnippet.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper makes each fling stop with one snippet centred, and the scrolling
        // indicator below follows the same RecyclerView.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvBottomSnippet);
        adapter = new SnippetAdapter(snippetArrayList, this::manageLastOrderClick);
        rvBottomSnippet.setAdapter(adapter);
        indicator.attachToRecyclerView(rvBottomSnippet);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // With no logged-in user, the dine-in button is pinned to the parent's right edge with
            // zero margins.
            if (this.loggedInUser == null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llDineIn.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.setMargins(0, 0, 0, 0);

                llDineIn.setLayoutParams(params);
            }

            // Dine-in is shown only when the saved site settings have dine_in equal to "1",
            // ignoring case. A null or empty value hides it, and when no settings are saved at all
            // the layout's own visibility is kept.
            if (myApp.getMyPreferences().getSiteSettings() != null) {
                if (!Validators.isNullOrEmpty(myApp.getMyPreferences().getSiteSettings().dine_in)) {
                    if (myApp.getMyPreferences().getSiteSettings().dine_in.equalsIgnoreCase("1")) {
                        llDineIn.setVisibility(View.VISIBLE);
                    } else {
                        llDineIn.setVisibility(View.GONE);
                    }
                } else {
                    llDineIn.setVisibility(View.GONE);
                }
            }


            setListeners();
            // The normal screen waits for a postcode through displayAddress. A filtered copy
            // reuses the home response already in MyApp.searchResult and makes a request only when
            // none is there.
            if (!isFiltered) {
                displayAddress();
            } else {
                if (MyApp.searchResult == null) {
                    fetchData();
                } else {
                    updateViews();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        // A pull to refresh reloads the home data for the current postcode. fetchHome skips the
        // full-screen loading view while the refresh spinner is showing.
        swipeRefreshLayout.setOnRefreshListener(this::fetchData);
        // The dialog starts on the current sort, and its dismissal goes to sortDialogListener,
        // which stores the new choice and re-sorts.
        ivFilter.setOnClickListener(v -> {
            HomeSortBottomDialogFragment homeSortBottomDialogFragment = HomeSortBottomDialogFragment.getInstance(currentSort);
            homeSortBottomDialogFragment.show(getChildFragmentManager(), "sort");
            homeSortBottomDialogFragment.setDialogDismissListener(sortDialogListener);
        });

        // Enter runs the same search as typing and also resets the cuisine highlight. Back is
        // handled once, on key-up, and consumed. Other keys return false and go on to normal
        // handling.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    getActivity().onBackPressed();
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                filteredRestaurants.clear();
                filteredRestaurants.addAll(searchRestaurant());
                restaurantAdapter.notifyDataSetChanged();
                homeCuisineAdapter.selectedCuisine = -1;
                homeCuisineAdapter.notifyDataSetChanged();

                if (getActivity() != null)
                    CommonFunctions.hideKeyboard(getActivity(), etSearch);


            }
            return false;
        });
        // Runs on every text change, including ones made by code. Each run rebuilds the list as
        // the name search over all restaurants and clears the cuisine highlight, so any cuisine
        // filter or sort in effect is dropped.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filteredRestaurants.clear();
                filteredRestaurants.addAll(searchRestaurant());
                restaurantAdapter.notifyDataSetChanged();
                homeCuisineAdapter.selectedCuisine = -1;
                homeCuisineAdapter.notifyDataSetChanged();
            }
        });


        // Despite its name, checkLocationPermission checks the camera permission. The scan screen
        // opens at once only when the permission is already granted; otherwise a request is made
        // and onRequestPermissionsResult opens it on success.
        this.llDineIn.setOnClickListener(view -> {
            if (checkLocationPermission()) {
                startActivity(new Intent(getActivity(), DineInScanActivity.class));
            }
        });

        // Only the key code is tested, not the action, so each Back or Enter event that arrives
        // here acts. Returning false lets normal handling continue. On Enter any non-empty text is
        // searched, with no three-character minimum as the search icon has.
        etPostcode.setOnKeyListener((view, keyCode, event) -> {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                getActivity().onBackPressed();
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (!Validators.isNullOrEmpty(etPostcode.getText().toString())) {
                    final String code = etPostcode.getText().toString();
                    // searchPostcode is started on a new thread, which is why it moves its dialog
                    // and view work onto the UI thread itself.
                    new Thread(() -> searchPostcode(code)).start();
                } else {
                    if (etPostcode.getText().toString().length() < 3) {
                        ToastUtils.makeToast(getActivity(), "Please valid postcode");
                    }
                    ToastUtils.makeToast(getActivity(), "Please enter postcode");
                }
            }
            return false;
        });

        // Needs fine location. When it is not yet granted, the request is made here, and
        // startLocationService runs later from onRequestPermissionsResult.
        ivCurrentLocation.setOnClickListener(view -> {
            if (checkLocationServicePermission()) {
                startLocationService();
            }
        });

        // Swaps the location bar for the postcode entry panel and hides the list, filter bar and
        // loading view while the user types.
        llLocation.setOnClickListener(view -> {
            llFilter.setVisibility(View.GONE);
            llLocation.setVisibility(View.GONE);
            llLoading.setVisibility(View.GONE);
            llPostcode.setVisibility(View.VISIBLE);
            rlCuisines.setVisibility(View.GONE);
            animationPostcode.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        });

        // Restores the list views. The loading or error view comes back according to
        // homeApiStatus, and status 1 leaves it hidden. displayAddress disables this arrow while
        // no postcode is saved, so the panel cannot be left without one.
        ivLocationBack.setOnClickListener(view -> {
            llFilter.setVisibility(View.VISIBLE);
            llLocation.setVisibility(View.VISIBLE);
            llPostcode.setVisibility(View.GONE);
            animationPostcode.setVisibility(View.GONE);
            rlCuisines.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);

            if (homeApiStatus == 0) {
                llLoading.setVisibility(View.VISIBLE);
            } else if (homeApiStatus == 2) {
                showErrorLayout();
            }


            if (getActivity() != null)
                CommonFunctions.hideKeyboard(getActivity(), etPostcode);
        });


        // Checking "All" clears every cuisine selection and shows the full list. Unchecking it
        // while no cuisine is selected checks it again, so the row is never left with nothing
        // selected.
        rbAll.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                if (homeCuisineAdapter != null) {
                    for (Cuisine cui : cuisines) {
                        cui.isSelected = false;
                    }
                    homeCuisineAdapter.selectedCuisines.clear();
                    homeCuisineAdapter.notifyDataSetChanged();
                }
                filterByCuisine("All");
            } else {
                if (homeCuisineAdapter != null) {
                    if (homeCuisineAdapter.selectedCuisines.size() == 0) {
                        rbAll.setChecked(true);
                    }
                }
            }
        });

        // Returning true stops the RecyclerView's own touch handling, so dragging does not scroll
        // it. The row is moved through horizontalScrollView, which onCategorySelect scrolls.
        rvCuisine.setOnTouchListener((view, motionEvent) -> true);

        // Empty text and text shorter than three characters each get a toast. Only longer text
        // starts a postcode lookup on a worker thread.
        ivSearchPostcode.setOnClickListener(view -> {
            if (Validators.isNullOrEmpty(etPostcode.getText().toString())) {
                ToastUtils.makeToast(getActivity(), "Please enter postcode");
            } else if (!Validators.isNullOrEmpty(etPostcode.getText().toString())) {
                if (etPostcode.getText().toString().length() < 3) {
                    ToastUtils.makeToast(getActivity(), "Please valid postcode");
                } else {
                    final String code = etPostcode.getText().toString();
                    new Thread(() -> searchPostcode(code)).start();
                }
            }
        });
    }

    /**
     * Shows the same no-restaurants view as fetchHome's error path, without stopping the refresh
     * spinner or checking connectivity.
     */
    private void showErrorLayout() {
        llLoading.setVisibility(View.VISIBLE);
        loadingAnimation.setAnimation(R.raw.no_records);
        loadingAnimation.playAnimation();
        tvMessage.setText("There doesn't seem to be any restaurants available in your area.");
        llData.setVisibility(View.GONE);
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it requests the
     * permission, first showing an explanation dialog when the system says a rationale should be
     * shown, and returns false. The result then arrives in onRequestPermissionsResult with
     * REQUEST_LOCATION.
     */
    private boolean checkLocationServicePermission() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                new AlertDialog.Builder(getActivity())
                        .setTitle("Location permission required")
                        .setMessage("To access your current postcode we require your location permission, Please allow to continue.")
                        .setPositiveButton("ALLOW", (dialog, which) -> {

                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    REQUEST_LOCATION);
                        })
                        .setNegativeButton("DENY", (dialog, which) -> dialog.dismiss())
                        .create().show();
            } else {

                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_LOCATION);
            }
            return false;
        }
        return true;

    }

    /**
     * The progress dialog stays up until the callback posts its dismissal. Geocoding runs in the
     * callback before switching to the UI thread.
     */
    private void startLocationService() {
        MyLocation myLocation = new MyLocation();
        progressDialog.show();
        myLocation.getLocation(getActivity(), new MyLocation.LocationResult() {
            @Override
            public void gotLocation(final Location location) {
                // Turns the coordinates into an address through the platform geocoder helper. A
                // null address only dismisses the dialog, and no search follows.
                final android.location.Address address = CommonFunctions.getAddressByLocation(getActivity(),
                        location.getLatitude(), location.getLongitude());
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        progressDialog.dismiss();
                        if (address != null) {
                            String code = address.getPostalCode();
                            // A postal code shorter than three characters is dropped silently,
                            // matching the minimum length the search icon enforces. An accepted
                            // code is also placed in the text field before it is searched.
                            if (!Validators.isNullOrEmpty(code) && code.length() >= 3) {
                                etPostcode.setText(code);
                                new Thread(() -> searchPostcode(code)).start();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on a worker thread, so the progress dialog is shown through runOnUiThread. On success
     * the postcode is saved and displayAddress loads data for it. A 400 response is read as
     * ApiError and its message shown, and when the device is offline MyApp's no-internet handling
     * runs.
     */
    private void searchPostcode(String code) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> progressDialog.show());
        }

        // The code is appended to the endpoint exactly as typed or geocoded, with no trimming or
        // encoding here.
        AndroidNetworking.get(ApiEndPoints.RMS_POSTCODE + code)
                .build()
                .getAsObject(Postcode.class, new ParsedRequestListener<Postcode>() {
                    @Override
                    public void onResponse(Postcode response) {
                        if (getActivity() != null)
                            CommonFunctions.hideKeyboard(getActivity(), etPostcode);

                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                progressDialog.dismiss();
                                // The saved postcode replaces the in-memory one before
                                // displayAddress reads it, and the field is cleared so the entry
                                // panel opens empty next time.
                                currentPostcode = response;
                                etPostcode.setText("");
                                myApp.getMyPreferences().saveCurrentPostcode(currentPostcode);
                                CommonFunctions.hideKeyboard(getActivity(), etPostcode);

                                displayAddress();
                            });
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        }
                        if (anError.getErrorCode() == 400) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            ToastUtils.makeSnackToast(getActivity(), error.getMessage());
                        }

                        if (!CommonFunctions.isConnected(getActivity())) {
                            myApp.noInternet(getActivity());
                        }
                    }
                });
    }


    /**
     * Handles the three kinds of snippet event. An OrderHistory opens TransportActivity with a
     * destination that depends on status, a RestaurantMiniSnippet asks to clear the cart, and the
     * string "removed" rebuilds the strip. Other objects are ignored.
     */
    private void manageLastOrderClick(Object object) {
        if (object instanceof OrderHistory) {
            OrderHistory lastOrder = (OrderHistory) object;
            Intent intent = new Intent(getActivity(), TransportActivity.class);
            intent.putExtra("hideToolbar", true);
            intent.putExtra("order_id", String.valueOf(lastOrder.id));
            // A delivered order opens the order view with rating enabled, and any other status,
            // compared ignoring case, opens tracking. The result code CODE_REFRESH makes
            // onActivityResult reload the home data when the activity returns RESULT_OK.
            if (lastOrder.status.equalsIgnoreCase("delivered")) {
                intent.putExtra("shouldRate", true);
                intent.putExtra("destination", "orderView");
            } else {
                intent.putExtra("destination", "trackOrder");
            }
            startActivityForResult(intent, CODE_REFRESH);
        } else if (object instanceof RestaurantMiniSnippet) {
            clearCartConfirmation(((RestaurantMiniSnippet) object));
        } else if (object instanceof String) {
            if (((String) object).equalsIgnoreCase("removed")) {
                // updateMiniView starts its own worker thread, so this outer thread only calls it.
                new Thread(this::updateMiniView).start();
            }
        }
    }

    /**
     * Asks for confirmation in a custom dialog with a transparent window background. Only the
     * confirm button clears anything.
     */
    private void clearCartConfirmation(RestaurantMiniSnippet restaurant) {
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_remove_card, null);
        TextView tvDialogMessage = view.findViewById(R.id.tvMessage);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);

        tvDialogMessage.setText("Are you sure you want to clear basket?");
        tvConfirm.setOnClickListener(v -> {
            // The saved order restaurant and the local cart table are cleared on a worker thread,
            // the server cart is cleared too when a user is logged in, and the strip is then
            // rebuilt.
            new Thread(() -> {
                MyApp.getInstance().getMyPreferences().deleteOrderRestaurant();
                MyApp.getInstance().getAppDatabase().cartDao().nukeTable();
                if (MyApp.getInstance().getMyPreferences().getLoggedInUser() != null) {
                    CommonFunctions.deleteAllCart();
                }
                updateMiniView();
            }).start();
            // The cart badge on MainActivity is reset right away on the UI thread, before the
            // worker thread finishes clearing the cart.
            MainActivity.tvCartItemsCountBadge.setText("0");
            MainActivity.tvCartItemsCountBadge.setVisibility(View.GONE);
            alertDialog.dismiss();
        });

        tvCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        alertDialog.setView(view);
        // Not cancelable, so back or an outside tap cannot close it; one of the two buttons must
        // be pressed.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }


    /**
     * With no postcode, the screen is held on the postcode panel and its back arrow disabled.
     * Otherwise the location bar shows the postcode's parts and fetchData loads restaurants for
     * it.
     */
    private void displayAddress() {
        if (this.currentPostcode == null) {
            llFilter.setVisibility(View.GONE);
            llLocation.setVisibility(View.GONE);
            llPostcode.setVisibility(View.VISIBLE);
            etPostcode.requestFocus();
            ivLocationBack.setEnabled(false);
        } else {
            ivLocationBack.setEnabled(true);
            llLocation.setVisibility(View.VISIBLE);
            llPostcode.setVisibility(View.GONE);
            llFilter.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            animationPostcode.setVisibility(View.GONE);
            rlCuisines.setVisibility(View.VISIBLE);

            // Street and town are each added with a trailing comma only when present, and the post
            // code always closes the text. For example street "Main St", town "Oldtown" and code
            // "AB1 2CD" give "Main St,Oldtown,AB1 2CD", and with no street "Oldtown,AB1 2CD".
            StringBuilder stringBuilder = new StringBuilder();
            if (!Validators.isNullOrEmpty(currentPostcode.street)) {
                stringBuilder.append(currentPostcode.street);
                stringBuilder.append(",");
            }
            if (!Validators.isNullOrEmpty(currentPostcode.post_town)) {
                stringBuilder.append(currentPostcode.post_town);
                stringBuilder.append(",");
            }
            tvLocation.setText(stringBuilder.toString() + currentPostcode.post_code);
            tvLocation.setSelected(true);
            fetchData();
        }
    }


    /**
     * Checks and requests the camera permission under request code 99, with the same
     * rationale-dialog pattern as checkLocationServicePermission. It returns true only when the
     * permission is already granted.
     */
    public boolean checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CAMERA)) {

                new AlertDialog.Builder(getActivity())
                        .setTitle("Location permission required")
                        .setMessage("To scan qr code we require your camera permission, Please allow to continue.")
                        .setPositiveButton("ALLOW", (dialog, which) -> {

                            requestPermissions(new String[]{Manifest.permission.CAMERA},
                                    99);
                        })
                        .setNegativeButton("DENY", (dialog, which) -> dialog.dismiss())
                        .create().show();
            } else {

                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        99);
            }
            return false;
        }
        return true;

    }


    /**
     * Sends the restaurant's is_favourite value as it is when the callback runs, "1" or "0", and
     * picks the added or removed message from the same value. Failures are only logged, and
     * nothing is rolled back.
     */
    private void onFavouriteClick(int position, Object object) {
        Restaurant restaurant = (Restaurant) object;
        ApiUtils.getFavouriteAction(String.valueOf(loggedInUser.id), String.valueOf(restaurant.id),
                restaurant.is_favourite == 1 ? "1" : "0").getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                if (restaurant.is_favourite == 1) {
                    ToastUtils.makeSnackToast(getActivity(), restaurant.restaurant_name + " has been added to favourites");
                } else {
                    ToastUtils.makeSnackToast(getActivity(), restaurant.restaurant_name + " has been removed from favourites");
                }
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                LogUtils.e("ERROR WHILE FAVORITE :: ", anError.getErrorBody());
            }
        });
    }

    /**
     * Rebuilds the bottom snippet strip. A mini-cart entry is added first when the cart holds
     * items and an order restaurant is saved, and for a logged-in user the last order follows it.
     * The list is cleared on the UI thread. The database reads run on a worker thread,
     * because they must stay off the main thread.
     */
    private void updateMiniView() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                snippetArrayList.clear();
                adapter.notifyDataSetChanged();
            });
        }
        new Thread(() -> {
            // The cart table's restaurant id decides the first branch. A non-zero id with no saved
            // order restaurant adds no cart snippet but still goes on to the last order for a
            // logged-in user.
            if ((res_id = myApp.getAppDatabase().cartDao().getRestaurantId()) != 0) {
                Restaurant orderRestaurant = myApp.getMyPreferences().getOrderRestaurant();

                if (orderRestaurant != null) {
                    CartSummary cartSummary = myApp.getAppDatabase().cartDao().getCartSummary();
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            RestaurantMiniSnippet miniSnippet = new RestaurantMiniSnippet();
                            miniSnippet.res_id = res_id;
                            miniSnippet.restaurantName = orderRestaurant.restaurant_name;
                            miniSnippet.items = String.valueOf(cartSummary.items);
                            // The mini snippet's image is set only when the saved restaurant has a
                            // non-empty logo_name, and the URL used is image_url.
                            if (!Validators.isNullOrEmpty(orderRestaurant.logo_name)) {
                                miniSnippet.imageUrl = orderRestaurant.image_url;
                            }
                            snippetArrayList.add(miniSnippet);
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    adapter.notifyDataSetChanged();
                                    llMiniSnippet.setVisibility(View.VISIBLE);
                                });
                            }
                            // The last-order request starts only after the cart snippet has been
                            // added, so the order entries land behind it in snippetArrayList.
                            if (loggedInUser != null) {
                                fetchLastOrderDetails();
                            }
                        });
                    }

                } else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> adapter.notifyDataSetChanged());
                    }
                    if (loggedInUser != null) {
                        fetchLastOrderDetails();
                    } else {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> llMiniSnippet.setVisibility(View.GONE));
                        }
                    }
                }
            } else {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> adapter.notifyDataSetChanged());
                }
                if (loggedInUser != null) {
                    fetchLastOrderDetails();
                } else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> llMiniSnippet.setVisibility(View.GONE));
                    }
                }
            }
        }).start();
    }


    /**
     * Opens the restaurant's details with its id and name. A RESULT_OK on return reloads the home
     * data.
     */
    private void onRestaurantClick(int position, Object object) {
        Restaurant restaurant = (Restaurant) object;
        Intent intent = new Intent(getActivity(), RestaurantDetailsActivity.class);
        intent.putExtra("resId", restaurant.id);
        intent.putExtra("res_name", restaurant.restaurant_name);
        startActivityForResult(intent, CODE_REFRESH);
    }

    /**
     * YES clears the saved order restaurant and the cart table on a worker thread and then opens
     * the chosen restaurant's details from that thread. NO only cancels the dialog.
     */
    private void showOtherRestaurantCartWarning(final Restaurant restaurant) {
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.MyDialog);
        alertDialog.setTitle("Note");
        alertDialog.setMessage("You have added some items in cart from other restaurant, " +
                "Do you want to go back and choose different Restaurant?");
        alertDialog.setPositiveButton("YES", (dialog, which) ->
                new Thread(() -> {
                    myApp.getMyPreferences().deleteOrderRestaurant();
                    myApp.getAppDatabase().cartDao().nukeTable();
                    Intent intent = new Intent(getActivity(), RestaurantDetailsActivity.class);
                    intent.putExtra("resId", restaurant.id);
                    intent.putExtra("res_name", restaurant.restaurant_name);
                    startActivityForResult(intent, CODE_REFRESH);
                }).start());
        alertDialog.setNegativeButton("NO", (d, w) -> d.cancel());
        alertDialog.show();
    }

    /**
     * The dialog hands back the chosen sort as an Integer. It is stored before sorting so the next
     * dialog opens on it.
     */
    private DialogDismissListener sortDialogListener = (Object filterType) -> {
        currentSort = (Integer) filterType;
        sortRestaurants((Integer) filterType);
    };

    /**
     * An Address is saved to preferences and triggers displayAddress, which still shows and
     * fetches by currentPostcode. A Postcode replaces currentPostcode in memory only, without
     * saving it. Other objects are ignored.
     */
    private DialogDismissListener locationDialogDismissListener = new DialogDismissListener() {
        @Override
        public void onDialogDismiss(Object object) {
            if (object instanceof Address) {
                defaultAddress = (Address) object;
                myApp.getMyPreferences().saveCurrentAddress(defaultAddress);
                displayAddress();
            } else if (object instanceof Postcode) {
                currentPostcode = (Postcode) object;
                displayAddress();
            }
        }
    };

    /**
     * A banner tied to a restaurant opens that restaurant, and that takes priority over a link.
     * Otherwise a non-empty banner_link opens in a viewer through ACTION_VIEW. restaurant_id must
     * be a decimal integer, because Integer.parseInt throws on anything else.
     */
    private void onBannerSelect(int position, Object object) {
        Banner banner = (Banner) object;
        if (!Validators.isNullOrEmpty(banner.restaurant_id)) {
            Intent intent = new Intent(getActivity(), RestaurantDetailsActivity.class);
            intent.putExtra("resId", Integer.parseInt(banner.restaurant_id));
            startActivityForResult(intent, CODE_REFRESH);
        } else if (!Validators.isNullOrEmpty(banner.banner_link)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.banner_link)));
        }
    }

    /**
     * The adapter passes its full list of selected cuisines. An empty list means no cuisine is
     * selected, so "All" is checked and the full list shown; otherwise "All" is unchecked and the
     * list filtered by the selection.
     */
    private void onCategorySelect(int position, Object object) {
        ArrayList<Cuisine> categories = (ArrayList<Cuisine>) object;
        if (categories.size() == 0) {
            rbAll.setChecked(true);
            filterByCuisine("All");
        } else {
            rbAll.setChecked(false);
            filterByCuisine(categories);
        }


        // Scrolls the outer row so the tapped chip sits near the left edge. Its x inside the
        // RecyclerView is offset by the right edge of the "All" box, for example a chip at x 400
        // with "All" ending at 150 scrolls to 550. When that child is not laid out, the row
        // scrolls back to the start.
        if (rvCuisine.getChildAt(position) != null) {
            float textWidth = rvCuisine.getChildAt(position).getX();
            horizontalScrollView.smoothScrollTo((int) textWidth + rbAll.getRight(), 0);
        } else {
            horizontalScrollView.smoothScrollTo(0, 0);
        }

    }


    /**
     * Every reload goes through here, so fetchHome always starts on a new worker thread.
     */
    private void fetchData() {
        new Thread(this::fetchHome).start();
    }

    /**
     * Sets status 0, shows the loading animation unless a pull-to-refresh is already showing its
     * spinner, then requests the home data. currentPostcode must be non-null, because its
     * post_code is read directly.
     */
    private void fetchHome() {
        homeApiStatus = 0;
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {

                if (!swipeRefreshLayout.isRefreshing()) {

                    llLoading.setVisibility(View.VISIBLE);
                    llData.setVisibility(View.GONE);
                    loadingAnimation.setAnimation(R.raw.loading_menu);
                    loadingAnimation.playAnimation();

                    tvMessage.setText("Searching for nearby restaurants");
                }
            });

        // The user id is an empty string when preferences hold no logged-in user; otherwise it is
        // the id of the loggedInUser field.
        ApiUtils.getHome(currentPostcode.post_code,
                MyApp.getInstance().getMyPreferences().getLoggedInUser() == null ? "" : String.valueOf(loggedInUser.id)).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                // Site settings are requested without waiting for them, and updateViews runs at
                // once, so banner visibility uses the settings saved by an earlier load.
                MyApp.searchResult = new Gson().fromJson(response.toString(), SearchResult.class);
                fetchSiteSettings();
                updateViews();
            }

            @Override
            public void onError(ANError anError) {
                LogUtils.e("AN ERROR IN FETCH HOME");
                // Status 2 lets the postcode panel's back arrow restore this error view. When the
                // device is offline, NoInternetActivity opens, and onActivityResult reloads when
                // it returns.
                homeApiStatus = 2;
                anError.printStackTrace();
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        swipeRefreshLayout.setRefreshing(false);
                        llLoading.setVisibility(View.VISIBLE);
                        loadingAnimation.setAnimation(R.raw.no_records);
                        loadingAnimation.playAnimation();
                        tvMessage.setText("There doesn't seem to be any restaurants available in your area.");
                        llData.setVisibility(View.GONE);


                        if (!CommonFunctions.isConnected(getActivity())) {
                            startActivityForResult(new Intent(getActivity(), NoInternetActivity.class),
                                    CODE_NO_INTERNET);
                        }
                    });
            }
        });

    }

    /**
     * On success the settings are stored both in MyApp.searchResult and in preferences, and the
     * reward and referral requests follow. On failure none of the three is updated.
     */
    private void fetchSiteSettings() {
        AndroidNetworking.get(ApiEndPoints.NEW_SITE_SETTINGS)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MyApp.searchResult.siteSettings = new Gson().fromJson(response.toString(), SiteSettings.class);
                        myApp.getMyPreferences().saveSiteSettings(MyApp.searchResult.siteSettings);

                        fetchRewards();
                        fetchReferrals();
                    }

                    @Override
                    public void onError(ANError anError) {
                    }
                });
    }

    /**
     * Replaces the saved reward points with the parsed response. Errors are ignored.
     */
    private void fetchRewards() {
        AndroidNetworking.get(ApiEndPoints.NEW_REWARDS)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        RewardPoint point = new Gson().fromJson(response.toString(), RewardPoint.class);
                        myApp.getMyPreferences().saveRewardPoint(point);
                    }

                    @Override
                    public void onError(ANError anError) {

                    }
                });
    }

    /**
     * Replaces the saved referral data with the parsed response. Errors are ignored.
     */
    private void fetchReferrals() {
        AndroidNetworking.get(ApiEndPoints.NEW_Referrals)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Referral referral = new Gson().fromJson(response.toString(), Referral.class);
                        myApp.getMyPreferences().saveReferral(referral);
                    }

                    @Override
                    public void onError(ANError anError) {

                    }
                });
    }

    /**
     * Copies MyApp.searchResult into the screen's lists. The user's first_user flag and the banner
     * path are stored first, then cuisines, banners and restaurants, favourite flags and the
     * visible list are set, and the loading view is hidden. Status becomes 1.
     */
    private void updateViews() {
        if (loggedInUser != null) {
            loggedInUser.first_user = MyApp.searchResult.firstUser;
            myApp.getMyPreferences().saveLoggedInUser(loggedInUser);
        }
        MyApp.banne_path = MyApp.searchResult.banner_path;
        boolean cuisinesNull = false;
        // Cuisines are taken only while the list is empty, so the first response fills the row and
        // later loads keep it, along with any selections.
        if (cuisines.size() == 0) {
            cuisines.addAll(MyApp.searchResult.cuisines);
            cuisinesNull = true;
        }
        banners.clear();
        banners.addAll(MyApp.searchResult.banner_lists);
        bannerViewPagerAdapter.notifyDataSetChanged();

        restaurants.clear();
        restaurants.addAll(MyApp.searchResult.restaurants);

        // Must follow restaurants.addAll, because it sets the favourite flags on the restaurants
        // just copied.
        setUpFavouriteVariable(MyApp.searchResult);

        filteredRestaurants.clear();
        filteredRestaurants.addAll(restaurants);
        // A filtered copy shows only its cuisine. filterByCuisine notifies the adapter itself, so
        // only the other branch needs the call.
        if (isFiltered) {
            filterByCuisine(String.valueOf(cuisine_id));
        } else {
            restaurantAdapter.notifyDataSetChanged();
        }

        if (cuisinesNull) {
            homeCuisineAdapter.notifyDataSetChanged();
        }

        // Banners show only when the saved settings have banner_status equal to "1", ignoring
        // case; no saved settings hides them.
        if (myApp.getMyPreferences().getSiteSettings() != null &&
                myApp.getMyPreferences().getSiteSettings().banner_status.equalsIgnoreCase("1")) {
            llBanners.setVisibility(View.VISIBLE);
        } else {
            llBanners.setVisibility(View.GONE);
        }
        homeApiStatus = 1;
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                swipeRefreshLayout.setRefreshing(false);
                llLoading.setVisibility(View.GONE);
                llData.setVisibility(View.VISIBLE);
            });
    }


    /**
     * Asks for one order on page one, which is the user's most recent. A 401 response logs the
     * user out.
     */
    private void fetchLastOrderDetails() {
        AndroidNetworking.get(ApiEndPoints.NEW_ORDERS)
                .addQueryParameter("per_page", "1")
                .addQueryParameter("page", "1")
                .addQueryParameter("customer_id", String.valueOf(loggedInUser.id))
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The restaurant image of the first order is read before the length
                            // check. An empty data array makes this read throw JSONException,
                            // which the catch prints, so nothing is added.
                            String image_url = response.getJSONArray("data").getJSONObject(0).getJSONObject("restaurant").getString("image_url");
                            ArrayList<OrderHistory> historyArrayList = null;
                            if (response.getJSONArray("data").length() > 0) {
                                Type listType = new TypeToken<List<OrderHistory>>() {
                                }.getType();
                                historyArrayList = new ArrayList<>(new Gson().<ArrayList<OrderHistory>>fromJson(response.getJSONArray("data").toString(), listType));
                            }
                            // Orders with no restaurant or with status "failed", ignoring case,
                            // are left off the strip. Each kept order is given the image read
                            // above.
                            for (OrderHistory history : historyArrayList) {
                                if (history != null) {
                                    if (history.restaurant != null) {
                                        if (!history.status.equalsIgnoreCase("failed")) {
                                            history.logoUrl = image_url;
                                            snippetArrayList.add(history);
                                        }
                                    }
                                }
                            }

                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    adapter.notifyDataSetChanged();
                                    // The page indicator shows only when there are at least two
                                    // snippets to swipe between, and the whole strip hides when
                                    // there are none.
                                    if (snippetArrayList.size() <= 1) {
                                        indicator.setVisibility(View.GONE);
                                    } else {
                                        indicator.setVisibility(View.VISIBLE);
                                    }

                                    if (snippetArrayList.size() > 0) {
                                        llMiniSnippet.setVisibility(View.VISIBLE);
                                    } else {
                                        llMiniSnippet.setVisibility(View.GONE);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        if (anError.getErrorCode() == 401) {
                            myApp.logout(getActivity());
                        }

                        LogUtils.e("ERROR IN ORDER VIEW");
                    }
                });
    }

    /**
     * FavouriteList is a comma-separated list of restaurant ids. For example "3, 7,12" splits into
     * "3", "7" and "12", so a restaurant with id 7 gets is_favourite 1 and id 5 gets 0. When the
     * list is null or empty, MyApp.favouriteList and the flags are left as they were.
     */
    private void setUpFavouriteVariable(SearchResult searchResult) {
        if (!Validators.isNullOrEmpty(searchResult.FavouriteList)) {
            String userList = searchResult.FavouriteList;
            String[] userNameAsArray = userList.split("\\s*,\\s*");
            MyApp.favouriteList.clear();
            Collections.addAll(MyApp.favouriteList, userNameAsArray);
            for (Restaurant re : restaurants) {
                re.is_favourite = MyApp.favouriteList.indexOf(String.valueOf(re.id)) != -1 ? 1 : 0;
            }
        }
    }

    /**
     * Filters by cuisine text. "All" restores the full list. Any other value keeps a restaurant
     * when one id in its bracketed restaurant_cuisine list equals that text, so "1" does not
     * match "[12]". A null restaurant_cuisine throws here, unlike the list overload, which skips
     * such entries.
     */
    private void filterByCuisine(String cuisine) {
        filteredRestaurants.clear();
        if (cuisine.equals("All")) {
            filteredRestaurants.addAll(restaurants);
        } else {
            for (Restaurant restaurant : restaurants) {
                // Brackets are stripped and the rest split on commas, so "[3, 12]" gives "3" and "
                // 12", and trimming lets "12" match.
                for (String id : restaurant.restaurant_cuisine.replaceAll("\\[", "").replaceAll("]", "").split(",")) {
                    if (id.trim().equals(cuisine)) {
                        filteredRestaurants.add(restaurant);
                        break;
                    }
                }
            }
        }

        restaurantAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps restaurants that share at least one id with any selected cuisine; an empty selection
     * shows all. Restaurants with a null or empty restaurant_cuisine are skipped.
     */
    private void filterByCuisine(ArrayList<Cuisine> cuisines) {
        filteredRestaurants.clear();
        if (cuisines.size() == 0) {
            filteredRestaurants.addAll(restaurants);
        } else {
            for (Restaurant restaurant : restaurants) {
                if (!Validators.isNullOrEmpty(restaurant.restaurant_cuisine)) {
                    String array = restaurant.restaurant_cuisine.replaceAll("\\[", "").replaceAll("]", "");
                    String[] cuisine = array.split(",");
                    int[] cuisineIds = new int[cuisine.length];
                    for (int i = 0; i < cuisine.length; i++) {
                        // Pieces are parsed without trimming, so each must be a plain integer. For
                        // example "[3,12]" gives 3 and 12, while a space after a comma makes
                        // Integer.valueOf throw NumberFormatException.
                        cuisineIds[i] = Integer.valueOf(cuisine[i]);
                    }

                    boolean isMatched = false;
                    // Compares the text forms of both ids. The loops run to the end even after a
                    // match, and one shared id is enough.
                    for (int id : cuisineIds) {
                        for (Cuisine cus : cuisines) {
                            if (String.valueOf(id).equalsIgnoreCase(String.valueOf(cus.id))) {
                                isMatched = true;
                            }
                        }
                    }

                    if (isMatched) {
                        filteredRestaurants.add(restaurant);
                    }
                }
            }
        }

        restaurantAdapter.notifyDataSetChanged();
    }

    /**
     * Each branch sorts the full restaurants list and shows all of it, so any search text or
     * cuisine filter is dropped. FILTER_CLEAR shows distance from nearest to farthest. FILTER_NONE
     * and unknown values leave the list unchanged but still notify the adapter.
     */
    private void sortRestaurants(int filter) {
        if (filter == FILTER_POPULAR) {
            filteredRestaurants.clear();
            filteredRestaurants.addAll(getPopularSort(restaurants));
        }
        if (filter == FILTER_DISTANCE_HIGH_LOW) {
            filteredRestaurants.clear();
            filteredRestaurants.addAll(getDistanceSort(restaurants, 1));
        }
        if (filter == FILTER_DISTANCE_LOW_HIGH) {
            filteredRestaurants.clear();
            filteredRestaurants.addAll(getDistanceSort(restaurants, 0));
        }
        if (filter == FILTER_RATING_HIGH_LOW) {
            filteredRestaurants.clear();
            filteredRestaurants.addAll(getRatingSort(restaurants, 1));
        }
        if (filter == FILTER_RATING_LOW_HIGH) {
            filteredRestaurants.clear();
            filteredRestaurants.addAll(getRatingSort(restaurants, 0));
        }
        if (filter == FILTER_MIN_ORDER_HIGH_LOW) {
            filteredRestaurants.clear();
            filteredRestaurants.addAll(getMinOrderSort(restaurants, 1));
        }
        if (filter == FILTER_MIN_ORDER_LOW_HIGH) {
            filteredRestaurants.clear();
            filteredRestaurants.addAll(getMinOrderSort(restaurants, 0));
        }
        if (filter == FILTER_CLEAR) {
            filteredRestaurants.clear();
            filteredRestaurants.addAll(getDistanceSort(restaurants, 0));
        }

        restaurantAdapter.notifyDataSetChanged();
    }

    /**
     * Type 0 sorts by ascending distance and any other type by descending distance. Sorting is
     * done in place on the list passed in, which is the same list that is returned.
     */
    private ArrayList<Restaurant> getDistanceSort(ArrayList<Restaurant> list, int type) {
        if (type == 0) {
            Collections.sort(list, (o1, o2) -> Float.compare(o1.distance, o2.distance));
        } else {
            Collections.sort(list, (o1, o2) -> Float.compare(o2.distance, o1.distance));
        }

        return list;
    }

    /**
     * Type 0 puts the lowest average rating first, and any other type the highest. The list passed
     * in is reordered and returned.
     */
    private ArrayList<Restaurant> getRatingSort(ArrayList<Restaurant> list, int type) {
        if (type == 0) {
            Collections.sort(list, (o1, o2) -> Float.compare(o1.average_rating, o2.average_rating));
        } else {
            Collections.sort(list, (o1, o2) -> Float.compare(o2.average_rating, o1.average_rating));
        }

        return list;
    }

    /**
     * Type 0 puts the smallest minimum order first, and any other type the largest. The list
     * passed in is reordered and returned.
     */
    private ArrayList<Restaurant> getMinOrderSort(ArrayList<Restaurant> list, int type) {
        if (type == 0) {
            Collections.sort(list, (o1, o2) -> Float.compare(o1.minimum_order, o2.minimum_order));
        } else {
            Collections.sort(list, (o1, o2) -> Float.compare(o2.minimum_order, o1.minimum_order));
        }

        return list;
    }

    /**
     * Most orders first, by no_order_count. The list passed in is reordered and returned.
     */
    private ArrayList<Restaurant> getPopularSort(ArrayList<Restaurant> list) {
        Collections.sort(list, (o1, o2) -> Integer.compare(o2.no_order_count, o1.no_order_count));
        return list;
    }

    /**
     * Empty text returns the full restaurants list itself. Callers copy it into
     * filteredRestaurants after clearing that list, so the two lists stay separate. Otherwise the
     * match is a case-insensitive substring of the name, so "piz" matches "Pizza Place", and
     * restaurants with a null name are skipped.
     */
    private ArrayList<Restaurant> searchRestaurant() {
        String searchText = etSearch.getText().toString();
        if (searchText.isEmpty()) {
            return restaurants;
        } else {
            ArrayList<Restaurant> restaurantsArrayList = new ArrayList<>();
            for (Restaurant restaurant : restaurants) {
                if (restaurant.restaurant_name != null &&
                        restaurant.restaurant_name.toLowerCase().contains(etSearch.getText().toString().toLowerCase())) {
                    restaurantsArrayList.add(restaurant);
                }
            }
            return restaurantsArrayList;
        }
    }


    /**
     * Screens opened with CODE_REFRESH trigger a reload only when they return RESULT_OK. A return
     * from the no-internet screen always reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_REFRESH) {
            if (resultCode == RESULT_OK) {
                fetchData();
            }
        } else if (requestCode == CODE_NO_INTERNET) {
            fetchData();
        }
    }


    /**
     * Code 99 is the camera request from checkLocationPermission, and REQUEST_LOCATION is the
     * fine-location request. When the permission is granted, the permission is checked again
     * before the scan screen or the location lookup starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PERMISSION_GRANTED) {
                    startActivity(new Intent(getActivity(), DineInScanActivity.class));
                } else {
                    ToastUtils.makeToast(getActivity(), "Permission denied.");
                }
            } else {
                // After a denial, a false rationale result means the system will not show the
                // prompt again, so the dialog offers this app's settings screen instead. When a
                // rationale is still allowed, only a toast is shown.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.CAMERA)) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Camera permission required")
                            .setMessage("To scan we require camera permission, Please allow to continue.")
                            .setPositiveButton("ALLOW", (dialog, which) -> {
                                Intent intent = new Intent();
                                intent.setAction(ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            })
                            .setNegativeButton("DENY", (dialog, which) -> dialog.dismiss())
                            .create().show();

                } else {
                    ToastUtils.makeToast(getActivity(), "Permission denied.");
                }
            }
        }
        if (requestCode == REQUEST_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
                    startLocationService();
                } else {
                    ToastUtils.makeToast(getActivity(), "Permission denied.");
                }
            } else {
                // Same handling as the camera branch: the app's settings screen is offered when
                // the prompt will not be shown again, and otherwise a toast appears.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Location permission required")
                            .setMessage("To access your current postcode we require your location permission, Please allow to continue.")
                            .setPositiveButton("ALLOW", (dialog, which) -> {
                                Intent intent = new Intent();
                                intent.setAction(ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            })
                            .setNegativeButton("DENY", (dialog, which) -> dialog.dismiss())
                            .create().show();

                } else {
                    ToastUtils.makeToast(getActivity(), "Permission denied.");
                }
            }
        }

    }


    /**
     * The bottom strip is rebuilt on each resume, so cart or order changes made in other screens
     * show on return. The dine-in animation restarts here as well.
     */
    @Override
    public void onResume() {
        updateMiniView();
        dineinAnimationView.playAnimation();
        super.onResume();
    }
}
