/*
 * Shows a dine-in order history screen with two tabs, Active and Completed, each holding a
 * DineinOrderHistoryFragment page in a ViewPager. onCreateView keeps res_name and customer_id from
 * the arguments and inflates the layout. initViews finds the views, tints the Lottie loader, hides
 * both loaders and shows the pager and tabs. onViewCreated then builds the pages and tabs and
 * wires the back arrow, so it needs the view fields that initViews assigns. Each page gets a
 * status string plus the same restaurant, QR code, table and customer values.
 */
package com.alrovik.fragment;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.google.android.material.tabs.TabLayout;
import com.alrovik.R;
import com.alrovik.adapters.ViewpagerAdapter;
import com.alrovik.base.BaseFragment;

public class DineinHistoryTabsFragment extends BaseFragment {

    private ImageView ivBackArrow;
    private LinearLayout llBackArrow;
    private TextView tvScreenTitle;
    private ViewpagerAdapter viewpagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private String res_name, customer_id;
    /**
     * Read by tab position in setTabIcons, so entry i must match the page added i-th in
     * setUpViewPager.
     */
    public String[] tabTitles = {"Active", "Completed"};
    /**
     * The Bundle starts empty, so every getString lookup in this class returns null unless a
     * caller puts the keys into it before the fragment is shown.
     */
    public static DineinHistoryTabsFragment getInstance() {
        DineinHistoryTabsFragment historyTabsFragment = new DineinHistoryTabsFragment();
        Bundle bundle = new Bundle();
        historyTabsFragment.setArguments(bundle);
        return historyTabsFragment;
    }

    /**
     * Paired by index with tabTitles, so both arrays need at least as many entries as there are
     * tabs.
     */
    public int[] tabIcons = {
            R.drawable.tab_icon_upcoming,
            R.drawable.tab_icon_previous
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only these two values are kept in fields; the other keys are read again from the
        // arguments when the pages are built.
        try {
            if (getArguments() != null) {
                res_name = getArguments().getString("res_name");
                customer_id = getArguments().getString("customer_id");
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return inflater.inflate(R.layout.fragment_tabs,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpViewPager();

        try {
            // Hands the press to the host activity's back handling, which is skipped if the
            // fragment is already detached.
            llBackArrow.setOnClickListener(view1 -> {

                if (getActivity() != null){
                    getActivity().onBackPressed();
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        ProgressBar progressBar = view.findViewById(R.id.pbLoading);
        LottieAnimationView lottieAnimationView = view.findViewById(R.id.lodingView);

        // The "**" key path matches every layer, so the whole animation is drawn in colorPrimary
        // with SRC_ATOP, keeping each shape's alpha but replacing its colour.
        lottieAnimationView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new SimpleLottieValueCallback<ColorFilter>() {
            @Override
            public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                return new PorterDuffColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        });

        tvUserName = view.findViewById(R.id.tvUserName);
        ivBackArrow = view.findViewById(R.id.ivBackArrow);
        llBackArrow = view.findViewById(R.id.llBackArrow);
        tvScreenTitle = view.findViewById(R.id.tvScreenTitle);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);

        tvScreenTitle.setVisibility(View.VISIBLE);
        tvScreenTitle.setText("Dine in History");

        // Both loaders are hidden at once because the pager loads its own pages.
        progressBar.setVisibility(View.GONE);
        lottieAnimationView.setVisibility(View.GONE);

        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);

    }

    private void setUpViewPager() {
        try {

            // The child fragment manager makes the two history pages nested fragments owned by
            // this one.
            viewpagerAdapter = new ViewpagerAdapter(getChildFragmentManager(), 1);
            // If the arguments are null, this call throws and the catch below skips all remaining
            // pager and tab setup.
            viewpagerAdapter.addFragment(DineinOrderHistoryFragment.getInstance("active", getArguments().getString("restaurant_id"), getArguments().getString("qr_code"), res_name, getArguments().getString("table_id"),getArguments().getString("tableNumber"),customer_id), "Active");
            viewpagerAdapter.addFragment(DineinOrderHistoryFragment.getInstance("completed", getArguments().getString("restaurant_id"), getArguments().getString("qr_code"), res_name, getArguments().getString("table_id"),getArguments().getString("tableNumber"),customer_id), "Completed");

            viewPager.setAdapter(viewpagerAdapter);
            // This builds the tabs from the adapter's titles, so it must run before setTabIcons,
            // which would find no tabs otherwise.
            tabLayout.setupWithViewPager(viewPager);
            setTabIcons();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTabIcons() {

        try {
            // With the two pages added above, the tab count is 2; an extra tab would go past the
            // arrays, and the catch would then stop the loop for that tab and all later ones.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);

                // Inflating with a null parent drops the layout's root layout params; the custom
                // view then takes the ones the tab gives it.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_with_icon, null);

                TextView tvTabTitle = view.findViewById(R.id.tvTabTitle);
                ImageView ivTabLogo = view.findViewById(R.id.ivTabLogo);

                tvTabTitle.setText(tabTitles[i]);
                ivTabLogo.setImageResource(tabIcons[i]);

                tab.setCustomView(view);

                // Let each tab take only the width its content needs
                LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout tabLinearLayout = (LinearLayout) linearLayout.getChildAt(i);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLinearLayout
                        .getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tabLinearLayout.setLayoutParams(layoutParams);
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
}
