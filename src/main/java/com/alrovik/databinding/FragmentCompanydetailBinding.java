/*
 * Exposes the company detail form's buttons, text fields, address container and address text as
 * typed references, plus a BecomePartnerViewModel slot. It also provides static inflate and bind
 * factories for R.layout.fragment_companydetail. Each overload without a component passes
 * DataBindingUtil's default component to the deprecated overload that names the layout id. As a
 * result, the layout id appears in just one inflate path with a parent and one without.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.become_partner.BecomePartnerViewModel;

/**
 * Binding for R.layout.fragment_companydetail.
 */
public abstract class FragmentCompanydetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnLookup;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etBuldingNumber;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etRegisterdPostcode;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  @Bindable
  protected BecomePartnerViewModel mBecomePartnerViewModel;

  /**
   * The views arrive in alphabetical order of field name. The constructor stores each one once
   * into its final field.
   */
  protected FragmentCompanydetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, Button btnLookup, Button btnNext, EditText etBuldingNumber,
      EditText etCompanyName, EditText etRegisterdPostcode, LinearLayout llAddress,
      TextView tvAddress) {
    // _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLookup = btnLookup;
    this.btnNext = btnNext;
    this.etBuldingNumber = etBuldingNumber;
    this.etCompanyName = etCompanyName;
    this.etRegisterdPostcode = etRegisterdPostcode;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
  }

  public abstract void setBecomePartnerViewModel(@Nullable BecomePartnerViewModel becomePartnerViewModel);

  @Nullable
  public BecomePartnerViewModel getBecomePartnerViewModel() {
    return mBecomePartnerViewModel;
  }

  @NonNull
  public static FragmentCompanydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root. When root is not null, it
    // is still used to give the inflated root its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompanydetailBinding>inflateInternal(inflater, R.layout.fragment_companydetail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanydetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentCompanydetailBinding>inflateInternal(inflater, R.layout.fragment_companydetail, null, false, component);
  }

  public static FragmentCompanydetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanydetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout and casts the result to this type.
    return (FragmentCompanydetailBinding)bind(component, view, R.layout.fragment_companydetail);
  }
}
