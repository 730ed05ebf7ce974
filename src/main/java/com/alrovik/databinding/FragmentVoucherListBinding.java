/*
 * Declares the binding for fragment_voucher_list, exposing the layout's id'd views as final public
 * fields plus a bindable VoucherListViewModel slot. All the inflate overloads end in
 * inflateInternal with R.layout.fragment_voucher_list, and bind attaches to a view already
 * inflated from that layout. A concrete subclass resolves the views, passes them to the
 * constructor and supplies the view-model setter.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;
import com.alrovik.ui.voucher_list.VoucherListViewModel;

/**
 * Binding for R.layout.fragment_voucher_list.
 */
public abstract class FragmentVoucherListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPromocode;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvVouchers;

  @NonNull
  public final TextView tvAvailableVouchers;

  @NonNull
  public final TextView tvMessage;

  /**
   * Protected so the subclass setter can assign it. The getter below returns whatever was last
   * stored, or null if nothing was.
   */
  @Bindable
  protected VoucherListViewModel mVoucherViewModel;

  /**
   * Only stores the views it is given. The subclass must pass them in exactly this parameter
   * order, which differs from their slot numbers.
   */
  protected FragmentVoucherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPromocode, LinearLayout llNoData, RecyclerView rvVouchers,
      TextView tvAvailableVouchers, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPromocode = etPromocode;
    this.llNoData = llNoData;
    this.rvVouchers = rvVouchers;
    this.tvAvailableVouchers = tvAvailableVouchers;
    this.tvMessage = tvMessage;
  }

  /**
   * The shown implementation only stores the value, so calling this does not by itself refresh any
   * view.
   */
  public abstract void setVoucherViewModel(@Nullable VoucherListViewModel voucherViewModel);

  @Nullable
  public VoucherListViewModel getVoucherViewModel() {
    return mVoucherViewModel;
  }

  @NonNull
  public static FragmentVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The four-argument form below is the one that
    // inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherListBinding>inflateInternal(inflater, R.layout.fragment_voucher_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no parent layout params are applied
    // and the caller must add the root to a hierarchy.
    return ViewDataBinding.<FragmentVoucherListBinding>inflateInternal(inflater, R.layout.fragment_voucher_list, null, false, component);
  }

  public static FragmentVoucherListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoucherListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data binding runtime choose the binding class for this view before
    // the cast.
    return (FragmentVoucherListBinding)bind(component, view, R.layout.fragment_voucher_list);
  }
}
