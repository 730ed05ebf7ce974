/*
 * Declares the address book screen's views along with a bindable AddressBookViewModel. The views
 * include a RecyclerView, a ProgressBar, two LottieAnimationViews, a CardView for a toast message
 * and the binding of an included toolbar. Its static inflate and bind methods all target
 * R.layout.fragment_address_book; overloads without a component use DataBindingUtil's default
 * component and forward to the Object-typed ones, which delegate to ViewDataBinding. A subclass
 * such as FragmentAddressBookBindingImpl passes the views to the protected constructor and
 * supplies setAddressBookViewModel.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;
import com.alrovik.ui.address_book.AddressBookViewModel;

public abstract class FragmentAddressBookBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout cvCurrentLocation;

  /**
   * Holds the nested binding of the included toolbar layout rather than a view, so the toolbar's
   * views are reached through this object.
   */
  @NonNull
  public final CustomToolbarWithUserAndBackBinding includedLayout;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llAddAddress;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final CardView llToastMessage;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSavedLocations;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToastMessage;

  /**
   * Written by the subclass's setter and returned unchanged by getAddressBookViewModel.
   */
  @Bindable
  protected AddressBookViewModel mAddressBookViewModel;

  protected FragmentAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LinearLayout cvCurrentLocation,
      CustomToolbarWithUserAndBackBinding includedLayout, ImageView ivSelect,
      LinearLayout llAddAddress, LinearLayout llNoData, CardView llToastMessage,
      LottieAnimationView lodingView, ProgressBar pbLoading, RecyclerView rvAddress,
      TextView tvAddAddress, TextView tvCurrentLocation, TextView tvMessage,
      TextView tvSavedLocations, TextView tvTitle, TextView tvToastMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.cvCurrentLocation = cvCurrentLocation;
    this.includedLayout = includedLayout;
    this.ivSelect = ivSelect;
    this.llAddAddress = llAddAddress;
    this.llNoData = llNoData;
    this.llToastMessage = llToastMessage;
    this.lodingView = lodingView;
    this.pbLoading = pbLoading;
    this.rvAddress = rvAddress;
    this.tvAddAddress = tvAddAddress;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvMessage = tvMessage;
    this.tvSavedLocations = tvSavedLocations;
    this.tvTitle = tvTitle;
    this.tvToastMessage = tvToastMessage;
  }

  /**
   * Abstract so each subclass decides whether setting the view model marks anything dirty;
   * FragmentAddressBookBindingImpl only stores it.
   */
  public abstract void setAddressBookViewModel(@Nullable AddressBookViewModel addressBookViewModel);

  @Nullable
  public AddressBookViewModel getAddressBookViewModel() {
    // Null until a view model is set.
    return mAddressBookViewModel;
  }

  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still gives the inflated view its layout parameters
    // from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the binding that is built and returned.
    return ViewDataBinding.<FragmentAddressBookBinding>inflateInternal(inflater, R.layout.fragment_address_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentAddressBookBinding>inflateInternal(inflater, R.layout.fragment_address_book, null, false, component);
  }

  @NonNull
  public static FragmentAddressBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAddressBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from fragment_address_book; the library picks the binding from
    // that layout id.
    return (FragmentAddressBookBinding)bind(component, view, R.layout.fragment_address_book);
  }
}
