/*
 * Declares the binding for fragment_reservation_history: a nested
 * CustomToolbarWithUserAndBackBinding, a TabLayout and a ViewPager, plus a bindable
 * ReservationHistoryViewModel field that a subclass setter writes. Static inflate and bind
 * overloads all go to ViewDataBinding with R.layout.fragment_reservation_history, using the
 * default component when none is passed.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alrovik.R;
import com.alrovik.ui.reservation_history.ReservationHistoryViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.fragment_reservation_history.
 */
public abstract class FragmentReservationHistoryBinding extends ViewDataBinding {
  /**
   * Holds a child binding rather than a view; the subclass builds it from the view found for
   * include_profile.
   */
  @NonNull
  public final CustomToolbarWithUserAndBackBinding includeProfile;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpReservations;

  /**
   * Null until a subclass setter stores a model; the getter returns it unchanged.
   */
  @Bindable
  protected ReservationHistoryViewModel mReservationHistoryViewModel;

  /**
   * Each argument is assigned to its final field once; the nested binding arrives already
   * constructed.
   */
  protected FragmentReservationHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomToolbarWithUserAndBackBinding includeProfile, TabLayout tabLayout,
      ViewPager vpReservations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeProfile = includeProfile;
    this.tabLayout = tabLayout;
    this.vpReservations = vpReservations;
  }

  public abstract void setReservationHistoryViewModel(@Nullable ReservationHistoryViewModel reservationHistoryViewModel);

  @Nullable
  public ReservationHistoryViewModel getReservationHistoryViewModel() {
    return mReservationHistoryViewModel;
  }

  @NonNull
  public static FragmentReservationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReservationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id into root and returns the binding created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<FragmentReservationHistoryBinding>inflateInternal(inflater, R.layout.fragment_reservation_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReservationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReservationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReservationHistoryBinding>inflateInternal(inflater, R.layout.fragment_reservation_history, null, false, component);
  }

  public static FragmentReservationHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReservationHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view and this layout id to the concrete binding type.
    return (FragmentReservationHistoryBinding)bind(component, view, R.layout.fragment_reservation_history);
  }
}
