/*
 * Declares the binding for fragment_rewards: eleven view references (three floating action
 * buttons, two LinearLayouts, a ProgressBar and five TextViews) fixed by a subclass constructor, a
 * bindable RewardsViewModel field, and static factories. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind, both with
 * R.layout.fragment_rewards. The overloads without a component pass DataBindingUtil's default
 * component.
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

import com.alrovik.R;
import com.alrovik.ui.rewards.RewardsViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for R.layout.fragment_rewards.
 */
public abstract class FragmentRewardsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabFacebook;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final FloatingActionButton fabWhatsapp;

  @NonNull
  public final LinearLayout llHowReferralWorks;

  @NonNull
  public final LinearLayout llReferralHistory;

  @NonNull
  public final ProgressBar pbPoints;

  @NonNull
  public final TextView tvRecentTransactionLabel;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvRewardPoints;

  @NonNull
  public final TextView tvRewardPointsInfo;

  @NonNull
  public final TextView tvWebsite;

  /**
   * Written by whichever subclass implements setRewardsViewModel; null until then, and
   * getRewardsViewModel returns it as stored.
   */
  @Bindable
  protected RewardsViewModel mRewardsViewModel;

  /**
   * The eleven views follow _localFieldCount in alphabetical order of their field names, so a
   * subclass must pass them in that order, not in layout slot order.
   */
  protected FragmentRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabFacebook, FloatingActionButton fabShare,
      FloatingActionButton fabWhatsapp, LinearLayout llHowReferralWorks,
      LinearLayout llReferralHistory, ProgressBar pbPoints, TextView tvRecentTransactionLabel,
      TextView tvReferralCode, TextView tvRewardPoints, TextView tvRewardPointsInfo,
      TextView tvWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabFacebook = fabFacebook;
    this.fabShare = fabShare;
    this.fabWhatsapp = fabWhatsapp;
    this.llHowReferralWorks = llHowReferralWorks;
    this.llReferralHistory = llReferralHistory;
    this.pbPoints = pbPoints;
    this.tvRecentTransactionLabel = tvRecentTransactionLabel;
    this.tvReferralCode = tvReferralCode;
    this.tvRewardPoints = tvRewardPoints;
    this.tvRewardPointsInfo = tvRewardPointsInfo;
    this.tvWebsite = tvWebsite;
  }

  public abstract void setRewardsViewModel(@Nullable RewardsViewModel rewardsViewModel);

  @Nullable
  public RewardsViewModel getRewardsViewModel() {
    return mRewardsViewModel;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false the parent only supplies layout params; with true the
    // inflated root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsBinding>inflateInternal(inflater, R.layout.fragment_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the caller attaches the returned root view.
    return ViewDataBinding.<FragmentRewardsBinding>inflateInternal(inflater, R.layout.fragment_rewards, null, false, component);
  }

  public static FragmentRewardsBinding bind(@NonNull View view) {
    // view should be the root of a fragment_rewards hierarchy, since the lookup uses that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRewardsBinding)bind(component, view, R.layout.fragment_rewards);
  }
}
