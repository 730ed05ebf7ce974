/*
 * Shows the user's reservation history as two swipeable tabs, upcoming and previous, each backed
 * by its own fragment in a ViewPager that is linked to a TabLayout. onCreate binds the views,
 * hooks the back arrow, then builds the pager and replaces each tab's default look with a custom
 * icon-and-title view. Back returns to the previous screen, or reopens MainActivity when this
 * activity is the root of its task.
 */
package com.alrovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alrovik.R;
import com.alrovik.adapters.ViewpagerAdapter;
import com.alrovik.base.BaseActivity;
import com.alrovik.fragment.ReservationsPreviousFragment;
import com.alrovik.fragment.ReservationsUpcomingFragment;

public class ReservationHistoryActivity extends BaseActivity {

    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager vpReservations;
    private ViewpagerAdapter viewpagerAdapter;
    private ImageView ivBack;
    private LinearLayout llBackArrow;
    private TextView tvScreenTitle;
    /**
     * Both arrays are indexed by tab position in setTabIcons, so they must match the order and
     * count of the fragments added in initTabs.
     */
    public String[] tabTitles = {"Upcoming", "Previous"};
    public int[] tabIcons = {R.drawable.tab_icon_upcoming, R.drawable.tab_icon_previous};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_history);
        initViews();
        // tvUserName is bound in initViews, which is why that call must come first.
        updateUserName();
        setListeners();
        initTabs();

        tvScreenTitle.setText("Reservation History");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dpValueForDrawablePadding = 4; // margin in dips
        float d = this.getResources().getDisplayMetrics().density;
        int translationForDrawablePadding = (int) (dpValueForDrawablePadding * d);
        params.setMargins(0, 0, translationForDrawablePadding, 0);
        tvScreenTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvUserName = findViewById(R.id.tvUserName);
        appBarLayout = findViewById(R.id.appbarLayout);
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabLayout);
        vpReservations = findViewById(R.id.vpReservations);
        ivBack = findViewById(R.id.ivBackArrow);
        llBackArrow = findViewById(R.id.llBackArrow);
        tvScreenTitle = findViewById(R.id.tvScreenTitle);


        // The toolbar becomes the action bar only when none is set already.
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
    }

    private void setListeners() {
        llBackArrow.setOnClickListener(view -> { onBackPressed();});
    }

    private void initTabs() {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab's fragment reaches the
        // resumed state; the other stays started.
        viewpagerAdapter = new ViewpagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewpagerAdapter.addFragment(ReservationsUpcomingFragment.getInstance("upcoming"), "Upcoming");
        viewpagerAdapter.addFragment(ReservationsPreviousFragment.getInstance("previous"), "Previous");
        vpReservations.setAdapter(viewpagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so setTabIcons must run after it or
        // there would be no tabs to customise.
        tabLayout.setupWithViewPager(vpReservations);
        setTabIcons();
    }

    private void setTabIcons() {

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_tab_with_icon, null);

            TextView textView = tabView.findViewById(R.id.tvTabTitle);
            ImageView imageView = tabView.findViewById(R.id.ivTabLogo);
            textView.setText(tabTitles[i]);
            imageView.setImageResource(tabIcons[i]);

            tab.setCustomView(tabView);

            // Takes the i-th tab view from the TabLayout's first child, its tab strip, and gives
            // it weight 1 with wrap-content width so the two tabs share the row's spare width
            // equally.
            LinearLayout tabLayoutChild = (LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLayoutChild.getLayoutParams();
            layoutParams.weight = 1;
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            tabLayoutChild.setLayoutParams(layoutParams);
        }
    }
    @Override
    public void onBackPressed() {
        // When other activities lie below in the task, normal back behaviour applies; as the root,
        // it finishes and starts MainActivity so the user lands on the main screen rather than
        // leaving the app.
        if (!isTaskRoot()) {
            super.onBackPressed();
        } else {
            finish();
            startActivity(new Intent(ReservationHistoryActivity.this, MainActivity.class));
        }
    }
}
