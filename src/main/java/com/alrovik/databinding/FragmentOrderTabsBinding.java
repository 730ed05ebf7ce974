/*
 * Exposes the views of the order history tabs layout, such as the included toolbar, tab layout,
 * view pager, progress bar, two animation views and the error area, together with the tabs view
 * model field. Its inflate and bind overloads create or wrap the fragment_order_tabs layout
 * through ViewDataBinding. ViewDataBinding builds the concrete subclass, which fills these fields
 * through the protected constructor.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.alrovik.R;
import com.alrovik.ui.order_history_tabs.OrderHistoryTabsViewModel;

public abstract class FragmentOrderTabsBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CustomToolbarWithUserAndBackBinding included;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds what setOrderTabViewModel last stored; getOrderTabViewModel returns it, or null if none
   * was set.
   */
  @Bindable
  protected OrderHistoryTabsViewModel mOrderTabViewModel;

  /**
   * Stores the views the subclass found; the argument order must match the subclass call.
   */
  protected FragmentOrderTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, CustomToolbarWithUserAndBackBinding included,
      LinearLayout llError, LottieAnimationView lodingView, ProgressBar pbLoading,
      TabLayout tabLayout, TextView tvMessage, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.included = included;
    this.llError = llError;
    this.lodingView = lodingView;
    this.pbLoading = pbLoading;
    this.tabLayout = tabLayout;
    this.tvMessage = tvMessage;
    this.viewPager = viewPager;
  }

  /**
   * The subclass implementation only stores the model in the field above.
   */
  public abstract void setOrderTabViewModel(@Nullable OrderHistoryTabsViewModel orderTabViewModel);

  @Nullable
  public OrderHistoryTabsViewModel getOrderTabViewModel() {
    return mOrderTabViewModel;
  }

  @NonNull
  public static FragmentOrderTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_order_tabs and returns the binding for its root; attachToRoot decides
    // whether that root view is added to root.
    return ViewDataBinding.<FragmentOrderTabsBinding>inflateInternal(inflater, R.layout.fragment_order_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderTabsBinding>inflateInternal(inflater, R.layout.fragment_order_tabs, null, false, component);
  }

  public static FragmentOrderTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type for the layout id.
    return (FragmentOrderTabsBinding)bind(component, view, R.layout.fragment_order_tabs);
  }
}
