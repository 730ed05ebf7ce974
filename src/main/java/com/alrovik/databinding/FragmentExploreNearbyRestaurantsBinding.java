/*
 * Declares the binding for the nearby-restaurants layout, exposing a plain View, a Google Maps
 * MapView, a NestedScrollView and a RecyclerView, along with a bindable ExploreTabViewModel of the
 * same type the other explore bindings use. Instances come from the static inflate methods, which
 * inflate R.layout.fragment_explore_nearby_restaurants, or from bind, which attaches to an already
 * inflated view. Overloads without a component argument look up DataBindingUtil's default
 * component and forward to the deprecated variants.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.alrovik.R;
import com.alrovik.ui.explore.ExploreTabViewModel;

public abstract class FragmentExploreNearbyRestaurantsBinding extends ViewDataBinding {
  @NonNull
  public final View mapImage;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvNearBy;

  /**
   * Null until a subclass's setExploreTabViewModel stores a value; getExploreTabViewModel returns
   * it as is.
   */
  @Bindable
  protected ExploreTabViewModel mExploreTabViewModel;

  /**
   * The view arguments are stored unchanged after the parent constructor runs; none is checked for
   * null here.
   */
  protected FragmentExploreNearbyRestaurantsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View mapImage, MapView mapView, NestedScrollView nestedScrollView,
      RecyclerView rvNearBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapImage = mapImage;
    this.mapView = mapView;
    this.nestedScrollView = nestedScrollView;
    this.rvNearBy = rvNearBy;
  }

  public abstract void setExploreTabViewModel(@Nullable ExploreTabViewModel exploreTabViewModel);

  @Nullable
  public ExploreTabViewModel getExploreTabViewModel() {
    return mExploreTabViewModel;
  }

  @NonNull
  public static FragmentExploreNearbyRestaurantsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreNearbyRestaurantsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with a null parent container; callers must add the root view themselves.
    return ViewDataBinding.<FragmentExploreNearbyRestaurantsBinding>inflateInternal(inflater, R.layout.fragment_explore_nearby_restaurants, null, false, component);
  }

  @NonNull
  public static FragmentExploreNearbyRestaurantsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreNearbyRestaurantsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExploreNearbyRestaurantsBinding>inflateInternal(inflater, R.layout.fragment_explore_nearby_restaurants, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExploreNearbyRestaurantsBinding bind(@NonNull View view) {
    // Forwards with the default component, so the result matches calling the deprecated overload
    // directly with DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreNearbyRestaurantsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentExploreNearbyRestaurantsBinding)bind(component, view, R.layout.fragment_explore_nearby_restaurants);
  }
}
