/*
 * Holds three view references passed in once by a subclass constructor, a bindable
 * RewardsViewModel field, and static factories for inflating or binding fragment_referral_history.
 * The inflate overloads reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind. Each passes R.layout.fragment_referral_history and uses the default
 * component unless one is supplied.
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

import com.alrovik.R;
import com.alrovik.ui.rewards.RewardsViewModel;

/**
 * Binding for R.layout.fragment_referral_history.
 */
public abstract class FragmentReferralHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvReferHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Written only through the subclass setter; getRefHistoryViewModel returns whatever was last
   * stored, or null before any call.
   */
  @Bindable
  protected RewardsViewModel mRefHistoryViewModel;

  /**
   * The final fields are assigned once here, so a binding's views never change after construction.
   */
  protected FragmentReferralHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNoData, RecyclerView rvReferHistory,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.rvReferHistory = rvReferHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setRefHistoryViewModel(@Nullable RewardsViewModel refHistoryViewModel);

  @Nullable
  public RewardsViewModel getRefHistoryViewModel() {
    return mRefHistoryViewModel;
  }

  @NonNull
  public static FragmentReferralHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates through the four-argument overload, which stays the single place that names the
    // layout for parented inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferralHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReferralHistoryBinding>inflateInternal(inflater, R.layout.fragment_referral_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferralHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferralHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<FragmentReferralHistoryBinding>inflateInternal(inflater, R.layout.fragment_referral_history, null, false, component);
  }

  public static FragmentReferralHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReferralHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReferralHistoryBinding)bind(component, view, R.layout.fragment_referral_history);
  }
}
