/*
 * Declares the typed view references and the ProfileViewModel variable for the fragment_profile
 * layout, plus static factories that inflate or bind that layout through ViewDataBinding. A
 * subclass supplies the views in constructor order and implements setProfileViewModel. Callers get
 * an instance from inflate or bind and read the view model back with getProfileViewModel.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;
import com.alrovik.ui.profile.ProfileViewModel;

/**
 * Binding for R.layout.fragment_profile.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout rather than a plain view; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final CustomToolbarWithUserBinding includeProfile;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final LinearLayout llEditProfile;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar pbTime;

  @NonNull
  public final RecyclerView rvProfile;

  @NonNull
  public final TextView tvCompleteProfile;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvProfileCompletion;

  @NonNull
  public final TextView tvUserProfilename;

  /**
   * Bindable backing field written by the subclass setter; getProfileViewModel returns whatever
   * was last stored, or null before any set.
   */
  @Bindable
  protected ProfileViewModel mProfileViewModel;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbarWithUserBinding includeProfile, ImageView ivUserImage,
      LinearLayout llEditProfile, LinearLayout llLoading, ProgressBar pbTime,
      RecyclerView rvProfile, TextView tvCompleteProfile, TextView tvCurrency, TextView tvPoints,
      TextView tvProfileCompletion, TextView tvUserProfilename) {
    super(_bindingComponent, _root, _localFieldCount);
    // The views are assigned once here and never change, so each field stays tied to the one
    // inflated layout.
    this.includeProfile = includeProfile;
    this.ivUserImage = ivUserImage;
    this.llEditProfile = llEditProfile;
    this.llLoading = llLoading;
    this.pbTime = pbTime;
    this.rvProfile = rvProfile;
    this.tvCompleteProfile = tvCompleteProfile;
    this.tvCurrency = tvCurrency;
    this.tvPoints = tvPoints;
    this.tvProfileCompletion = tvProfileCompletion;
    this.tvUserProfilename = tvUserProfilename;
  }

  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_profile into root and returns its binding; with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, which matches passing null and false to the three-argument form.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // The view must come from fragment_profile, because the layout id is what selects the binding
    // class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id resolves to a FragmentProfileBinding subclass.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
