/*
 * Declares typed view references and a view-model slot for the company-type bottom sheet layout,
 * plus static factories that inflate or bind that layout. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads call the ViewDataBinding internals with
 * R.layout.fragment_company_type_bottom_sheet. A subclass supplies the views through the
 * constructor and implements the view-model setter.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.become_partner.BecomePartnerViewModel;

/**
 * Binding for R.layout.fragment_company_type_bottom_sheet.
 */
public abstract class FragmentCompanyTypeBottomSheetBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is set once by the constructor and marked as never null.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RadioButton rbLimited;

  @NonNull
  public final RadioButton rbNotRegistered;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbPartnership;

  @NonNull
  public final RadioButton rbSoleTrader;

  @Bindable
  protected BecomePartnerViewModel mBecomePartnerViewModel;

  protected FragmentCompanyTypeBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, RadioButton rbLimited, RadioButton rbNotRegistered,
      RadioButton rbOther, RadioButton rbPartnership, RadioButton rbSoleTrader) {
    // _localFieldCount tells the base class how many observable fields the subclass may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.rbLimited = rbLimited;
    this.rbNotRegistered = rbNotRegistered;
    this.rbOther = rbOther;
    this.rbPartnership = rbPartnership;
    this.rbSoleTrader = rbSoleTrader;
  }

  public abstract void setBecomePartnerViewModel(@Nullable BecomePartnerViewModel becomePartnerViewModel);

  @Nullable
  public BecomePartnerViewModel getBecomePartnerViewModel() {
    return mBecomePartnerViewModel;
  }

  @NonNull
  public static FragmentCompanyTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompanyTypeBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_company_type_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<FragmentCompanyTypeBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_company_type_bottom_sheet, null, false, component);
  }

  public static FragmentCompanyTypeBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanyTypeBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (FragmentCompanyTypeBottomSheetBinding)bind(component, view, R.layout.fragment_company_type_bottom_sheet);
  }
}
