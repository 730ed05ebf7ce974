/*
 * Hosts the order history screen: a titled bar with a back arrow above two tabs, upcoming and
 * previous orders, each backed by its own list fragment in a ViewPager. The pager is filled and
 * bound to the TabLayout, and each tab's default view is then replaced by a custom icon-and-title
 * view. The title and icon arrays are read by tab position, so their order must match the order in
 * which fragments are added to the pager.
 */
package com.alrovik.fragment;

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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.alrovik.R;
import com.alrovik.adapters.ViewpagerAdapter;
import com.alrovik.base.BaseFragment;

public class OrderHistoryTabsFragment extends BaseFragment {
    private ViewPager viewPager;
    private LinearLayout llBackArrow;
    private TabLayout tabLayout;
    private TextView tvScreenTitle;
    private ImageView ivBackArrow;
    private ViewpagerAdapter viewpagerAdapter;
    /**
     * Read by index in setTabIcons; each array needs at least as many entries as there are tabs or
     * an ArrayIndexOutOfBoundsException follows.
     */
    public String[] tabTitles = new String[]{"Upcoming", "Previous"};
    public int[] tabIcons = {
            R.drawable.tab_icon_upcoming,
            R.drawable.tab_icon_previous
    };

    public OrderHistoryTabsFragment() {
    }

    /**
     * The arguments bundle is empty; this screen takes no parameters.
     */
    public static OrderHistoryTabsFragment getInstance() {
        OrderHistoryTabsFragment fragment = new OrderHistoryTabsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewPager();
        llBackArrow.setOnClickListener(v -> {
            if (getActivity() != null) {
                // The back arrow hands off to the activity's own back handling.
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        ProgressBar pbLoading = view.findViewById(R.id.pbLoading);
        LottieAnimationView lodingView = view.findViewById(R.id.lodingView);
        tvUserName = view.findViewById(R.id.tvUserName);
        ivBackArrow = view.findViewById(R.id.ivBackArrow);
        llBackArrow = view.findViewById(R.id.llBackArrow);
        tvScreenTitle = view.findViewById(R.id.tvScreenTitle);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);

        tvScreenTitle.setVisibility(View.VISIBLE);
        tvScreenTitle.setText("Order History");
        // The loading views are hidden and the pager and tabs shown, since each tab fragment shows
        // its own refresh spinner.
        pbLoading.setVisibility(View.GONE);
        lodingView.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    private void setUpViewPager() {
        // With this behaviour only the visible tab reaches RESUMED and the other stays STARTED, so
        // the previous-orders tab registers its refresh receiver in onResume only after it has
        // been shown.
        viewpagerAdapter = new ViewpagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The add order fixes tab positions: 0 is upcoming and 1 is previous, matching tabTitles
        // and tabIcons.
        viewpagerAdapter.addFragment(OrderHistoryUpcomingFragment.getInstance("upcoming"), "Upcoming");
        viewpagerAdapter.addFragment(OrderHistoryPreviousFragment.getInstance("previous"), "Previous");
        viewPager.setAdapter(viewpagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Must follow setupWithViewPager, which creates the tabs from the adapter's pages; before
        // it there would be no tabs to style.
        setTabIcons();
    }

    private void setTabIcons() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_with_icon, null);
            TextView tv = tabView.findViewById(R.id.tvTabTitle);
            ImageView iv = tabView.findViewById(R.id.ivTabLogo);
            tv.setText(tabTitles[i]);
            iv.setImageResource(tabIcons[i]);
            tab.setCustomView(tabView);

            /* Resizing child linear layout */
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            // Relies on the TabLayout's first child being the strip that holds one LinearLayout
            // per tab; weight 1 with wrap-content width splits the leftover row width evenly among
            // the tabs on top of their content width.
            LinearLayout tabLinear = (LinearLayout) linearLayout.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLinear.getLayoutParams();
            layoutParams.weight = 1;
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            tabLinear.setLayoutParams(layoutParams);
        }
    }
}
