/*
 * Gives typed access to the views of the fragment_becomepartner_detail layout: three Buttons,
 * seven EditTexts, five LinearLayouts and five TextViews, plus the shared BecomePartnerViewModel.
 * Instances come from the static inflate and bind overloads. All of them resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for that one layout id, and they use the
 * default binding component when none is supplied. The constructor receives every view already
 * looked up, so the final fields never change after construction. How the model is attached is
 * left to the concrete subclass through the abstract setter.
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

public abstract class FragmentBecomepartnerDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnLookup;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etBuldingNumber;

  @NonNull
  public final EditText etBussinessName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final EditText etSurname;

  /**
   * This class attaches no listeners, text or visibility to the LinearLayout and TextView fields
   * below. Any behaviour on them has to be added from outside.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llCuisine;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llLocationCount;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvComapnyType;

  @NonNull
  public final TextView tvIsDeliver;

  @NonNull
  public final TextView tvNumberOfLocation;

  @NonNull
  public final TextView tvTypeOfCuisine;

  @Bindable
  protected BecomePartnerViewModel mBecomePartnerViewModel;

  /**
   * Arguments must arrive in exactly this order. Several parameters share a type (seven EditTexts
   * and five TextViews), so a swapped argument still compiles but wires the wrong view to a field.
   */
  protected FragmentBecomepartnerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, Button btnLookup, Button btnNext,
      EditText etBuldingNumber, EditText etBussinessName, EditText etEmail, EditText etFirstName,
      EditText etPhoneNumber, EditText etPostcode, EditText etSurname, LinearLayout llAddress,
      LinearLayout llCompany, LinearLayout llCuisine, LinearLayout llDelivery,
      LinearLayout llLocationCount, TextView tvAddress, TextView tvComapnyType,
      TextView tvIsDeliver, TextView tvNumberOfLocation, TextView tvTypeOfCuisine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLookup = btnLookup;
    this.btnNext = btnNext;
    this.etBuldingNumber = etBuldingNumber;
    this.etBussinessName = etBussinessName;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etPhoneNumber = etPhoneNumber;
    this.etPostcode = etPostcode;
    this.etSurname = etSurname;
    this.llAddress = llAddress;
    this.llCompany = llCompany;
    this.llCuisine = llCuisine;
    this.llDelivery = llDelivery;
    this.llLocationCount = llLocationCount;
    this.tvAddress = tvAddress;
    this.tvComapnyType = tvComapnyType;
    this.tvIsDeliver = tvIsDeliver;
    this.tvNumberOfLocation = tvNumberOfLocation;
    this.tvTypeOfCuisine = tvTypeOfCuisine;
  }

  /**
   * Abstract so that the concrete binding decides whether setting the model also marks anything
   * dirty or requests a rebind.
   */
  public abstract void setBecomePartnerViewModel(@Nullable BecomePartnerViewModel becomePartnerViewModel);

  @Nullable
  public BecomePartnerViewModel getBecomePartnerViewModel() {
    return mBecomePartnerViewModel;
  }

  @NonNull
  public static FragmentBecomepartnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBecomepartnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_becomepartner_detail under root, attaches it only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<FragmentBecomepartnerDetailBinding>inflateInternal(inflater, R.layout.fragment_becomepartner_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBecomepartnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but with no parent, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBecomepartnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the inflated view detached, with no parent supplying
    // its layout params.
    return ViewDataBinding.<FragmentBecomepartnerDetailBinding>inflateInternal(inflater, R.layout.fragment_becomepartner_detail, null, false, component);
  }

  @NonNull
  public static FragmentBecomepartnerDetailBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind, passing the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBecomepartnerDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view came from fragment_becomepartner_detail, because bind
    // resolves the binding by that layout id.
    return (FragmentBecomepartnerDetailBinding)bind(component, view, R.layout.fragment_becomepartner_detail);
  }
}
