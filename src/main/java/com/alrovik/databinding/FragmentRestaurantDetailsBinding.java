/*
 * Declares the typed binding for the restaurant-details fragment layout. It holds final references
 * to the views found in that layout, a nested binding for the included toolbar, and a bindable
 * restaurant view model slot. The static inflate and bind factories go through ViewDataBinding for
 * R.layout.fragment_restaurant_details. That call builds the concrete subclass, which passes the
 * located views back into the protected constructor. Callers then read the public fields and
 * assign the model through the abstract setter.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alrovik.R;
import com.alrovik.ui.restaurant_details.RestaurantDetailsViewModel;
import com.alrovik.ui.utils.ViewPagerTouchFixed;

/**
 * Abstract so a subclass supplies setRestaurantViewModel and the binding work; this type fixes
 * only which views exist and how instances are obtained.
 */
public abstract class FragmentRestaurantDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout idAppbar;

  /**
   * This is a binding object rather than a raw view, so the toolbar's own child views are reached
   * through its fields.
   */
  @NonNull
  public final CustomToolbarRestaurantDetailsBinding included;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final CardView llToastMessage;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvToastMessage;

  @NonNull
  public final ViewPagerTouchFixed vpRestaurant;

  @Bindable
  protected RestaurantDetailsViewModel mRestaurantViewModel;

  protected FragmentRestaurantDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, AppBarLayout idAppbar,
      CustomToolbarRestaurantDetailsBinding included, LinearLayout llLoading,
      CardView llToastMessage, CoordinatorLayout mainContent, TabLayout tabLayout,
      TextView tvMessage, TextView tvToastMessage, ViewPagerTouchFixed vpRestaurant) {
    // _localFieldCount is forwarded to the base class. The views arrive already looked up, so this
    // constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.idAppbar = idAppbar;
    this.included = included;
    this.llLoading = llLoading;
    this.llToastMessage = llToastMessage;
    this.mainContent = mainContent;
    this.tabLayout = tabLayout;
    this.tvMessage = tvMessage;
    this.tvToastMessage = tvToastMessage;
    this.vpRestaurant = vpRestaurant;
  }

  public abstract void setRestaurantViewModel(@Nullable RestaurantDetailsViewModel restaurantViewModel);

  @Nullable
  public RestaurantDetailsViewModel getRestaurantViewModel() {
    return mRestaurantViewModel;
  }

  @NonNull
  public static FragmentRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout parameters for the inflated
    // view. When it is true, the new tree is added to root.
    return ViewDataBinding.<FragmentRestaurantDetailsBinding>inflateInternal(inflater, R.layout.fragment_restaurant_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view is not attached anywhere, so the caller must add
    // it to a container itself.
    return ViewDataBinding.<FragmentRestaurantDetailsBinding>inflateInternal(inflater, R.layout.fragment_restaurant_details, null, false, component);
  }

  public static FragmentRestaurantDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRestaurantDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is declared to return ViewDataBinding, hence the cast.
    return (FragmentRestaurantDetailsBinding)bind(component, view, R.layout.fragment_restaurant_details);
  }
}
