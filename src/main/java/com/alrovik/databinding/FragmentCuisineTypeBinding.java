/*
 * Exposes the views of the fragment_cuisine_type layout as typed fields, together with one
 * bindable BecomePartnerViewModel variable. The static inflate and bind factories pass that layout
 * id to the data binding library, which builds the concrete subclass. The subclass's constructor
 * hands the located views to this constructor. From then on callers read the fields directly and
 * exchange the view model through the abstract setter and the getter.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;
import com.alrovik.ui.become_partner.BecomePartnerViewModel;

public abstract class FragmentCuisineTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvCuisine;

  @NonNull
  public final RecyclerView rvRemoveCusion;

  @NonNull
  public final LinearLayout standardBottomSheet;

  @NonNull
  public final TextView tvCountCuisine;

  /**
   * Null until the subclass setter stores a value; the getter returns it unchanged.
   */
  @Bindable
  protected BecomePartnerViewModel mBecomePartnerViewModel;

  /**
   * Parameter order must match what the subclass passes. The two RecyclerViews share a type, so
   * swapping them would compile but give each field the other's view.
   */
  protected FragmentCuisineTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ImageView ivClose, LottieAnimationView lodingView, ProgressBar pbLoading,
      RecyclerView rvCuisine, RecyclerView rvRemoveCusion, LinearLayout standardBottomSheet,
      TextView tvCountCuisine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.lodingView = lodingView;
    this.pbLoading = pbLoading;
    this.rvCuisine = rvCuisine;
    this.rvRemoveCusion = rvRemoveCusion;
    this.standardBottomSheet = standardBottomSheet;
    this.tvCountCuisine = tvCountCuisine;
  }

  public abstract void setBecomePartnerViewModel(@Nullable BecomePartnerViewModel becomePartnerViewModel);

  @Nullable
  public BecomePartnerViewModel getBecomePartnerViewModel() {
    return mBecomePartnerViewModel;
  }

  @NonNull
  public static FragmentCuisineTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCuisineTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<FragmentCuisineTypeBinding>inflateInternal(inflater, R.layout.fragment_cuisine_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCuisineTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCuisineTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<FragmentCuisineTypeBinding>inflateInternal(inflater, R.layout.fragment_cuisine_type, null, false, component);
  }

  public static FragmentCuisineTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCuisineTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the fragment_cuisine_type binding over an already inflated view; the cast relies on
    // that layout being mapped to this type.
    return (FragmentCuisineTypeBinding)bind(component, view, R.layout.fragment_cuisine_type);
  }
}
