/*
 * Declares the number-of-locations bottom sheet's views as public fields, plus a bindable
 * BecomePartnerViewModel slot. The views are btnConfirm, the cbLocation checkbox, the ivDecrease
 * and ivIncrease images, and tvLocation. Instances come only from the static inflate and bind
 * methods. These hand R.layout.fragment_number_of_location_bottom_sheet to ViewDataBinding, which
 * produces the concrete subclass. That subclass passes the looked-up views to the constructor and
 * implements the setter. The getter returns whatever the setter last stored.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.become_partner.BecomePartnerViewModel;

/**
 * Binding for R.layout.fragment_number_of_location_bottom_sheet.
 */
public abstract class FragmentNumberOfLocationBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbLocation;

  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final TextView tvLocation;

  /**
   * Written only by the subclass setter, and protected so that setter can reach it. It stays null
   * until a model is assigned.
   */
  @Bindable
  protected BecomePartnerViewModel mBecomePartnerViewModel;

  /**
   * Views arrive already found and cast, and the constructor only stores them. _localFieldCount
   * tells the base class how many observable fields to track.
   */
  protected FragmentNumberOfLocationBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, CheckBox cbLocation, ImageView ivDecrease,
      ImageView ivIncrease, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.cbLocation = cbLocation;
    this.ivDecrease = ivDecrease;
    this.ivIncrease = ivIncrease;
    this.tvLocation = tvLocation;
  }

  public abstract void setBecomePartnerViewModel(@Nullable BecomePartnerViewModel becomePartnerViewModel);

  @Nullable
  public BecomePartnerViewModel getBecomePartnerViewModel() {
    return mBecomePartnerViewModel;
  }

  @NonNull
  public static FragmentNumberOfLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers without a custom component need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNumberOfLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for that layout, which is then typed as this class.
    return ViewDataBinding.<FragmentNumberOfLocationBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_number_of_location_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNumberOfLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNumberOfLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view, and no parent layout params are applied to
    // its root.
    return ViewDataBinding.<FragmentNumberOfLocationBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_number_of_location_bottom_sheet, null, false, component);
  }

  public static FragmentNumberOfLocationBottomSheetBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNumberOfLocationBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout. The base bind looks up or creates the binding
    // for the layout id, and the cast narrows it to this type.
    return (FragmentNumberOfLocationBottomSheetBinding)bind(component, view, R.layout.fragment_number_of_location_bottom_sheet);
  }
}
