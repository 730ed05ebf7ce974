/*
 * Fills a restaurant information screen from the restaurant held in
 * RestaurantDetailsActivity.openedRestaurant: delivery fee, minimum order, distance, logo, an
 * about text, a rating block rendered as HTML in a WebView, the address and phone, a map marker,
 * and two seven-day schedules, one for delivery and one for pickup. initViews binds the views and
 * asks the map view for its map, onViewCreated then starts the map view and runs updateViews and
 * setListener, and onMapReady places the marker whenever the map arrives. The favourite heart
 * changes local state shared through MyApp.favouriteList and openedRestaurant first, then posts
 * the new value to the server, and rolls the local state back when the server answers with an
 * error. onResume forwards the lifecycle to the map and re-derives the heart from the shared list,
 * so changes made on other screens show up on return.
 */
package com.alrovik.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.AuthActivity;
import com.alrovik.activity.RestaurantDetailsActivity;
import com.alrovik.adapters.ExploreNearByRestaurantAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.AppMapView;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.models.Restaurant;
import com.alrovik.models.RestaurantTiming;
import com.alrovik.models.User;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements OnMapReadyCallback so the map view bound in initViews can hand its GoogleMap back to
 * onMapReady once it has loaded.
 */
public class RestaurantInfoFragment extends BaseFragment implements OnMapReadyCallback {
    /**
     * tvCall is bound to the tvContact id and shows restaurant_phone; the tvRatingHeader and
     * tvRatingInfo pair is shown or hidden together with the rating WebView.
     */
    private TextView tvMinOrder, tvDistance, tvDeliveryFee, tvAddress, tvCall, tvInfo, tvRatingHeader, tvRatingInfo;

    /**
     * Lottie heart that plays its animation when the restaurant is a favourite and is reset to
     * progress 0 when it is not; the clickable icon is ivFavouriteImage.
     */
    private LottieAnimationView ivFavourite;

    private RecyclerView rvRestaurant;

    private ExploreNearByRestaurantAdapter restaurantAdapter;

    private ImageView ivRestaurantLogo, ivFavouriteImage;

    /**
     * Read once from the static openedRestaurant when the fragment object is constructed, so it
     * holds whatever restaurant was open at that moment. When it is null, updateViews and
     * onMapReady do nothing; updateFavouriteUI reads the static field again on every resume.
     */
    private Restaurant restaurant = RestaurantDetailsActivity.openedRestaurant;

    private final ArrayList<Restaurant> categories = new ArrayList<>();

    /**
     * Captured at construction, then read again on every heart click, so a user who logs in
     * through AuthActivity is picked up on the next tap without recreating the fragment.
     */
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();

    /**
     * Assigned in initViews; the fragment forwards onCreate, onResume and onDestroy to it, and
     * every use of it assumes initViews has already run.
     */
    private AppMapView mapView;

    /**
     * Delivery day rows; a row is set to GONE when that day has no usable slot, so only open days
     * take up space in the list.
     */
    private LinearLayout llMonday, llTuesday, llWed, llThursday, llFriday, llSaturday, llSunday;

    /**
     * Each day has a value view holding the slot text or CLOSED, and a label view; the label is
     * recoloured only when its day is today.
     */
    private TextView tvMondayTime, tvTuesdayTime, tvWedTime, tvThursdayTime, tvFridayTime, tvSatTime, tvSundayTime,
            tvMondayTimeLabel, tvTuesdayTimeLabel, tvWedTimeLabel, tvThursdayTimeLabel, tvFridayTimeLabel, tvSatTimeLabel, tvSundayTimeLabel;


    /**
     * Pickup day rows, hidden and shown by the same per-day rules as the delivery rows.
     */
    private LinearLayout llPickupMonday, llPickupTuesday, llPickupWed, llPickupThursday, llPickupFriday, llPickupSaturday, llPickupSunday;

    /**
     * The two schedule lists behind the tabs; the tab listeners keep exactly one of them visible
     * after a tap.
     */
    private LinearLayout llDeliveryTimes, llPickupTimes;

    private TextView tvPickMondayTime, tvPickTuesdayTime, tvPickWedTime, tvPickThursdayTime, tvPickFridayTime, tvPickSatTime, tvPickSundayTime,
            tvPickMondayTimeLabel, tvPickTuesdayTimeLabel, tvPickWedTimeLabel, tvPickThursdayTimeLabel, tvPickFridayTimeLabel, tvPickSatTimeLabel, tvPickSundayTimeLabel;

    /**
     * cvTimes wraps both schedules and is hidden when neither delivery nor pickup has a single
     * open day.
     */
    private LinearLayout cvTimes, llDeliveryTimesTab, llPickupTimesTab, llCall, llAboutus, llDistance, llDeliveryFee, llMinOrder;

    /**
     * Underline views for the two tabs. They switch between VISIBLE and INVISIBLE rather than
     * GONE, so the tab row keeps its layout when the marker moves.
     */
    private View vDelivery, vPickup;

    /**
     * Shows the food_rating text as HTML, because that value is loaded as markup rather than plain
     * text.
     */
    private WebView webView;

    public RestaurantInfoFragment() {
    }

    /**
     * The arguments Bundle stays empty: all data comes from the static openedRestaurant, so this
     * factory only creates the fragment.
     */
    public static RestaurantInfoFragment getInstance() {
        RestaurantInfoFragment fragment = new RestaurantInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_restaurant_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first; mapView is used on the next lines and is assigned in initViews, so
        // initViews must have run by the time this point is reached.
        super.onViewCreated(view, savedInstanceState);

        try {
            // The map view must receive onCreate with the saved state before its other lifecycle
            // calls, and MapsInitializer prepares factories such as CameraUpdateFactory that
            // onMapReady uses.
            mapView.onCreate(savedInstanceState);
            MapsInitializer.initialize(getActivity());
            updateViews();
            setListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // init all views over here.
    @Override
    protected void initViews(View view) {
        // Lets the base class do its own binding before this fragment looks up its views.
        super.initViews(view);

        tvMinOrder = view.findViewById(R.id.tvMinOrder);
        tvDistance = view.findViewById(R.id.tvDistance);
        tvDeliveryFee = view.findViewById(R.id.tvDeliveryFee);
        ivRestaurantLogo = view.findViewById(R.id.ivRestaurantLogo);
        ivFavouriteImage = view.findViewById(R.id.ivFavouriteImage);
        ivFavourite = view.findViewById(R.id.ivFavourite);

        tvAddress = view.findViewById(R.id.tvAddress);
        // The phone text view carries the tvContact id in the layout but is held as tvCall.
        tvCall = view.findViewById(R.id.tvContact);

        tvInfo = view.findViewById(R.id.tvInfo);
        llAboutus = view.findViewById(R.id.llAboutus);
        llDistance = view.findViewById(R.id.llDistance);
        llDeliveryFee = view.findViewById(R.id.llDeliveryFee);
        llMinOrder = view.findViewById(R.id.llMinOrder);

        // The delivery schedule list is the view with the llOpeningTimes id, and its tab is
        // llOpeningTimesTab.
        llDeliveryTimes = view.findViewById(R.id.llOpeningTimes);
        llPickupTimes = view.findViewById(R.id.llPickupTimes);

        llDeliveryTimesTab = view.findViewById(R.id.llOpeningTimesTab);
        llPickupTimesTab = view.findViewById(R.id.llPickupTimesTab);
        vDelivery = view.findViewById(R.id.vDelivery);

        llCall = view.findViewById(R.id.llCall);
        vPickup = view.findViewById(R.id.vPickup);
        cvTimes = view.findViewById(R.id.cvTimes);

        tvMondayTime = view.findViewById(R.id.tvMondayTime);
        tvTuesdayTime = view.findViewById(R.id.tvTuesdayTime);
        tvWedTime = view.findViewById(R.id.tvWednesdayTime);
        tvThursdayTime = view.findViewById(R.id.tvThursdayTime);
        tvFridayTime = view.findViewById(R.id.tvFridayTime);
        tvSatTime = view.findViewById(R.id.tvSaturdayTime);
        tvSundayTime = view.findViewById(R.id.tvSundayTime);

        tvPickMondayTime = view.findViewById(R.id.tvPickupMondayTime);
        tvPickTuesdayTime = view.findViewById(R.id.tvPickupTuesdayTime);
        tvPickWedTime = view.findViewById(R.id.tvPickupWednesdayTime);
        tvPickThursdayTime = view.findViewById(R.id.tvPickupThursdayTime);
        tvPickFridayTime = view.findViewById(R.id.tvPickupFridayTime);
        tvPickSatTime = view.findViewById(R.id.tvPickupSaturdayTime);
        tvPickSundayTime = view.findViewById(R.id.tvPickupSundayTime);

        tvMondayTimeLabel = view.findViewById(R.id.tvMondayTimeLabel);
        tvTuesdayTimeLabel = view.findViewById(R.id.tvTuesdayTimeLabel);
        tvWedTimeLabel = view.findViewById(R.id.tvWednesdayTimeLabel);
        tvThursdayTimeLabel = view.findViewById(R.id.tvThursdayTimeLabel);
        tvFridayTimeLabel = view.findViewById(R.id.tvFridayTimeLabel);
        tvSatTimeLabel = view.findViewById(R.id.tvSaturdayTimeLabel);
        tvSundayTimeLabel = view.findViewById(R.id.tvSundayTimeLabel);

        tvPickMondayTimeLabel = view.findViewById(R.id.tvPickupMondayTimeLabel);
        tvPickTuesdayTimeLabel = view.findViewById(R.id.tvPickupTuesdayTimeLabel);
        tvPickWedTimeLabel = view.findViewById(R.id.tvPickupWednesdayTimeLabel);
        tvPickThursdayTimeLabel = view.findViewById(R.id.tvPickupThursdayTimeLabel);
        tvPickFridayTimeLabel = view.findViewById(R.id.tvPickupFridayTimeLabel);
        tvPickSatTimeLabel = view.findViewById(R.id.tvPickupSaturdayTimeLabel);
        tvPickSundayTimeLabel = view.findViewById(R.id.tvPickupSundayTimeLabel);

        llMonday = view.findViewById(R.id.llMonday);
        llTuesday = view.findViewById(R.id.llTuesday);
        llWed = view.findViewById(R.id.llWed);
        llThursday = view.findViewById(R.id.llThursday);
        llFriday = view.findViewById(R.id.llFriday);
        llSaturday = view.findViewById(R.id.llSaturday);
        llSunday = view.findViewById(R.id.llSunday);

        llPickupMonday = view.findViewById(R.id.llPickupMonday);
        llPickupTuesday = view.findViewById(R.id.llPickupTuesday);
        llPickupWed = view.findViewById(R.id.llPickupWed);
        llPickupThursday = view.findViewById(R.id.llPickupThursday);
        llPickupFriday = view.findViewById(R.id.llPickupFriday);
        llPickupSaturday = view.findViewById(R.id.llPickupSaturday);
        llPickupSunday = view.findViewById(R.id.llPickupSunday);

        webView = view.findViewById(R.id.webView);
        tvRatingHeader = view.findViewById(R.id.tvRatingHeader);
        tvRatingInfo = view.findViewById(R.id.tvRatingInfo);

        mapView = view.findViewById(R.id.map);
        // The map arrives later through onMapReady, which may run before or after updateViews; it
        // relies only on the restaurant field, so the order does not matter to it.
        mapView.getMapAsync(this);
    }

    /**
     * Writes every restaurant field into the views and builds both schedules. For each day it
     * joins up to two open-close slots into one string, decides whether that day's row is shown,
     * and keeps a running open/closed count that decides which schedule tab is visible. It then
     * colours today's rows green and any CLOSED values red. Any exception is printed and the
     * remaining views keep their layout defaults.
     */
    private void updateViews() {
        try {
            if (restaurant != null) {
                try {
                    llDeliveryFee.setVisibility(View.VISIBLE);

                    // With deliveryCharges of 2.5 the text is built from the app currency symbol,
                    // 2.5 formatted through CommonFunctions.df, and " delivery fee"; a charge of
                    // 0.0 or below shows Free Delivery.
                    if (restaurant.deliveryCharges > 0.0) {
                        tvDeliveryFee.setText(CommonFunctions.StringAppender(myApp.getCurrencySymbol(), CommonFunctions.df.format(restaurant.deliveryCharges), " delivery fee"));
                    } else {
                        tvDeliveryFee.setText("Free Delivery");
                    }

                    // The delivery_charge flag is compared ignoring case, so both yes and YES show
                    // the fee row.
                    if (restaurant.delivery_charge != null && restaurant.delivery_charge.equalsIgnoreCase("yes")) {
                        llDeliveryFee.setVisibility(View.VISIBLE);
                    } else {
                        llDeliveryFee.setVisibility(View.GONE);
                    }

                } catch (NumberFormatException e) {
                    llDeliveryFee.setVisibility(View.GONE);
                }

                llDeliveryFee.setVisibility(View.GONE);

                // Only non-empty ratings get the header and WebView. A food_rating of
                // "Hygiene\r\n5" becomes <div style='text-align:center'>Hygiene5</div>; only CR-LF
                // pairs are removed, so a lone newline stays in the markup.
                if (!Validators.isNullOrEmpty(restaurant.food_rating)) {
                    String htmldata = "<div style='text-align:center'>" + restaurant.food_rating.replace("\r\n", "") + "</div>";

                    tvRatingHeader.setVisibility(View.VISIBLE);
                    tvRatingInfo.setVisibility(View.VISIBLE);

                    webView.getSettings().setJavaScriptEnabled(true);
                    // A null base URL and explicit utf-8 encoding load the string directly as a
                    // page, with no file or network fetch for the document itself.
                    webView.loadDataWithBaseURL(null, htmldata, "text/html", "utf-8", null);
                    webView.setVisibility(View.VISIBLE);
                } else {
                    tvRatingHeader.setVisibility(View.GONE);
                    tvRatingInfo.setVisibility(View.GONE);

                    webView.setVisibility(View.GONE);
                }

                // Minimum order uses the restaurant's own currency field, while the delivery fee
                // above uses the app-wide currency symbol.
                tvMinOrder.setText(CommonFunctions.StringAppender(restaurant.currency, String.valueOf(restaurant.minimum_order), " min cost"));
                tvDistance.setText(CommonFunctions.StringAppender(String.valueOf(restaurant.distance), " miles"));

                // Glide binds the load to the activity lifecycle and shows the placeholder logo
                // both while loading and when the image cannot be loaded.
                Glide.with(getActivity()).load(restaurant.image_url)
                        .placeholder(R.drawable.restaurant_logo_placeholder)
                        .error(R.drawable.restaurant_logo_placeholder)
                        .into(ivRestaurantLogo);

                // The About section is hidden entirely when the text is null or empty, so no blank
                // card is left behind.
                if (!Validators.isNullOrEmpty(restaurant.restaurant_about)) {
                    llAboutus.setVisibility(View.VISIBLE);
                    tvInfo.setText(restaurant.restaurant_about);
                } else {
                    llAboutus.setVisibility(View.GONE);
                }

                try {
                    // When restaurant_phone is null the view keeps whatever text the layout gave
                    // it.
                    if (restaurant.restaurant_phone != null) {
                        tvCall.setText(restaurant.restaurant_phone);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tvAddress.setText(restaurant.contact_address);

                // Both lists and both underlines start hidden; the counts computed below then
                // decide which one, if any, is shown.
                vDelivery.setVisibility(View.INVISIBLE);
                llDeliveryTimes.setVisibility(View.GONE);

                vPickup.setVisibility(View.INVISIBLE);
                llPickupTimes.setVisibility(View.GONE);

                // One builder per weekday: times holds Monday, times1 Tuesday, and so on up to
                // times6 for Sunday.
                StringBuilder times, times1, times2, times3, times4, times5, times6;

                times = new StringBuilder();
                times1 = new StringBuilder();
                times2 = new StringBuilder();
                times3 = new StringBuilder();
                times4 = new StringBuilder();
                times5 = new StringBuilder();
                times6 = new StringBuilder();

                // stays 7 without delivery; otherwise every closed day adds one and every open day subtracts one,
                // so it only reaches 7 when all days are closed.
                int delivertDaysClosed = 7;

                // The delivery schedule is built only when restaurant_delivery equals Yes,
                // ignoring case. Otherwise delivertDaysClosed stays at 7 and the delivery tab is
                // hidden further down.
                if (restaurant.restaurant_delivery.equalsIgnoreCase("Yes")) {

                    // A slot is kept only when its open and close times differ, and the second
                    // slot is looked at only when the first open time is non-empty. First
                    // 11:00-14:00 with second 17:00-22:00 gives "11:00-14:00, 17:00-22:00".
                    if (!Validators.isNullOrEmpty(restaurant.monday_first_opentime)) {
                        if (!restaurant.monday_first_opentime.equalsIgnoreCase(restaurant.monday_first_closetime)) {
                            times.append(restaurant.monday_first_opentime);
                            times.append("-");
                            times.append(restaurant.monday_first_closetime);
                        }

                        if (!Validators.isNullOrEmpty(restaurant.monday_second_opentime)) {
                            if (!restaurant.monday_second_opentime.equalsIgnoreCase(restaurant.monday_second_closetime)) {
                                // The separator goes in only when the first slot was written. With
                                // a first slot of 00:00-00:00 that is skipped, and a second slot
                                // of 17:00-22:00, the text is just "17:00-22:00".
                                if (!times.toString().isEmpty()) {
                                    times.append(", ");
                                }

                                times.append(restaurant.monday_second_opentime);
                                times.append("-");
                                times.append(restaurant.monday_second_closetime);
                            }
                        }
                    }

                    // Monday assigns the counter instead of stepping it, moving it from 7 to 1 or
                    // -1. With Monday and Tuesday open and the other five days closed, it goes -1,
                    // -2, then -1, 0, 1, 2, 3, which ends below 7, so the tab is shown.
                    if (times.toString().isEmpty()) {
                        tvMondayTime.setText("CLOSED");
                        llMonday.setVisibility(View.GONE);
                        delivertDaysClosed = 1;
                    } else {
                        delivertDaysClosed = -1;
                        llMonday.setVisibility(View.VISIBLE);

                        // A day whose status is close keeps its row visible and shows CLOSED, but
                        // it already counted as open above because it has slot times, so it alone
                        // keeps the delivery tab visible.
                        if (!Validators.isNullOrEmpty(restaurant.monday_status) && restaurant.monday_status.equalsIgnoreCase("close")) {
                            tvMondayTime.setText("CLOSED");
                        } else {
                            tvMondayTime.setText(times.toString());
                        }
                    }

                    // Tuesday and the following days apply Monday's slot rules to their own
                    // builders and step the counter by one instead of assigning it.
                    if (!Validators.isNullOrEmpty(restaurant.tuesday_first_opentime)) {
                        if (!restaurant.tuesday_first_opentime.equalsIgnoreCase(restaurant.tuesday_first_closetime)) {
                            times1.append(restaurant.tuesday_first_opentime);
                            times1.append("-");
                            times1.append(restaurant.tuesday_first_closetime);
                        }

                        if (!Validators.isNullOrEmpty(restaurant.tuesday_second_opentime)) {
                            if (!restaurant.tuesday_second_opentime.equalsIgnoreCase(restaurant.tuesday_second_closetime)) {
                                if (!times1.toString().isEmpty()) {
                                    times1.append(", ");
                                }

                                times1.append(restaurant.tuesday_second_opentime);
                                times1.append("-");
                                times1.append(restaurant.tuesday_second_closetime);
                            }
                        }
                    }

                    // Each open day lowers the counter by one and each closed day raises it, so
                    // after Sunday it lies between -7 and 7 in steps of two, and only the
                    // all-closed case reaches 7.
                    if (times1.toString().isEmpty()) {
                        tvTuesdayTime.setText("CLOSED");
                        llTuesday.setVisibility(View.GONE);
                        delivertDaysClosed++;
                    } else {
                        delivertDaysClosed--;
                        llTuesday.setVisibility(View.VISIBLE);

                        if (!Validators.isNullOrEmpty(restaurant.tuesday_status) && restaurant.tuesday_status.equalsIgnoreCase("close")) {
                            tvTuesdayTime.setText("CLOSED");
                        } else {
                            tvTuesdayTime.setText(times1.toString());
                        }
                    }


                    // Wednesday follows the same rules; a first slot of 09:00-09:00 with a second
                    // of 18:00-21:00 shows only "18:00-21:00".
                    if (!Validators.isNullOrEmpty(restaurant.wednesday_first_opentime)) {
                        if (!restaurant.wednesday_first_opentime.equalsIgnoreCase(restaurant.wednesday_first_closetime)) {
                            times2.append(restaurant.wednesday_first_opentime);
                            times2.append("-");
                            times2.append(restaurant.wednesday_first_closetime);
                        }

                        if (!Validators.isNullOrEmpty(restaurant.wednesday_second_opentime)) {
                            if (!restaurant.wednesday_second_opentime.equalsIgnoreCase(restaurant.wednesday_second_closetime)) {
                                if (!times2.toString().isEmpty()) {
                                    times2.append(", ");
                                }

                                times2.append(restaurant.wednesday_second_opentime);
                                times2.append("-");
                                times2.append(restaurant.wednesday_second_closetime);
                            }
                        }
                    }

                    if (times2.toString().isEmpty()) {
                        tvWedTime.setText("CLOSED");
                        llWed.setVisibility(View.GONE);
                        delivertDaysClosed++;
                    } else {
                        delivertDaysClosed--;
                        llWed.setVisibility(View.VISIBLE);

                        if (!Validators.isNullOrEmpty(restaurant.wednesday_status) && restaurant.wednesday_status.equalsIgnoreCase("close")) {
                            tvWedTime.setText("CLOSED");
                        } else {
                            tvWedTime.setText(times2.toString());
                        }
                    }

                    // Thursday builds times3 with the same rules.
                    if (!Validators.isNullOrEmpty(restaurant.thursday_first_opentime)) {
                        if (!restaurant.thursday_first_opentime.equalsIgnoreCase(restaurant.thursday_first_closetime)) {
                            times3.append(restaurant.thursday_first_opentime);
                            times3.append("-");
                            times3.append(restaurant.thursday_first_closetime);
                        }

                        if (!Validators.isNullOrEmpty(restaurant.thursday_second_opentime)) {
                            if (!restaurant.thursday_second_opentime.equalsIgnoreCase(restaurant.thursday_second_closetime)) {
                                if (!times3.toString().isEmpty()) {
                                    times3.append(", ");
                                }

                                times3.append(restaurant.thursday_second_opentime);
                                times3.append("-");
                                times3.append(restaurant.thursday_second_closetime);
                            }
                        }
                    }

                    if (times3.toString().isEmpty()) {
                        tvThursdayTime.setText("CLOSED");
                        llThursday.setVisibility(View.GONE);
                        delivertDaysClosed++;
                    } else {
                        delivertDaysClosed--;
                        llThursday.setVisibility(View.VISIBLE);

                        if (!Validators.isNullOrEmpty(restaurant.thursday_status) && restaurant.thursday_status.equalsIgnoreCase("close")) {
                            tvThursdayTime.setText("CLOSED");
                        } else {
                            tvThursdayTime.setText(times3.toString());
                        }
                    }


                    // Friday builds times4 with the same rules.
                    if (!Validators.isNullOrEmpty(restaurant.friday_first_opentime)) {
                        if (!restaurant.friday_first_opentime.equalsIgnoreCase(restaurant.friday_first_closetime)) {
                            times4.append(restaurant.friday_first_opentime);
                            times4.append("-");
                            times4.append(restaurant.friday_first_closetime);
                        }

                        if (!Validators.isNullOrEmpty(restaurant.friday_second_opentime)) {
                            if (!restaurant.friday_second_opentime.equalsIgnoreCase(restaurant.friday_second_closetime)) {
                                if (!times4.toString().isEmpty()) {
                                    times4.append(", ");
                                }

                                times4.append(restaurant.friday_second_opentime);
                                times4.append("-");
                                times4.append(restaurant.friday_second_closetime);
                            }
                        }
                    }

                    if (times4.toString().isEmpty()) {
                        tvFridayTime.setText("CLOSED");
                        llFriday.setVisibility(View.GONE);
                        delivertDaysClosed++;
                    } else {
                        delivertDaysClosed--;
                        llFriday.setVisibility(View.VISIBLE);

                        if (!Validators.isNullOrEmpty(restaurant.friday_status) && restaurant.friday_status.equalsIgnoreCase("close")) {
                            tvFridayTime.setText("CLOSED");
                        } else {
                            tvFridayTime.setText(times4.toString());
                        }
                    }

                    // Saturday builds times5 with the same rules.
                    if (!Validators.isNullOrEmpty(restaurant.saturday_first_opentime)) {
                        if (!restaurant.saturday_first_opentime.equalsIgnoreCase(restaurant.saturday_first_closetime)) {
                            times5.append(restaurant.saturday_first_opentime);
                            times5.append("-");
                            times5.append(restaurant.saturday_first_closetime);
                        }

                        if (!Validators.isNullOrEmpty(restaurant.saturday_second_opentime)) {
                            if (!restaurant.saturday_second_opentime.equalsIgnoreCase(restaurant.saturday_second_closetime)) {
                                if (!times5.toString().isEmpty()) {
                                    times5.append(", ");
                                }

                                times5.append(restaurant.saturday_second_opentime);
                                times5.append("-");
                                times5.append(restaurant.saturday_second_closetime);
                            }
                        }
                    }

                    if (times5.toString().isEmpty()) {
                        tvSatTime.setText("CLOSED");
                        llSaturday.setVisibility(View.GONE);
                        delivertDaysClosed++;
                    } else {
                        delivertDaysClosed--;
                        llSaturday.setVisibility(View.VISIBLE);

                        if (!Validators.isNullOrEmpty(restaurant.saturday_status) && restaurant.saturday_status.equalsIgnoreCase("close")) {
                            tvSatTime.setText("CLOSED");
                        } else {
                            tvSatTime.setText(times5.toString());
                        }
                    }


                    // Sunday builds times6 and is the last step before the counter is compared
                    // with 7.
                    if (!Validators.isNullOrEmpty(restaurant.sunday_first_opentime)) {
                        if (!restaurant.sunday_first_opentime.equalsIgnoreCase(restaurant.sunday_first_closetime)) {
                            times6.append(restaurant.sunday_first_opentime);
                            times6.append("-");
                            times6.append(restaurant.sunday_first_closetime);
                        }

                        if (!Validators.isNullOrEmpty(restaurant.sunday_second_opentime)) {
                            if (!restaurant.sunday_second_opentime.equalsIgnoreCase(restaurant.sunday_second_closetime)) {
                                if (!times6.toString().isEmpty()) {
                                    times6.append(", ");
                                }

                                times6.append(restaurant.sunday_second_opentime);
                                times6.append("-");
                                times6.append(restaurant.sunday_second_closetime);
                            }
                        }
                    }

                    // After this branch the delivery count is final: 7 means no open delivery day,
                    // or no delivery at all.
                    if (times6.toString().isEmpty()) {
                        tvSundayTime.setText("CLOSED");
                        llSunday.setVisibility(View.GONE);
                        delivertDaysClosed++;
                    } else {
                        delivertDaysClosed--;
                        llSunday.setVisibility(View.VISIBLE);

                        if (!Validators.isNullOrEmpty(restaurant.sunday_status) && restaurant.sunday_status.equalsIgnoreCase("close")) {
                            tvSundayTime.setText("CLOSED");
                        } else {
                            tvSundayTime.setText(times6.toString());
                        }
                    }
                }


                // 7 hides the delivery list and tab. Any lower value shows the delivery list with
                // its underline, making delivery the schedule shown first.
                if (delivertDaysClosed >= 7) {
                    llDeliveryTimes.setVisibility(View.GONE);
                    llDeliveryTimesTab.setVisibility(View.GONE);
                } else {
                    llDeliveryTimes.setVisibility(View.VISIBLE);
                    llDeliveryTimesTab.setVisibility(View.VISIBLE);
                    vDelivery.setVisibility(View.VISIBLE);
                }

                // counted the same way as the delivery days; stays 7 without pickup timings.
                int pickupDaysClosed = 7;

                // Pickup hours come from the nested restaurant_timing object; without it the
                // pickup counter keeps its starting 7.
                if (restaurant.restaurant_timing != null) {
                    RestaurantTiming timing = restaurant.restaurant_timing;

                    StringBuilder pickTimes, pickTimes1, pickTimes2, pickTimes3, pickTimes4, pickTimes5, pickTimes6;

                    pickTimes = new StringBuilder();
                    pickTimes1 = new StringBuilder();
                    pickTimes2 = new StringBuilder();
                    pickTimes3 = new StringBuilder();
                    pickTimes4 = new StringBuilder();
                    pickTimes5 = new StringBuilder();
                    pickTimes6 = new StringBuilder();

                    // Pickup slots follow the same rules as delivery, using the pick_ prefixed
                    // fields of the timing object.
                    if (!Validators.isNullOrEmpty(timing.pick_monday_first_opentime)) {
                        if (!timing.pick_monday_first_opentime.equalsIgnoreCase(timing.pick_monday_first_closetime)) {
                            pickTimes.append(timing.pick_monday_first_opentime);
                            pickTimes.append("-");
                            pickTimes.append(timing.pick_monday_first_closetime);
                        }

                        if (!Validators.isNullOrEmpty(timing.pick_monday_second_opentime)) {
                            if (!timing.pick_monday_second_opentime.equalsIgnoreCase(timing.pick_monday_second_closetime)) {
                                if (!pickTimes.toString().isEmpty()) {
                                    pickTimes.append(", ");
                                }

                                pickTimes.append(timing.pick_monday_second_opentime);
                                pickTimes.append("-");
                                pickTimes.append(timing.pick_monday_second_closetime);
                            }
                        }
                    }

                    // Like the delivery Monday, this assigns 1 or -1 rather than stepping, so the
                    // pickup count restarts from Monday's result.
                    if (pickTimes.toString().isEmpty()) {
                        tvPickMondayTime.setText("CLOSED");
                        llPickupMonday.setVisibility(View.GONE);
                        pickupDaysClosed = 1;
                    } else {
                        pickupDaysClosed = -1;
                        llPickupMonday.setVisibility(View.VISIBLE);

                        // A pickup day whose status is close still counts as open and keeps its
                        // row, showing CLOSED as its value.
                        if (!Validators.isNullOrEmpty(timing.pick_monday_status) && timing.pick_monday_status.equalsIgnoreCase("close")) {
                            tvPickMondayTime.setText("CLOSED");
                        } else {
                            tvPickMondayTime.setText(pickTimes.toString());
                        }
                    }

                    // Tuesday onward the pickup builders pickTimes1 to pickTimes6 step the counter
                    // by one, just as the delivery days do.
                    if (!Validators.isNullOrEmpty(timing.pick_tuesday_first_opentime)) {
                        if (!timing.pick_tuesday_first_opentime.equalsIgnoreCase(timing.pick_tuesday_first_closetime)) {
                            pickTimes1.append(timing.pick_tuesday_first_opentime);
                            pickTimes1.append("-");
                            pickTimes1.append(timing.pick_tuesday_first_closetime);
                        }

                        if (!Validators.isNullOrEmpty(timing.pick_tuesday_second_opentime)) {
                            if (!timing.pick_tuesday_second_opentime.equalsIgnoreCase(timing.pick_tuesday_second_closetime)) {
                                if (!pickTimes1.toString().isEmpty()) {
                                    pickTimes1.append(", ");
                                }

                                pickTimes1.append(timing.pick_tuesday_second_opentime);
                                pickTimes1.append("-");
                                pickTimes1.append(timing.pick_tuesday_second_closetime);
                            }
                        }
                    }

                    // A Tuesday with no usable pickup slot hides its row and raises the count; an
                    // open one lowers it.
                    if (pickTimes1.toString().isEmpty()) {
                        tvPickTuesdayTime.setText("CLOSED");
                        llPickupTuesday.setVisibility(View.GONE);
                        pickupDaysClosed++;
                    } else {
                        pickupDaysClosed--;

                        llPickupTuesday.setVisibility(View.VISIBLE);

                        if (!Validators.isNullOrEmpty(timing.pick_tuesday_status) && timing.pick_tuesday_status.equalsIgnoreCase("close")) {
                            tvPickTuesdayTime.setText("CLOSED");
                        } else {
                            tvPickTuesdayTime.setText(pickTimes1.toString());
                        }
                    }

                    if (!Validators.isNullOrEmpty(timing.pick_wednesday_first_opentime)) {
                        if (!timing.pick_wednesday_first_opentime.equalsIgnoreCase(timing.pick_wednesday_first_closetime)) {
                            pickTimes2.append(timing.pick_wednesday_first_opentime);
                            pickTimes2.append("-");
                            pickTimes2.append(timing.pick_wednesday_first_closetime);
                        }

                        if (!Validators.isNullOrEmpty(timing.pick_wednesday_second_opentime)) {
                            if (!timing.pick_wednesday_second_opentime.equalsIgnoreCase(timing.pick_wednesday_second_closetime)) {
                                if (!pickTimes2.toString().isEmpty()) {
                                    pickTimes2.append(", ");
                                }

                                pickTimes2.append(timing.pick_wednesday_second_opentime);
                                pickTimes2.append("-");
                                pickTimes2.append(timing.pick_wednesday_second_closetime);
                            }
                        }
                    }

                    // The Wednesday pickup row follows the same rule.
                    if (pickTimes2.toString().isEmpty()) {
                        tvPickWedTime.setText("CLOSED");
                        llPickupWed.setVisibility(View.GONE);
                        pickupDaysClosed++;
                    } else {
                        pickupDaysClosed--;

                        llPickupWed.setVisibility(View.VISIBLE);

                        if (!Validators.isNullOrEmpty(timing.pick_wednesday_status) && timing.pick_wednesday_status.equalsIgnoreCase("close")) {
                            tvPickWedTime.setText("CLOSED");
                        } else {
                            tvPickWedTime.setText(pickTimes2.toString());
                        }
                    }


                    if (!Validators.isNullOrEmpty(timing.pick_thursday_first_opentime)) {
                        if (!timing.pick_thursday_first_opentime.equalsIgnoreCase(timing.pick_thursday_first_closetime)) {
                            pickTimes3.append(timing.pick_thursday_first_opentime);
                            pickTimes3.append("-");
                            pickTimes3.append(timing.pick_thursday_first_closetime);
                        }

                        if (!Validators.isNullOrEmpty(timing.pick_thursday_second_opentime)) {
                            if (!timing.pick_thursday_second_opentime.equalsIgnoreCase(timing.pick_thursday_second_closetime)) {
                                if (!pickTimes3.toString().isEmpty()) {
                                    pickTimes3.append(", ");
                                }

                                pickTimes3.append(timing.pick_thursday_second_opentime);
                                pickTimes3.append("-");
                                pickTimes3.append(timing.pick_thursday_second_closetime);
                            }
                        }
                    }

                    // The Thursday pickup row follows the same rule.
                    if (pickTimes3.toString().isEmpty()) {
                        tvPickThursdayTime.setText("CLOSED");
                        llPickupThursday.setVisibility(View.GONE);
                        pickupDaysClosed++;
                    } else {
                        pickupDaysClosed--;
                        llPickupThursday.setVisibility(View.VISIBLE);

                        if (!Validators.isNullOrEmpty(timing.pick_thursday_status) && timing.pick_thursday_status.equalsIgnoreCase("close")) {
                            tvPickThursdayTime.setText("CLOSED");
                        } else {
                            tvPickThursdayTime.setText(pickTimes3.toString());
                        }
                    }

                    if (!Validators.isNullOrEmpty(timing.pick_friday_first_opentime)) {
                        if (!timing.pick_friday_first_opentime.equalsIgnoreCase(timing.pick_friday_first_closetime)) {
                            pickTimes4.append(timing.pick_friday_first_opentime);
                            pickTimes4.append("-");
                            pickTimes4.append(timing.pick_friday_first_closetime);
                        }

                        if (!Validators.isNullOrEmpty(timing.pick_friday_second_opentime)) {
                            if (!timing.pick_friday_second_opentime.equalsIgnoreCase(timing.pick_friday_second_closetime)) {
                                if (!pickTimes4.toString().isEmpty()) {
                                    pickTimes4.append(", ");
                                }

                                pickTimes4.append(timing.pick_friday_second_opentime);
                                pickTimes4.append("-");
                                pickTimes4.append(timing.pick_friday_second_closetime);
                            }
                        }
                    }

                    // The Friday pickup row follows the same rule.
                    if (pickTimes4.toString().isEmpty()) {
                        tvPickFridayTime.setText("CLOSED");
                        llPickupFriday.setVisibility(View.GONE);
                        pickupDaysClosed++;
                    } else {
                        pickupDaysClosed--;
                        llPickupFriday.setVisibility(View.VISIBLE);

                        if (!Validators.isNullOrEmpty(timing.pick_friday_status) && timing.pick_friday_status.equalsIgnoreCase("close")) {
                            tvPickFridayTime.setText("CLOSED");
                        } else {
                            tvPickFridayTime.setText(pickTimes4.toString());
                        }
                    }


                    if (!Validators.isNullOrEmpty(timing.pick_saturday_first_opentime)) {
                        if (!timing.pick_saturday_first_opentime.equalsIgnoreCase(timing.pick_saturday_first_closetime)) {
                            pickTimes5.append(timing.pick_saturday_first_opentime);
                            pickTimes5.append("-");
                            pickTimes5.append(timing.pick_saturday_first_closetime);
                        }

                        if (!Validators.isNullOrEmpty(timing.pick_saturday_second_opentime)) {
                            if (!timing.pick_saturday_second_opentime.equalsIgnoreCase(timing.pick_saturday_second_closetime)) {
                                if (!pickTimes5.toString().isEmpty()) {
                                    pickTimes5.append(", ");
                                }

                                pickTimes5.append(timing.pick_saturday_second_opentime);
                                pickTimes5.append("-");
                                pickTimes5.append(timing.pick_saturday_second_closetime);
                            }
                        }
                    }

                    // The Saturday pickup row follows the same rule.
                    if (pickTimes5.toString().isEmpty()) {
                        tvPickSatTime.setText("CLOSED");
                        llPickupSaturday.setVisibility(View.GONE);
                        pickupDaysClosed++;
                    } else {
                        pickupDaysClosed--;
                        llPickupSaturday.setVisibility(View.VISIBLE);

                        if (!Validators.isNullOrEmpty(timing.pick_saturday_status) && timing.pick_saturday_status.equalsIgnoreCase("close")) {
                            tvPickSatTime.setText("CLOSED");
                        } else {
                            tvPickSatTime.setText(pickTimes5.toString());
                        }
                    }

                    if (!Validators.isNullOrEmpty(timing.pick_sunday_first_opentime)) {
                        if (!timing.pick_sunday_first_opentime.equalsIgnoreCase(timing.pick_sunday_first_closetime)) {
                            pickTimes6.append(timing.pick_sunday_first_opentime);
                            pickTimes6.append("-");
                            pickTimes6.append(timing.pick_sunday_first_closetime);
                        }

                        if (!Validators.isNullOrEmpty(timing.pick_sunday_second_opentime)) {
                            if (!timing.pick_sunday_second_opentime.equalsIgnoreCase(timing.pick_sunday_second_closetime)) {
                                if (!pickTimes6.toString().isEmpty()) {
                                    pickTimes6.append(", ");
                                }

                                pickTimes6.append(timing.pick_sunday_second_opentime);
                                pickTimes6.append("-");
                                pickTimes6.append(timing.pick_sunday_second_closetime);
                            }
                        }
                    }

                    // Sunday's step completes the pickup count that the branch below reads.
                    if (pickTimes6.toString().isEmpty()) {
                        tvPickSundayTime.setText("CLOSED");
                        llPickupSunday.setVisibility(View.GONE);
                        pickupDaysClosed++;
                    } else {
                        pickupDaysClosed--;
                        llPickupSunday.setVisibility(View.VISIBLE);

                        if (!Validators.isNullOrEmpty(timing.pick_sunday_status) && timing.pick_sunday_status.equalsIgnoreCase("close")) {
                            tvPickSundayTime.setText("CLOSED");
                        } else {
                            tvPickSundayTime.setText(pickTimes6.toString());
                        }
                    }

                    // No open pickup day hides the pickup list, tab and underline. Otherwise, when
                    // delivery has no open day, the pickup list becomes the one shown. When both
                    // have open days the pickup list stays hidden from the reset above until its
                    // tab is tapped, and the pickup tab keeps the visibility the layout gave it.
                    if (pickupDaysClosed >= 7) {
                        llPickupTimes.setVisibility(View.GONE);
                        llPickupTimesTab.setVisibility(View.GONE);

                        vPickup.setVisibility(View.INVISIBLE);
                    } else if (delivertDaysClosed >= 7) {
                        llPickupTimes.setVisibility(View.VISIBLE);
                        llPickupTimesTab.setVisibility(View.VISIBLE);
                        vPickup.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without a timing object the pickup list and tab are hidden, and the count of
                    // 7 lets the card check below treat pickup as fully closed.
                    llPickupTimes.setVisibility(View.GONE);
                    llPickupTimesTab.setVisibility(View.GONE);
                }

                // Both counts at 7 mean nothing can be shown in either schedule, so the whole
                // times card is removed.
                if (pickupDaysClosed >= 7 && delivertDaysClosed >= 7) {
                    cvTimes.setVisibility(View.GONE);
                }

                // getTodayDay is compared with full English day names, ignoring case, and the
                // matching day's value and label turn green in both schedules. If it returns
                // anything else, no day is highlighted.
                if (CommonFunctions.getTodayDay().equalsIgnoreCase("monday")) {
                    tvMondayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                    tvMondayTimeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));

                    tvPickMondayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                    tvPickMondayTimeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));

                } else if (CommonFunctions.getTodayDay().equalsIgnoreCase("tuesday")) {
                    tvTuesdayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                    tvTuesdayTimeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));

                    tvPickTuesdayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                    tvPickTuesdayTimeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                } else if (CommonFunctions.getTodayDay().equalsIgnoreCase("wednesday")) {
                    tvWedTime.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                    tvWedTimeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));

                    tvPickWedTime.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                    tvPickWedTimeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                } else if (CommonFunctions.getTodayDay().equalsIgnoreCase("thursday")) {
                    tvThursdayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                    tvThursdayTimeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));

                    tvPickThursdayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                    tvPickThursdayTimeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                } else if (CommonFunctions.getTodayDay().equalsIgnoreCase("friday")) {
                    tvFridayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                    tvFridayTimeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));

                    tvPickFridayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                    tvPickFridayTimeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                } else if (CommonFunctions.getTodayDay().equalsIgnoreCase("saturday")) {
                    tvSatTime.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                    tvSatTimeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));

                    tvPickSatTime.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                    tvPickSatTimeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                } else if (CommonFunctions.getTodayDay().equalsIgnoreCase("sunday")) {
                    tvSundayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                    tvSundayTimeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));

                    tvPickSundayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                    tvPickSundayTimeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                }

                // The red pass runs after the green one, so when today is closed its value turns
                // red while its label stays green. Rows already set to GONE are recoloured too,
                // though they are not visible.
                if (tvMondayTime.getText().toString().equalsIgnoreCase("closed")) {
                    tvMondayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                }

                if (tvTuesdayTime.getText().toString().equalsIgnoreCase("closed")) {
                    tvTuesdayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                }

                if (tvWedTime.getText().toString().equalsIgnoreCase("closed")) {
                    tvWedTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                }

                if (tvThursdayTime.getText().toString().equalsIgnoreCase("closed")) {
                    tvThursdayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                }

                if (tvFridayTime.getText().toString().equalsIgnoreCase("closed")) {
                    tvFridayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                }

                if (tvSatTime.getText().toString().equalsIgnoreCase("closed")) {
                    tvSatTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                }

                if (tvSundayTime.getText().toString().equalsIgnoreCase("closed")) {
                    tvSundayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                }

                // The same red marking is applied to the pickup values.
                if (tvPickMondayTime.getText().toString().equalsIgnoreCase("closed")) {
                    tvPickMondayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                }

                if (tvPickTuesdayTime.getText().toString().equalsIgnoreCase("closed")) {
                    tvPickTuesdayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                }

                if (tvPickWedTime.getText().toString().equalsIgnoreCase("closed")) {
                    tvPickWedTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                }

                if (tvPickThursdayTime.getText().toString().equalsIgnoreCase("closed")) {
                    tvPickThursdayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                }

                if (tvPickFridayTime.getText().toString().equalsIgnoreCase("closed")) {
                    tvPickFridayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                }

                if (tvPickSatTime.getText().toString().equalsIgnoreCase("closed")) {
                    tvPickSatTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                }

                if (tvPickSundayTime.getText().toString().equalsIgnoreCase("closed")) {
                    tvPickSundayTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the call, favourite and tab handlers. It must run after initViews because every
     * view it touches is bound there.
     */
    private void setListener() {
        // ACTION_DIAL opens the dialer with the number filled in without placing the call. The
        // number is contact_phone, not the restaurant_phone shown in tvCall, and nothing happens
        // when it is null or empty.
        llCall.setOnClickListener(view -> {
            try {
                if (restaurant != null && !Validators.isNullOrEmpty(restaurant.contact_phone)) {
                    String phone = restaurant.contact_phone;
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        // The heart updates local state at once and then asks the server to store it; the server
        // response decides whether that local change is kept.
        ivFavouriteImage.setOnClickListener(view -> {
            try {
                loggedInUser = myApp.getMyPreferences().getLoggedInUser();
                // A guest is sent to AuthActivity and nothing about the favourite changes.
                if (loggedInUser == null) {
                    startActivity(new Intent(getActivity(), AuthActivity.class));
                } else {
                    // Any value other than 1, including 0 or an unexpected number, becomes 1, and
                    // 1 becomes 0. The id is stored in the shared list as a string, matching the
                    // lookup in updateFavouriteUI.
                    restaurant.is_favourite = restaurant.is_favourite == 1 ? 0 : 1;
                    if (restaurant.is_favourite == 1) {
                        MyApp.favouriteList.add(String.valueOf(restaurant.id));
                    } else {
                        MyApp.favouriteList.remove(String.valueOf(restaurant.id));
                    }

                    // The static openedRestaurant is updated as well, so screens that read it see
                    // the same flag even when the restaurant field points to a different object.
                    RestaurantDetailsActivity.openedRestaurant.is_favourite = restaurant.is_favourite;

                    // Favourite plays the Lottie animation and shows the filled icon. Not
                    // favourite rewinds the animation to 0, stops it, and shows the outline icon.
                    if (restaurant.is_favourite == 1) {
                        ivFavourite.playAnimation();
                        ivFavouriteImage.setImageResource(R.drawable.ic_baseline_favorite_24);
                    } else {
                        ivFavourite.setProgress(0.0f);
                        ivFavourite.cancelAnimation();
                        ivFavouriteImage.setImageResource(R.drawable.icon_favourite);
                    }

                    // The request is sent after the local state changes, so it carries the value
                    // the user just chose.
                    makeRestaurantFavourite();
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        });

        // Tapping the delivery tab shows its list and underline and hides the pickup ones, so only
        // one schedule is visible at a time.
        llDeliveryTimesTab.setOnClickListener(view -> {
            vDelivery.setVisibility(View.VISIBLE);
            llDeliveryTimes.setVisibility(View.VISIBLE);

            vPickup.setVisibility(View.INVISIBLE);
            llPickupTimes.setVisibility(View.GONE);
        });

        // The pickup tab mirrors the delivery tab, swapping which list and underline are visible.
        llPickupTimesTab.setOnClickListener(view -> {
            vPickup.setVisibility(View.VISIBLE);
            llPickupTimes.setVisibility(View.VISIBLE);

            vDelivery.setVisibility(View.INVISIBLE);
            llDeliveryTimes.setVisibility(View.GONE);
        });
    }

    /**
     * Sends the user id, restaurant id and the new flag as "1" or "0". It requires a non-null
     * loggedInUser, which holds because the heart handler calls it only after that check.
     */
    private void makeRestaurantFavourite() {
        try {
            ApiUtils.getFavouriteAction(String.valueOf(loggedInUser.id), String.valueOf(restaurant.id), restaurant.is_favourite == 1 ? "1" : "0")
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A null result from checkErrorMessage is treated as success;
                                // anything else counts as a server-side error.
                                if (myApp.checkErrorMessage(response) == null) {
                                    LogUtils.e(new Gson().toJson(response));

                                    if (getActivity() != null) {
                                        // Marks the host activity's result as RESULT_OK, so an
                                        // activity that started it for a result learns the
                                        // favourite state changed; nothing is set once the
                                        // fragment is detached.
                                        getActivity().setResult(Activity.RESULT_OK);
                                    }

                                } else {
                                    // On a server error the flag, the shared list entry and
                                    // openedRestaurant are flipped back to their values from
                                    // before the tap, and a toast reports the failure.
                                    restaurant.is_favourite = restaurant.is_favourite == 1 ? 0 : 1;
                                    if (restaurant.is_favourite == 1) {
                                        MyApp.favouriteList.add(String.valueOf(restaurant.id));
                                    } else {
                                        MyApp.favouriteList.remove(String.valueOf(restaurant.id));
                                    }
                                    RestaurantDetailsActivity.openedRestaurant.is_favourite = restaurant.is_favourite;
                                    ToastUtils.makeToast(getActivity(), "Something went wrong!!");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            try {
                                error.printStackTrace();
                                LogUtils.e("ERROR WHILE FAVORITE :: ", error.getErrorBody());
                                if (!CommonFunctions.isConnected(getActivity())) {
                                    myApp.noInternet(getActivity());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads openedRestaurant and, when the shared list exists, lets it decide the flag: an id
     * of 42 found in the list as "42" gives 1, and one not found gives 0. When the list is null,
     * the object's own flag is kept.
     */
    private void updateFavouriteUI() {
        try {
            restaurant = RestaurantDetailsActivity.openedRestaurant;

            if (MyApp.favouriteList != null) {
                int position = MyApp.favouriteList.indexOf(String.valueOf(restaurant.id));
                restaurant.is_favourite = position != -1 ? 1 : 0;
            }

            if (restaurant.is_favourite == 1) {
                ivFavourite.playAnimation();
                ivFavouriteImage.setImageResource(R.drawable.ic_baseline_favorite_24);
            } else {
                ivFavourite.setProgress(0.0f);
                ivFavourite.cancelAnimation();
                ivFavouriteImage.setImageResource(R.drawable.icon_favourite);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            if (restaurant != null) {
                // The coordinates are strings. A malformed value throws NumberFormatException and
                // a null one throws NullPointerException from parseDouble; both are caught, and
                // the map is left without a marker.
                LatLng location = new LatLng(Double.parseDouble(restaurant.sourcelatitude), Double.parseDouble(restaurant.sourcelongitude));
                googleMap.addMarker(new MarkerOptions().position(location).title(restaurant.restaurant_name));
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0f));
            }
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs the fragment's resume forwarded to it; the favourite refresh
        // afterwards picks up changes made while the fragment was in the background.
        mapView.onResume();
        updateFavouriteUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards destruction so the map view releases its resources together with the fragment.
        mapView.onDestroy();
    }
}
