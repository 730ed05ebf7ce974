/*
 * Declares the search field, the Lottie animation view, the list and the title text of the
 * fragment_recent_orders layout, plus a RecentOrdersViewModel variable. Static factories inflate
 * or bind that layout through ViewDataBinding; those without a component pass DataBindingUtil's
 * default one to the versions that take it. A subclass supplies the views in constructor order and
 * implements setRecentOrderViewModel.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;
import com.alrovik.ui.recent_orders.RecentOrdersViewModel;

/**
 * Binding for R.layout.fragment_recent_orders.
 */
public abstract class FragmentRecentOrdersBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * Typed as the Lottie library's LottieAnimationView, so callers can drive its animation
   * directly.
   */
  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final RecyclerView rvRecentOrders;

  @NonNull
  public final TextView tvRecentOrders;

  /**
   * The field and its accessors are named mRecentOrderViewModel and RecentOrderViewModel, while
   * the type is RecentOrdersViewModel; the value is null until the subclass setter stores one.
   */
  @Bindable
  protected RecentOrdersViewModel mRecentOrderViewModel;

  protected FragmentRecentOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LottieAnimationView lodingView, RecyclerView rvRecentOrders,
      TextView tvRecentOrders) {
    super(_bindingComponent, _root, _localFieldCount);
    // Views are assigned once and stay tied to the inflated layout.
    this.etSearch = etSearch;
    this.lodingView = lodingView;
    this.rvRecentOrders = rvRecentOrders;
    this.tvRecentOrders = tvRecentOrders;
  }

  public abstract void setRecentOrderViewModel(@Nullable RecentOrdersViewModel recentOrderViewModel);

  @Nullable
  public RecentOrdersViewModel getRecentOrderViewModel() {
    return mRecentOrderViewModel;
  }

  @NonNull
  public static FragmentRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_recent_orders into root and returns its binding; attachToRoot
    // decides whether the layout is added to root.
    return ViewDataBinding.<FragmentRecentOrdersBinding>inflateInternal(inflater, R.layout.fragment_recent_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and nothing attached.
    return ViewDataBinding.<FragmentRecentOrdersBinding>inflateInternal(inflater, R.layout.fragment_recent_orders, null, false, component);
  }

  public static FragmentRecentOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_recent_orders, because that layout id selects the subclass
    // being cast to.
    return (FragmentRecentOrdersBinding)bind(component, view, R.layout.fragment_recent_orders);
  }
}
