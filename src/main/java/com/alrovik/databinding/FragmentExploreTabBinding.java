/*
 * Declares the binding for the explore tab screen: two Lottie animation views, an included toolbar
 * binding, a LinearLayout, a ProgressBar, a TabLayout, a TextView and a ViewPager, plus a bindable
 * ExploreTabViewModel. The constructor receives these already located and stores them as public
 * final fields. Static inflate methods create R.layout.fragment_explore_tab and bind attaches to a
 * view already inflated from it. The overloads without a component fetch the default one and
 * forward to the deprecated variants.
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
import com.alrovik.ui.explore.ExploreTabViewModel;

public abstract class FragmentExploreTabBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Holds the nested binding of an included layout rather than a View, so that layout's own views
   * are reached through it.
   */
  @NonNull
  public final CustomToolbarWithUserAndBackBinding includeProfile;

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
   * Same type as in the other explore bindings; it stays null until an implementation of
   * setExploreTabViewModel stores one.
   */
  @Bindable
  protected ExploreTabViewModel mExploreTabViewModel;

  protected FragmentExploreTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, CustomToolbarWithUserAndBackBinding includeProfile,
      LinearLayout llError, LottieAnimationView lodingView, ProgressBar pbLoading,
      TabLayout tabLayout, TextView tvMessage, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.includeProfile = includeProfile;
    this.llError = llError;
    this.lodingView = lodingView;
    this.pbLoading = pbLoading;
    this.tabLayout = tabLayout;
    this.tvMessage = tvMessage;
    this.viewPager = viewPager;
  }

  public abstract void setExploreTabViewModel(@Nullable ExploreTabViewModel exploreTabViewModel);

  @Nullable
  public ExploreTabViewModel getExploreTabViewModel() {
    return mExploreTabViewModel;
  }

  @NonNull
  public static FragmentExploreTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a default
    // component was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null container with attachToRoot false returns a detached tree whose root the caller must
    // add.
    return ViewDataBinding.<FragmentExploreTabBinding>inflateInternal(inflater, R.layout.fragment_explore_tab, null, false, component);
  }

  @NonNull
  public static FragmentExploreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExploreTabBinding>inflateInternal(inflater, R.layout.fragment_explore_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExploreTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.fragment_explore_tab.
    return (FragmentExploreTabBinding)bind(component, view, R.layout.fragment_explore_tab);
  }
}
