/*
 * Abstract data-binding class for the confirmation dialog layout, exposing title, info, cancel and
 * confirm TextViews and a bindable NoInternetViewModel. Instances come from the static inflate
 * overloads, which inflate R.layout.dialog_confirmation_fragment, or from bind for an existing
 * view. The concrete DialogConfirmationFragmentBindingImpl maps the views and implements
 * setConfirmationViewModel, and getConfirmationViewModel returns whatever that setter last stored,
 * or null.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.no_internet.NoInternetViewModel;

/**
 * Binding for R.layout.dialog_confirmation_fragment. Its cancel and confirm controls are
 * handled by the dialog itself.
 */
public abstract class DialogConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable field written by the subclass setter; it is null until a model is set.
   */
  @Bindable
  protected NoInternetViewModel mConfirmationViewModel;

  /**
   * The views arrive in alphabetical field order, which differs from the slot order the subclass
   * maps them in.
   */
  protected DialogConfirmationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvInfo,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented in DialogConfirmationFragmentBindingImpl, which stores the reference in
   * mConfirmationViewModel.
   */
  public abstract void setConfirmationViewModel(@Nullable NoInternetViewModel confirmationViewModel);

  @Nullable
  public NoInternetViewModel getConfirmationViewModel() {
    return mConfirmationViewModel;
  }

  @NonNull
  public static DialogConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root alone still sets the
    // view's layout parameters.
    return ViewDataBinding.<DialogConfirmationFragmentBinding>inflateInternal(inflater, R.layout.dialog_confirmation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the view detached.
    return ViewDataBinding.<DialogConfirmationFragmentBinding>inflateInternal(inflater, R.layout.dialog_confirmation_fragment, null, false, component);
  }

  public static DialogConfirmationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dialog_confirmation_fragment; the result is cast to this type.
    return (DialogConfirmationFragmentBinding)bind(component, view, R.layout.dialog_confirmation_fragment);
  }
}
