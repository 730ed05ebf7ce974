/*
 * Declares the binding for the favourite-restaurants layout, exposing a Lottie animation view, an
 * included toolbar binding, a LinearLayout, a RecyclerView and a SwipeRefreshLayout, plus a
 * bindable FavouriteRestaurantsViewModel. It uses the same CustomToolbarWithUserAndBackBinding
 * type as the explore tab binding. Static inflate methods build
 * R.layout.fragment_favourite_restaurants and bind attaches to an existing view. Overloads without
 * a component fetch the default component and forward to the deprecated ones.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;
import com.alrovik.ui.favourite_restaurants.FavouriteRestaurantsViewModel;

public abstract class FragmentFavouriteRestaurantsBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * A nested binding rather than a View; the included layout's views are reached through it.
   */
  @NonNull
  public final CustomToolbarWithUserAndBackBinding included;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvRestaurants;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Null until an implementation of setFavouriteRestaurantsViewModel stores a value; the getter
   * returns it unchanged.
   */
  @Bindable
  protected FavouriteRestaurantsViewModel mFavouriteRestaurantsViewModel;

  protected FragmentFavouriteRestaurantsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView,
      CustomToolbarWithUserAndBackBinding included, LinearLayout llNoData,
      RecyclerView rvRestaurants, SwipeRefreshLayout swipeRefreshLayout) {
    // Runs before the fields are assigned, as Java requires; the view arguments are then stored
    // without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.included = included;
    this.llNoData = llNoData;
    this.rvRestaurants = rvRestaurants;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setFavouriteRestaurantsViewModel(
      @Nullable FavouriteRestaurantsViewModel favouriteRestaurantsViewModel);

  @Nullable
  public FavouriteRestaurantsViewModel getFavouriteRestaurantsViewModel() {
    return mFavouriteRestaurantsViewModel;
  }

  @NonNull
  public static FragmentFavouriteRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavouriteRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentFavouriteRestaurantsBinding>inflateInternal(inflater, R.layout.fragment_favourite_restaurants, null, false, component);
  }

  @NonNull
  public static FragmentFavouriteRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavouriteRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavouriteRestaurantsBinding>inflateInternal(inflater, R.layout.fragment_favourite_restaurants, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavouriteRestaurantsBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent(), which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavouriteRestaurantsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_favourite_restaurants.
    return (FragmentFavouriteRestaurantsBinding)bind(component, view, R.layout.fragment_favourite_restaurants);
  }
}
