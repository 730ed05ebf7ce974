/*
 * Declares the confirm button and the three radio buttons of the
 * fragment_provide_delivery_bottom_sheet layout, plus a BecomePartnerViewModel variable. Static
 * factories inflate or bind that layout through ViewDataBinding. The inflate and bind overloads
 * without a component fall back to DataBindingUtil's default component, then call the versions
 * that take one. A subclass supplies the views and implements the setter.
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
 * Binding for R.layout.fragment_provide_delivery_bottom_sheet.
 */
public abstract class FragmentProvideDeliveryBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  /**
   * The three radio buttons are held as separate fields; this class neither groups them nor tracks
   * which one is chosen.
   */
  @NonNull
  public final RadioButton rbCollection;

  @NonNull
  public final RadioButton rbDelivery;

  @NonNull
  public final RadioButton rbDeliveryCollection;

  /**
   * Written by the subclass setter and returned unchanged by getBecomePartnerViewModel; null until
   * set.
   */
  @Bindable
  protected BecomePartnerViewModel mBecomePartnerViewModel;

  protected FragmentProvideDeliveryBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, RadioButton rbCollection, RadioButton rbDelivery,
      RadioButton rbDeliveryCollection) {
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored once and stay tied to the layout this binding was built from.
    this.btnConfirm = btnConfirm;
    this.rbCollection = rbCollection;
    this.rbDelivery = rbDelivery;
    this.rbDeliveryCollection = rbDeliveryCollection;
  }

  public abstract void setBecomePartnerViewModel(@Nullable BecomePartnerViewModel becomePartnerViewModel);

  @Nullable
  public BecomePartnerViewModel getBecomePartnerViewModel() {
    return mBecomePartnerViewModel;
  }

  @NonNull
  public static FragmentProvideDeliveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProvideDeliveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the new layout; when attachToRoot is true, the layout is added to
    // root.
    return ViewDataBinding.<FragmentProvideDeliveryBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_provide_delivery_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProvideDeliveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProvideDeliveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and nothing attached.
    return ViewDataBinding.<FragmentProvideDeliveryBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_provide_delivery_bottom_sheet, null, false, component);
  }

  public static FragmentProvideDeliveryBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProvideDeliveryBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root, because the layout id selects the binding class being
    // cast to.
    return (FragmentProvideDeliveryBottomSheetBinding)bind(component, view, R.layout.fragment_provide_delivery_bottom_sheet);
  }
}
