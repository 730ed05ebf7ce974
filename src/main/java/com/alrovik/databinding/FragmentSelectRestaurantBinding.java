/*
 * Exposes the six views of the restaurant-selection layout as final fields and holds one bindable
 * view-model variable, whose setter the concrete subclass supplies. Callers get an instance
 * through the static inflate or bind factories. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass the
 * layout id to ViewDataBinding.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrovik.R;
import com.alrovik.ui.restaurant_details.RestaurantDetailsViewModel;

/**
 * Binding for R.layout.fragment_select_restaurant. The user name calls the navigator's nameClick.
 */
public abstract class FragmentSelectRestaurantBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned, so a reference taken
   * from it stays valid for as long as the binding lives.
   */
  @NonNull
  public final Button btnSelectOrder;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final RecyclerView rvChatRestaurant;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvUserName;

  /**
   * Null until setSelectViewModels runs; the subclass's click handler reads this field at the
   * moment of each tap.
   */
  @Bindable
  protected RestaurantDetailsViewModel mSelectViewModels;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0.
   */
  protected FragmentSelectRestaurantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSelectOrder, EditText etSearch, ImageView ivBackArrow,
      RecyclerView rvChatRestaurant, SwipeRefreshLayout swipeRefreshLayout, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectOrder = btnSelectOrder;
    this.etSearch = etSearch;
    this.ivBackArrow = ivBackArrow;
    this.rvChatRestaurant = rvChatRestaurant;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvUserName = tvUserName;
  }

  /**
   * Abstract so the implementation can also mark the binding dirty and request a rebind after
   * storing the value.
   */
  public abstract void setSelectViewModels(@Nullable RestaurantDetailsViewModel selectViewModels);

  @Nullable
  public RestaurantDetailsViewModel getSelectViewModels() {
    return mSelectViewModels;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSelectRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectRestaurantBinding>inflateInternal(inflater, R.layout.fragment_select_restaurant, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent-derived layout parameters until
   * it is added somewhere.
   */
  @NonNull
  public static FragmentSelectRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectRestaurantBinding>inflateInternal(inflater, R.layout.fragment_select_restaurant, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_select_restaurant instead of inflating a new one.
   */
  public static FragmentSelectRestaurantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectRestaurantBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this binding.
    return (FragmentSelectRestaurantBinding)bind(component, view, R.layout.fragment_select_restaurant);
  }
}
