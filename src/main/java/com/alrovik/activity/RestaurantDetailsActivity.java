/*
 * Shows one restaurant in four swipeable tabs (menu, information, reviews, offers) and keeps the
 * restaurant and the dine-in details in static fields that other code can read. onCreate reads the
 * restaurant and the mode from the intent extras, clears a dine-in cart that belongs to another
 * restaurant, binds views and listeners, then either builds the tabs straight away or downloads
 * the restaurant first. The download asks for restaurant details, then the menu, then starts three
 * separate requests for offers, time slots and reviews, which fill lists on the shared restaurant
 * object after the tabs are already built. A local broadcast receiver shows short toast banners
 * while the screen is between onResume and onStop.
 */
package com.alrovik.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.adapters.ViewpagerAdapter;
import com.alrovik.base.BaseActivity;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.fragment.RestaurantInfoFragment;
import com.alrovik.fragment.RestaurantMenuFragment;
import com.alrovik.fragment.RestaurantOffersFragment;
import com.alrovik.fragment.RestaurantReviewsFragment;
import com.alrovik.models.DayOffer;
import com.alrovik.models.DayPriceOffer;
import com.alrovik.models.DayProductOffer;
import com.alrovik.models.MenuItemNew;
import com.alrovik.models.MultiplePriceOffer;
import com.alrovik.models.Offer;
import com.alrovik.models.Postcode;
import com.alrovik.models.PriceOffer;
import com.alrovik.models.ProductOffer;
import com.alrovik.models.Restaurant;
import com.alrovik.models.Review;
import com.alrovik.models.TimeSlots;
import com.alrovik.models.User;
import com.alrovik.models.Voucher;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.Constants;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RestaurantDetailsActivity extends BaseActivity {
    private static Toolbar toolbar;
    private AppBarLayout appBarLayout;
    /**
     * Static view references are assigned in initViews so the static hideDefaultUI and
     * showDefaultUI can switch the toolbar without an instance. They point at the views of the
     * instance that ran initViews most recently.
     */
    public static AppBarLayout id_appbar;
    public static TabLayout tabLayout;
    private ViewPager vpRestaurant;
    private ViewpagerAdapter viewpagerAdapter;
    private ImageView ivBack;
    public static TextView tvScreenTitle;
    private LinearLayout llBackArrow, llLoading;
    private TextView tvToastMessage, tvMessage;
    private CardView llToastMessage;
    public static ImageView ivTiffin;
    public static TextView tvUserNameDetails;
    public static ImageView ivShare;
    public static ImageView ivSearch;
    /**
     * The restaurant on display. The download callbacks write their lists into this object, and
     * after a download it is also copied to MyApp.openedRestaurant.
     */
    public static Restaurant openedRestaurant;

    /**
     * setTabIcons reads tabIcons and tabTitles by tab position. Their order must match the order
     * in which initTabs adds fragments, and each array needs at least as many entries as there are
     * tabs.
     */
    public int[] tabIcons = {
            R.drawable.tab_icon_menu,
            R.drawable.tab_icon_info,
            R.drawable.tab_icon_reviews,
            R.drawable.tab_icon_offers
    };
    public String[] tabTitles = {
            "Menu", "Information", "Reviews", "Offers"
    };

    private String shareMessage;
    private BroadcastReceiver toastReceiver;
    private int res_id;
    private String restaurantName;
    private LottieAnimationView loadingAnimation;
    /**
     * The dine-in state is static and qrCode, tableNumber and guest_count are only assigned when
     * is_dinein is true. A later non-dine-in launch therefore leaves the earlier values in place.
     */
    public static boolean isDineIn;
    public static String qrCode;
    public static String tableNumber;
    public static int guest_count;
    /**
     * Runs as a field initializer, before onCreate. fetchRestaurantDetails reads its id only after
     * checking the preferences again for a logged-in user.
     */
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    private Postcode currentPostcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_details);
        try {
            if (getIntent() != null) {
                // The restaurant arrives as a JSON string; Gson returns null when the extra is
                // absent. Malformed JSON throws JsonSyntaxException, which jumps to the catch
                // below and skips all remaining setup.
                openedRestaurant = new Gson().fromJson(getIntent().getStringExtra("restaurant"), Restaurant.class);
                isDineIn = getIntent().getBooleanExtra("is_dinein", false);
                res_id = getIntent().getIntExtra("resId", 0);
                restaurantName = getIntent().getStringExtra("res_name");
                if (isDineIn) {
                    qrCode = getIntent().getStringExtra("qr_code");
                    tableNumber = getIntent().getStringExtra("table_number");
                    // Defaults to one guest when the extra is missing.
                    guest_count = getIntent().getIntExtra("guests", 1);
                } else {
                    // Falls back to the app-wide restaurant only when neither a restaurant JSON
                    // nor an id was passed, for example no "restaurant" extra and resId left at 0.
                    if (openedRestaurant == null && res_id == 0) {
                        openedRestaurant = MyApp.openedRestaurant;
                    }
                }
            }
            // checkAndEmptyCart depends on isDineIn and res_id read above. setListeners needs the
            // views bound by initViews, and initTabs also uses those views.
            checkAndEmptyCart();
            initViews();
            updateUserName();
            setListeners();
            // A restaurant already known from the intent or from the app-wide copy is shown
            // without any network call. Otherwise it is fetched by id or by QR code.
            if (openedRestaurant != null) {
                initTabs();
            } else {
                fetchRestaurantDetails();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * The DAO calls run on a new thread so the database is not touched on the main thread. In
     * dine-in mode the cart is emptied when its stored restaurant id differs from res_id: a cart
     * for restaurant 12 is cleared when restaurant 15 is opened. Outside dine-in nothing happens.
     */
    private void checkAndEmptyCart() {
        try {
            new Thread(() -> {
                if (isDineIn) {
                    if (myApp.getAppDatabase().dineinCartItemDao().getRestaurantId() != res_id) {
                        myApp.getAppDatabase().dineinCartItemDao().nukeTable();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        try {
            // The current postcode is cached here; fetchRestaurantDetails reads it from
            // preferences again rather than using this field.
            currentPostcode = myApp.getMyPreferences().getCurrentPostcode();
            llToastMessage = (CardView) findViewById(R.id.llToastMessage);
            tvToastMessage = (TextView) findViewById(R.id.tvToastMessage);
            tvUserName = (TextView) findViewById(R.id.tvUserName);
            id_appbar = (AppBarLayout) findViewById(R.id.id_appbar);
            appBarLayout = (AppBarLayout) findViewById(R.id.appbarLayout);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            tabLayout = (TabLayout) findViewById(R.id.tabLayout);
            vpRestaurant = (ViewPager) findViewById(R.id.vpRestaurant);
            ivBack = (ImageView) findViewById(R.id.ivBackArrow);
            llBackArrow = (LinearLayout) findViewById(R.id.llBackArrow);
            tvScreenTitle = (TextView) findViewById(R.id.tvScreenTitle);
            // Aliases the same name view into a static field so the static toolbar methods can
            // reach it.
            tvUserNameDetails = tvUserName;
            ivTiffin = (ImageView) findViewById(R.id.ivTiffin);
            ivSearch = (ImageView) findViewById(R.id.ivSearch);
            ivShare = (ImageView) findViewById(R.id.ivShare);
            tvMessage = (TextView) findViewById(R.id.tvMessage);
            loadingAnimation = (LottieAnimationView) findViewById(R.id.animation_view);
            llLoading = (LinearLayout) findViewById(R.id.llLoading);
            // The toolbar becomes the action bar only when none exists yet. setSupportActionBar
            // fails if the window already supplies an action bar.
            if (getSupportActionBar() == null) {
                setSupportActionBar(toolbar);
            }
            tvScreenTitle.setTypeface(ResourcesCompat.getFont(this, R.font.avenir_heavy));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the toolbar to the restaurant layout: title, search and share become visible, and
     * the logo and user name are hidden. It needs initViews to have run, otherwise the static
     * views are null.
     */
    public static void hideDefaultUI() {
        ivTiffin.setVisibility(View.GONE);
        tvUserNameDetails.setVisibility(View.GONE);
        tvScreenTitle.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.VISIBLE);
        ivShare.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the default toolbar. The user name is shown only while preferences hold a logged-in
     * user, checked on every call.
     */
    public static void showDefaultUI() {
        ivTiffin.setVisibility(View.VISIBLE);
        if (MyApp.getInstance().getMyPreferences().getLoggedInUser() != null) {
            tvUserNameDetails.setVisibility(View.VISIBLE);
        } else {
            tvUserNameDetails.setVisibility(View.GONE);
        }
        tvScreenTitle.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
    }

    private void setListeners() {
        llBackArrow.setOnClickListener(view -> {
            onBackPressed();
        });
        // Opens the menu search using openedRestaurant's name, so the restaurant must be loaded
        // before the icon is tapped. onActivityResult here only reacts to CODE_NO_INTERNET, so the
        // CODE_REFRESH result is not handled in this class.
        ivSearch.setOnClickListener(view -> {
            startActivityForResult(new Intent(RestaurantDetailsActivity.this,
                            TransportActivity.class).putExtra("destination", "search_menu")
                            .putExtra("name", openedRestaurant.restaurant_name)
                            .putExtra("hideToolbar", true)
                    , Constants.CODE_REFRESH);
        });
        ivShare.setOnClickListener(view -> {
            // The share text is rebuilt on each tap from restaurantName as read from the intent.
            // If that extra was absent, Java string concatenation inserts the word "null".
            shareMessage = "Checkout " + restaurantName + " restaurant on AlroVik." +
                    "iOS - " + "https://apps.apple.com/in/app/id1437199436" + "\n" +
                    "Android - " + "https://play.google.com/store/apps/details?id=com.alrovik";
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            LogUtils.e("message::", shareMessage);
            startActivity(Intent.createChooser(intent, "Share using"));
        });
        // Shows a non-empty "message" extra in the banner and hides the banner for empty or
        // missing messages. Each broadcast schedules its own hide 2500 ms later, so a message sent
        // at 0 ms and another sent at 2000 ms both disappear at 2500 ms.
        toastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // Moves the view changes onto the UI thread whatever thread delivered the
                    // broadcast.
                    runOnUiThread(() -> {
                        if (intent != null && intent.getExtras() != null) {
                            String message = intent.getStringExtra("message");
                            if (!Validators.isNullOrEmpty(message)) {
                                llToastMessage.setVisibility(View.VISIBLE);
                                tvToastMessage.setText(message);
                            } else {
                                llToastMessage.setVisibility(View.GONE);
                            }
                        } else {
                            llToastMessage.setVisibility(View.GONE);
                        }
                        llToastMessage.postDelayed(() -> llToastMessage.setVisibility(View.GONE), 2500);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Requires a non-null openedRestaurant for the title. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed state.
     */
    private void initTabs() {
        viewpagerAdapter = new ViewpagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewpagerAdapter.addFragment(RestaurantMenuFragment.getInstance(), "Menu");
        viewpagerAdapter.addFragment(RestaurantInfoFragment.getInstance(), "Information");
        viewpagerAdapter.addFragment(RestaurantReviewsFragment.getInstance(), "Reviews");
        viewpagerAdapter.addFragment(RestaurantOffersFragment.getInstance(), "Offers");
        vpRestaurant.setAdapter(viewpagerAdapter);
        tvScreenTitle.setText(openedRestaurant.restaurant_name);
        // setupWithViewPager recreates the tabs from the adapter, so the custom icons can only be
        // applied after it.
        tabLayout.setupWithViewPager(vpRestaurant);
        setTabIcons();
    }

    /**
     * Replaces each tab with an inflated icon-and-title view, then adjusts the tab's own layout
     * params.
     */
    private void setTabIcons() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = LayoutInflater.from(this).inflate
                    (R.layout.item_tab_with_icon, null);
            TextView tv_tab_title = tabView.findViewById(R.id.tvTabTitle);
            ImageView iv_tab_logo = tabView.findViewById(R.id.ivTabLogo);
            tv_tab_title.setText(tabTitles[i]);
            iv_tab_logo.setImageResource(tabIcons[i]);
            tab.setCustomView(tabView);
            // Treats TabLayout's first child as the LinearLayout strip that holds the tab views.
            // Setting weight 1 with wrap width lets the tabs share the leftover width.
            LinearLayout slidingTabStrip = (LinearLayout) tabLayout.getChildAt(0);
            LinearLayout tab1 = (LinearLayout) slidingTabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab1.getLayoutParams();
            layoutParams.weight = 1;
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            tab1.setLayoutParams(layoutParams);
        }
    }

    private void fetchRestaurantDetails() {
        try {
            // Shows the loader and hides the tabs until both requests succeed. The message falls
            // back to a generic text when no name was passed.
            runOnUiThread(() -> {
                llLoading.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.GONE);
                if (!Validators.isNullOrEmpty(restaurantName)) {
                    tvMessage.setText("Loading menu for " + restaurantName);
                } else {
                    tvMessage.setText("Loading menu for restaurant");
                }
            });
            ANRequest anRequest;
            if (isDineIn) {
                String businessId = "";
                // Dine-in lookup uses the scanned QR code plus the business id of the saved
                // dine-in detail, or an empty id when none is saved.
                if (myApp.getMyPreferences().getCurrentDineInRestaurantDetail() != null &&
                        myApp.getMyPreferences().getCurrentDineInRestaurantDetail().business != null) {
                    businessId = myApp.getMyPreferences().getCurrentDineInRestaurantDetail().business.id;
                }
                anRequest = ApiUtils.getDineInRestaurantFromBusiness(qrCode, businessId);
            } else {
                // A logged-out user is sent as an empty id. The coordinates come from the current
                // postcode, so that postcode must be set in preferences.
                anRequest = ApiUtils.getRestaurantDetails(String.valueOf(res_id),
                        MyApp.getInstance().getMyPreferences().getLoggedInUser() != null ? String.valueOf(loggedInUser.id) : "",
                        myApp.getMyPreferences().getCurrentPostcode().latitude,
                        myApp.getMyPreferences().getCurrentPostcode().longitude);
            }

            anRequest.getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject object) {
                    // The menu request uses res_id from the intent, not an id from the details
                    // response, including in dine-in mode.
                    ApiUtils.getMenuDetails("1", String.valueOf(res_id), "1").getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray menus) {
                            // The restaurant is parsed only after the menu call succeeds, so both
                            // responses are needed before tabs appear; a failed menu call shows a
                            // toast, hides the loading view and keeps the tabs hidden.
                            openedRestaurant = new Gson().fromJson(String.valueOf(object), Restaurant.class);
                            Type listType = new TypeToken<List<MenuItemNew>>() {
                            }.getType();
                            // Any menu contained in the details JSON is replaced by the list from
                            // the menu response.
                            openedRestaurant.new_restaurant_menu = new ArrayList<>();
                            List<MenuItemNew> menuItems = new Gson().fromJson(menus.toString(), listType);
                            openedRestaurant.new_restaurant_menu.addAll(menuItems);
                            // These three requests are not awaited. Their data lands in
                            // openedRestaurant at some point after initTabs has already run.
                            fetchAllOffers();
                            fetchTimeSlots();
                            fetchReviews();

                            // Stored app-wide so a later launch without extras can reuse it
                            // through the fallback in onCreate.
                            MyApp.openedRestaurant = openedRestaurant;

                            // initiate the tabs
                            initTabs();

                            runOnUiThread(() -> {
                                llLoading.setVisibility(View.GONE);
                                tabLayout.setVisibility(View.VISIBLE);
                            });
                        }

                        @Override
                        public void onError(ANError anError) {
                            // The toast shows the server's error body as it is.
                            ToastUtils.makeToast(getApplicationContext(), anError.getErrorBody());
                            runOnUiThread(() -> {
                                llLoading.setVisibility(View.GONE);
                                tabLayout.setVisibility(View.GONE);
                            });
                            // The no-internet screen opens only when the device is offline. Its
                            // return triggers a retry in onActivityResult.
                            if (!CommonFunctions.isConnected(RestaurantDetailsActivity.this)) {
                                startActivityForResult(new Intent(RestaurantDetailsActivity.this,
                                        NoInternetActivity.class), Constants.CODE_NO_INTERNET);
                            }
                        }
                    });
                }

                @Override
                public void onError(ANError anError) {
                    // A failed details call also hides both the loader and the tabs and leaves the
                    // page empty unless the device is offline.
                    anError.printStackTrace();
                    LogUtils.e("RES DETAIL ACTIVITY " + anError.getErrorBody());
                    runOnUiThread(() -> {
                        llLoading.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.GONE);
                    });
                    if (!CommonFunctions.isConnected(RestaurantDetailsActivity.this)) {
                        startActivityForResult(new Intent(RestaurantDetailsActivity.this,
                                NoInternetActivity.class), Constants.CODE_NO_INTERNET);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for all offer kinds of the restaurant in a single response that holds eight named
     * arrays.
     */
    private void fetchAllOffers() {
        try {
            AndroidNetworking.get(ApiEndPoints.NEW_OFFERSALL)
                    .addQueryParameter("restaurant_id", String.valueOf(res_id))
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Type listOfVouchers = new TypeToken<List<Voucher>>() {
                            }.getType();
                            Type listOfMultiplePriceOffers = new TypeToken<List<MultiplePriceOffer>>() {
                            }.getType();
                            Type listOfDayOffers = new TypeToken<List<DayOffer>>() {
                            }.getType();
                            Type listOfDayProductOffers = new TypeToken<List<DayProductOffer>>() {
                            }.getType();
                            Type listOfDayPriceOffers = new TypeToken<List<DayPriceOffer>>() {
                            }.getType();
                            Type listOfOffers = new TypeToken<List<Offer>>() {
                            }.getType();
                            Type listOfProductOffers = new TypeToken<List<ProductOffer>>() {
                            }.getType();
                            Type listOfPriceOffers = new TypeToken<List<PriceOffer>>() {
                            }.getType();
                            List<Voucher> vouchers;
                            List<MultiplePriceOffer> multiplePriceOffers;
                            List<DayOffer> dayOffers;
                            List<DayProductOffer> dayProductOffers;
                            List<DayPriceOffer> dayPriceOffers;
                            List<Offer> offers;
                            List<ProductOffer> productOffers;
                            List<PriceOffer> priceOffers;
                            // All eight arrays are parsed before any is added. If one key is
                            // missing, getJSONArray throws and nothing is added, so offers are
                            // never partly applied.
                            try {
                                vouchers = new Gson().fromJson(response.getJSONArray("restaurant_vouchers").toString(), listOfVouchers);
                                multiplePriceOffers = new Gson().fromJson(response.getJSONArray("multiple_price_offers").toString(), listOfMultiplePriceOffers);
                                dayOffers = new Gson().fromJson(response.getJSONArray("day_offers").toString(), listOfDayOffers);
                                dayProductOffers = new Gson().fromJson(response.getJSONArray("day_product_offers").toString(), listOfDayProductOffers);
                                dayPriceOffers = new Gson().fromJson(response.getJSONArray("day_price_offers").toString(), listOfDayPriceOffers);
                                offers = new Gson().fromJson(response.getJSONArray("offers").toString(), listOfOffers);
                                productOffers = new Gson().fromJson(response.getJSONArray("product_offers").toString(), listOfProductOffers);
                                priceOffers = new Gson().fromJson(response.getJSONArray("price_offers").toString(), listOfPriceOffers);
                                // New entries are appended to the lists already on the parsed
                                // restaurant, which must not be null.
                                openedRestaurant.voucherLists.addAll(vouchers);
                                openedRestaurant.multiple_price_offers.addAll(multiplePriceOffers);
                                openedRestaurant.day_offers.addAll(dayOffers);
                                openedRestaurant.day_product_offers.addAll(dayProductOffers);
                                openedRestaurant.day_price_offers.addAll(dayPriceOffers);
                                openedRestaurant.offers.addAll(offers);
                                openedRestaurant.product_offers.addAll(productOffers);
                                openedRestaurant.price_offers.addAll(priceOffers);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchTimeSlots() {
        try {
            // Asks only for today's slots, with the date given by CommonFunctions.getToday.
            ApiUtils.getRestaurantTimeSlots(String.valueOf(res_id), CommonFunctions.getToday())
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject object) {
                            try {
                                // The response is reparsed into a fresh JSONObject before reading
                                // the two slot objects.
                                JSONObject jsonObject = new JSONObject(object.toString());
                                openedRestaurant.delivery_time_slot = new Gson().fromJson(jsonObject.getJSONObject("delivery").toString(), TimeSlots.class);
                                // Delivery is assigned first. If "pickup" is missing, delivery
                                // stays set and pickup keeps its earlier value.
                                openedRestaurant.pickup_time_slot = new Gson().fromJson(jsonObject.getJSONObject("pickup").toString(), TimeSlots.class);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchReviews() {
        try {
            // Cleared before the request so only the freshly downloaded reviews remain. With
            // nopaginate=1 the server returns the full list as one array.
            openedRestaurant.reviews.clear();
            AndroidNetworking.get(ApiEndPoints.RESTAURANTS_REVIEWS)
                    .addQueryParameter("nopaginate", "1")
                    .addQueryParameter("restaurant_id", String.valueOf(res_id))
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            Type listOfReviews = new TypeToken<List<Review>>() {
                            }.getType();
                            List<Review> reviews = new Gson().fromJson(response.toString(), listOfReviews);
                            try {
                                openedRestaurant.reviews.addAll(reviews);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Review errors are ignored, leaving the list empty.
                            anError.getErrorBody();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retries the download whenever the no-internet screen returns, whatever its result code.
        if (requestCode == Constants.CODE_NO_INTERNET) {
            fetchRestaurantDetails();
        }
    }

    @Override
    public void onBackPressed() {
        // When this screen is the only activity in its task, back finishes it and opens
        // MainActivity instead of leaving the app.
        if (!isTaskRoot()) {
            super.onBackPressed();
        } else {
            finish();
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    protected void onResume() {
        // Registered in onResume and removed in onStop, so banners appear only while the screen is
        // between those two callbacks.
        LocalBroadcastManager.getInstance(this).registerReceiver(toastReceiver, new IntentFilter(Constants.TOAST_UPDATE));
        super.onResume();
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(toastReceiver);
        super.onStop();
    }
}
