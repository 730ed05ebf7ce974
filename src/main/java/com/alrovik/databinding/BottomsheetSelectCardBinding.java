/*
 * Abstract data-binding class for the saved-card bottom sheet, exposing its loading animation,
 * payment-method list and amount text, plus a bindable PaymentViewModel. The static inflate
 * overloads create the view from R.layout.bottomsheet_select_card, and bind wraps a view that is
 * already inflated. Either way the concrete BottomsheetSelectCardBindingImpl supplies the views
 * and implements setSelectCardViewModel. The getter only reads back what that setter stored, so it
 * returns null until a model is set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;
import com.alrovik.ui.payment.PaymentViewModel;

/**
 * Binding for R.layout.bottomsheet_select_card, the saved-card picker sheet.
 */
public abstract class BottomsheetSelectCardBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final TextView txtAmount;

  @Bindable
  protected PaymentViewModel mSelectCardViewModel;

  protected BottomsheetSelectCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lodingView, RecyclerView rvPaymentMethods, TextView txtAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lodingView = lodingView;
    this.rvPaymentMethods = rvPaymentMethods;
    this.txtAmount = txtAmount;
  }

  /**
   * Implemented by the subclass, which stores the model in mSelectCardViewModel.
   */
  public abstract void setSelectCardViewModel(@Nullable PaymentViewModel selectCardViewModel);

  @Nullable
  public PaymentViewModel getSelectCardViewModel() {
    return mSelectCardViewModel;
  }

  @NonNull
  public static BottomsheetSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, when given, supplies layout parameters; the view is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<BottomsheetSelectCardBinding>inflateInternal(inflater, R.layout.bottomsheet_select_card, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and the layout attributes of its root are
    // not resolved against a container.
    return ViewDataBinding.<BottomsheetSelectCardBinding>inflateInternal(inflater, R.layout.bottomsheet_select_card, null, false, component);
  }

  public static BottomsheetSelectCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetSelectCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from bottomsheet_select_card for the cast to this type to hold.
    return (BottomsheetSelectCardBinding)bind(component, view, R.layout.bottomsheet_select_card);
  }
}
