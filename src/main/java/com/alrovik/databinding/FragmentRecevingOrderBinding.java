/*
 * Declares the binding for fragment_receving_order: six public view references fixed at
 * construction, one bindable BecomePartnerViewModel reference, and static factories. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id. Each bind overload ends in
 * ViewDataBinding.bind with the same id. Both pass the default binding component when none is
 * given. A subclass supplies the setter that stores the view model.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.become_partner.BecomePartnerViewModel;

/**
 * Binding for R.layout.fragment_receving_order.
 */
public abstract class FragmentRecevingOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llDownloadApp;

  @NonNull
  public final LinearLayout llPurchaseOrder;

  @NonNull
  public final RadioButton rbFree;

  @NonNull
  public final RadioButton rbPurchase;

  @Bindable
  protected BecomePartnerViewModel mBecomePartnerViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * views arrive already found and cast by the subclass.
   */
  protected FragmentRecevingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, Button btnNext, LinearLayout llDownloadApp, LinearLayout llPurchaseOrder,
      RadioButton rbFree, RadioButton rbPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.llDownloadApp = llDownloadApp;
    this.llPurchaseOrder = llPurchaseOrder;
    this.rbFree = rbFree;
    this.rbPurchase = rbPurchase;
  }

  public abstract void setBecomePartnerViewModel(@Nullable BecomePartnerViewModel becomePartnerViewModel);

  @Nullable
  public BecomePartnerViewModel getBecomePartnerViewModel() {
    return mBecomePartnerViewModel;
  }

  @NonNull
  public static FragmentRecevingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the inflated view is added to root; either way
    // the returned binding is for the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecevingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecevingOrderBinding>inflateInternal(inflater, R.layout.fragment_receving_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecevingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecevingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<FragmentRecevingOrderBinding>inflateInternal(inflater, R.layout.fragment_receving_order, null, false, component);
  }

  public static FragmentRecevingOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecevingOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_receving_order hierarchy, since the lookup is made
    // with that layout id.
    return (FragmentRecevingOrderBinding)bind(component, view, R.layout.fragment_receving_order);
  }
}
