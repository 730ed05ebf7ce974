/*
 * Shows an Explore screen with two tabs, Categories and Near you, built from one home-search
 * result. When the view is created, a result already held in MyApp.searchResult is reused;
 * otherwise fetchHome sends the home request for the stored postcode and user id from a background
 * thread. A parsed response is stored in MyApp.searchResult, site settings are requested (and,
 * once they arrive, reward points and referrals), and updateViews copies cuisines and restaurants
 * into lists and builds the pager on the UI thread. The static restaurants list is read directly
 * by the Near you tab. A failed request shows an error message, and if the device is offline it
 * opens a no-internet screen whose result starts a new fetch.
 */
package com.alrovik.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.NoInternetActivity;
import com.alrovik.adapters.ViewpagerAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.models.Address;
import com.alrovik.models.Cuisine;
import com.alrovik.models.Postcode;
import com.alrovik.models.Referral;
import com.alrovik.models.Restaurant;
import com.alrovik.models.RewardPoint;
import com.alrovik.models.SearchResult;
import com.alrovik.models.SiteSettings;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.Constants;
import com.alrovik.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class ExploreFragment extends BaseFragment {

    private ViewPager viewPager;
    private Postcode currentPostcode;
    private ProgressBar pbLoading;
    private TabLayout tabLayout;
    private LottieAnimationView lodingView;
    /**
     * Filled in place by updateViews and handed to ExploreCategoryFragment when the pager is
     * built, so it holds the latest cuisines at that moment.
     */
    private ArrayList<Cuisine> cuisines = new ArrayList<>();
    /**
     * Shared with ExploreNearbyRestaurantsFragment, which reads ExploreFragment.restaurants for
     * its list and map markers. It is cleared and refilled in place, so the same list object is
     * kept across updates.
     */
    public static ArrayList<Restaurant> restaurants = new ArrayList<>();
    private Address defaultAddress;
    private TextView tvMessage;
    private LinearLayout llError;
    /**
     * Read when the instance is created and again before each home request.
     */
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();

    /**
     * The argument bundle is empty; the fragment gets its data from preferences and MyApp instead.
     */
    public static ExploreFragment getInstance() {
        Bundle args = new Bundle();
        ExploreFragment exploreFragment = new ExploreFragment();
        exploreFragment.setArguments(args);
        return exploreFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A result already in MyApp.searchResult skips the network, so reopening this screen
            // reuses the earlier data until that field is replaced.
            if (MyApp.searchResult != null)
                updateViews();
            else
                fetchData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // fetchHome reads currentPostcode.post_code, so this value must be set and non-null before
        // any fetch starts.
        currentPostcode = myApp.getMyPreferences().getCurrentPostcode();
        defaultAddress = myApp.getMyPreferences().getCurrentAddress();
        tvUserName = view.findViewById(R.id.tvUserName);
        ImageView ivBackArrow = view.findViewById(R.id.ivBackArrow);
        LinearLayout llBackArrow = view.findViewById(R.id.llBackArrow);
        TextView tvScreenTitle = view.findViewById(R.id.tvScreenTitle);
        tvScreenTitle.setVisibility(View.VISIBLE);
        tvScreenTitle.setText("Explore");
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        ivBackArrow.setVisibility(View.GONE);
        pbLoading = view.findViewById(R.id.pbLoading);
        lodingView = view.findViewById(R.id.lodingView);
        tvMessage = view.findViewById(R.id.tvMessage);
        llError = view.findViewById(R.id.llError);

    }
    /**
     * Builds a new adapter and two child pages each time it runs; setupWithViewPager takes the tab
     * titles from the second argument of addFragment.
     */
    private void setUpViewPager() {
        ViewpagerAdapter viewpagerAdapter = new ViewpagerAdapter(getChildFragmentManager(), 1);
        viewpagerAdapter.addFragment(ExploreCategoryFragment.getInstance(cuisines),"Categories");
        viewpagerAdapter.addFragment(ExploreNearbyRestaurantsFragment.getInstance(),"Near you");
        viewPager.setAdapter(viewpagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * The network call is started from a new thread; every view change inside fetchHome goes
     * through runOnUiThread.
     */
    private void fetchData() {
        new Thread(this::fetchHome).start();
    }

    private void fetchHome() {
        if (getActivity() != null) {
            // Shows the loading animation and hides any earlier error before the request goes out.
            getActivity().runOnUiThread(() -> {
                lodingView.setVisibility(View.VISIBLE);
                llError.setVisibility(View.GONE);
            });
        }
        // Sends an empty user id when no one is logged in. The user is read again here, so a login
        // after the fragment was built sends that user's id.
        loggedInUser = MyApp.getInstance().getMyPreferences().getLoggedInUser();
        ApiUtils.getHome(currentPostcode.post_code,loggedInUser==null?"":String.valueOf(loggedInUser.id))
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // If parsing throws, the assignment never happens, so
                            // MyApp.searchResult keeps its earlier value and neither the settings
                            // fetch nor updateViews runs.
                            MyApp.searchResult = new Gson().fromJson(response.toString(), SearchResult.class);
                            // fetchSiteSettings returns before its request finishes, so
                            // updateViews first saves the siteSettings parsed from the home
                            // response. The settings callback later replaces that value both in
                            // MyApp.searchResult and in preferences.
                            fetchSiteSettings();
                            updateViews();

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        LogUtils.e("AN ERROR IN FETCH HOME");
                        anError.printStackTrace();
                        // getActivity() is null once the fragment is detached. UI work and the
                        // connectivity check are skipped then.
                        if (getActivity()!=null)
                            getActivity().runOnUiThread(() -> {
                                llError.setVisibility(View.VISIBLE);
                                tvMessage.setText("There doesn't seem to be any restaurant available in your area.");
                                lodingView.setVisibility(View.GONE);
                            });
                        // The no-internet screen is started for a result, and onActivityResult
                        // answers its request code with a new fetch.
                        if (getActivity() != null && !CommonFunctions.isConnected(getActivity()))
                            startActivityForResult(new Intent(getActivity(), NoInternetActivity.class), Constants.CODE_NO_INTERNET);
                    }
                });
    }

    /**
     * Fetches site settings and requests reward points and referrals only after the settings have
     * been parsed; those two requests are independent of each other. Errors from all three are
     * ignored, so preferences keep whatever values they held before.
     */
    private void fetchSiteSettings() {
        AndroidNetworking.get(ApiEndPoints.NEW_SITE_SETTINGS)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Relies on MyApp.searchResult, which fetchHome assigns just before
                            // calling this method.
                            MyApp.searchResult.siteSettings = new Gson().fromJson(response.toString(), SiteSettings.class);
                            myApp.getMyPreferences().saveSiteSettings(MyApp.searchResult.siteSettings);
                            AndroidNetworking.get(ApiEndPoints.NEW_REWARDS)
                                    .build()
                                    .getAsJSONObject(new JSONObjectRequestListener() {
                                        @Override
                                        public void onResponse(JSONObject response) {
                                            RewardPoint rewardPoint = new Gson().fromJson(response.toString(), RewardPoint.class);
                                            myApp.getMyPreferences().saveRewardPoint(rewardPoint);
                                        }

                                        @Override
                                        public void onError(ANError anError) {
                                        }
                                    });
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
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                    }
                });



    }

    /**
     * The list copies run on the calling thread, which is either the network callback thread or
     * the main thread when called from onViewCreated. Only the view changes are posted to the UI
     * thread, and if the fragment is detached the lists are still refilled but the pager is not
     * built.
     */
    private void updateViews() {
        try {
        if (MyApp.searchResult != null) {
            // Copies the banner path into a global field so that other screens can read it without
            // holding the search result.
            MyApp.banne_path = MyApp.searchResult.banner_path;
            myApp.getMyPreferences().saveSiteSettings(MyApp.searchResult.siteSettings);
            cuisines.clear();
            cuisines.size();
            cuisines.addAll(MyApp.searchResult.cuisines);
            restaurants.clear();
            restaurants.addAll(MyApp.searchResult.restaurants);
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    llError.setVisibility(View.GONE);
                    lodingView.setVisibility(View.GONE);
                    setUpViewPager();
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Any result code from the no-internet screen causes a retry. For example, a user who returns
     * with the back button while still offline triggers fetchHome again, which can open that
     * screen once more.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.CODE_NO_INTERNET)
            fetchData();
    }

}
