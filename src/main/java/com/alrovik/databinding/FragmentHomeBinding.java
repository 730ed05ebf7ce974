/*
 * Exposes the views of the fragment_home layout as typed final fields, together with one bindable
 * HomeViewModel variable. Instances come only from the static inflate and bind methods. These hand
 * the layout to the data-binding runtime, which builds the concrete subclass. That subclass's
 * constructor passes every view it found up to this class's constructor. The view-model setter is
 * abstract, so storing the model, marking bindings dirty and rebinding are left to the subclass,
 * while the getter here only reads the shared protected field.
 */
package com.alrovik.databinding;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.make.dots.dotsindicator.DotsIndicator;
import com.alrovik.R;
import com.alrovik.ui.home.HomeViewModel;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Abstract because setHomeViewModel has no body here; FragmentHomeBindingImpl supplies it along
 * with the click wiring, so other code can hold this type without naming the subclass.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Every view field below is final and assigned exactly once in the constructor. Each is
   * annotated non-null, which relies on the inflated layout containing every one of these views.
   */
  @NonNull
  public final LottieAnimationView animationPostcode;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final RelativeLayout customToolbar;

  @NonNull
  public final LottieAnimationView dineinAnimationView;

  @NonNull
  public final DotsIndicator dotsBannerIndicator;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppBarLayout filterAppbar;

  @NonNull
  public final HorizontalScrollView horizontal;

  /**
   * ivBackArrow and the image views from ivCloseMenu to ivSearch get click listeners in the
   * subclass, as do llLocation and tvUserName; ivSearchMenu does not.
   */
  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivCloseMenu;

  @NonNull
  public final ImageView ivClosePostcode;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchMenu;

  @NonNull
  public final LinearLayout llBanners;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDineIn;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RelativeLayout llMiniSnippet;

  @NonNull
  public final LinearLayout llPostcode;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CheckBox rbAll;

  @NonNull
  public final ScrollingPagerIndicator recyclerIndicator;

  @NonNull
  public final RelativeLayout rlCuisines;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final RecyclerView rvCuisine;

  @NonNull
  public final RecyclerView rvRestaurant;

  @NonNull
  public final RecyclerView rvSnippetItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewPager vpBanners;

  /**
   * Bindable so data binding can observe it by its property ID. It holds the last model given to
   * setHomeViewModel and stays null until then. The subclass reads it when a click arrives, not
   * when listeners are attached.
   */
  @Bindable
  protected HomeViewModel mHomeViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks; the
   * subclass passes 0. Arguments are positional and many share a type, so a swapped pair of
   * ImageView or RecyclerView arguments would still compile but point a field at the wrong view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationPostcode, LottieAnimationView animationView,
      CollapsingToolbarLayout collapsingLayout, RelativeLayout customToolbar,
      LottieAnimationView dineinAnimationView, DotsIndicator dotsBannerIndicator, EditText etPostcode,
      EditText etSearch, AppBarLayout filterAppbar, HorizontalScrollView horizontal,
      ImageView ivBackArrow, ImageView ivCloseMenu, ImageView ivClosePostcode,
      ImageView ivCurrentLocation, ImageView ivFilter, ImageView ivSearch, ImageView ivSearchMenu,
      LinearLayout llBanners, LinearLayout llData, LinearLayout llDineIn, LinearLayout llFilter,
      LinearLayout llLoading, LinearLayout llLocation, RelativeLayout llMiniSnippet,
      LinearLayout llPostcode, NestedScrollView nestedScrollView, CheckBox rbAll,
      ScrollingPagerIndicator recyclerIndicator, RelativeLayout rlCuisines, RecyclerView rvBanner,
      RecyclerView rvCuisine, RecyclerView rvRestaurant, RecyclerView rvSnippetItems,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvAppName, TextView tvChangeLocation,
      AppCompatTextView tvLocation, TextView tvMessage, TextView tvNoData, TextView tvTitle,
      TextView tvUserName, ViewPager vpBanners) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationPostcode = animationPostcode;
    this.animationView = animationView;
    this.collapsingLayout = collapsingLayout;
    this.customToolbar = customToolbar;
    this.dineinAnimationView = dineinAnimationView;
    this.dotsBannerIndicator = dotsBannerIndicator;
    this.etPostcode = etPostcode;
    this.etSearch = etSearch;
    this.filterAppbar = filterAppbar;
    this.horizontal = horizontal;
    this.ivBackArrow = ivBackArrow;
    this.ivCloseMenu = ivCloseMenu;
    this.ivClosePostcode = ivClosePostcode;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.ivSearchMenu = ivSearchMenu;
    this.llBanners = llBanners;
    this.llData = llData;
    this.llDineIn = llDineIn;
    this.llFilter = llFilter;
    this.llLoading = llLoading;
    this.llLocation = llLocation;
    this.llMiniSnippet = llMiniSnippet;
    this.llPostcode = llPostcode;
    this.nestedScrollView = nestedScrollView;
    this.rbAll = rbAll;
    this.recyclerIndicator = recyclerIndicator;
    this.rlCuisines = rlCuisines;
    this.rvBanner = rvBanner;
    this.rvCuisine = rvCuisine;
    this.rvRestaurant = rvRestaurant;
    this.rvSnippetItems = rvSnippetItems;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAppName = tvAppName;
    this.tvChangeLocation = tvChangeLocation;
    this.tvLocation = tvLocation;
    this.tvMessage = tvMessage;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.vpBanners = vpBanners;
  }

  /**
   * Implementations must store the model into mHomeViewModel so that getHomeViewModel sees it. The
   * subclass also flags the model dirty, notifies observers and requests a rebind.
   */
  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  @Nullable
  public HomeViewModel getHomeViewModel() {
    return mHomeViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, filling in the default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home through the data-binding runtime, which returns the binding
    // for that layout. root and attachToRoot carry the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: inflates with no root and without attaching, so the top view gets no layout
    // parameters from a parent until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_home; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the fragment_home layout ID and casts the result.
    // The view must come from that layout for the runtime to produce this binding type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
