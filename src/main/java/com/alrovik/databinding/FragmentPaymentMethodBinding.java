/*
 * Holds references to the views of the payment method layout, plus the payment view model field.
 * Those views include the methods list, the order total, the place-order row and the wallet split
 * row with its icons. The inflate overloads inflate fragment_payment_method, and the bind
 * overloads wrap a view already inflated from it. ViewDataBinding creates the concrete subclass,
 * which finds the views and passes them to the protected constructor. Callers supply the model
 * through setPaymentViewModel, which the subclass implements.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class FragmentPaymentMethodBinding extends ViewDataBinding {
  /**
   * This is a binding of the included toolbar layout, not a plain view.
   */
  @NonNull
  public final CustomToolbarWithUserAndBackBinding included;

  @NonNull
  public final ImageView ivBasket;

  @NonNull
  public final ImageView ivCloseSplit;

  @NonNull
  public final ImageView ivWalletSplit;

  @NonNull
  public final LinearLayout llPlaceOrder;

  @NonNull
  public final LinearLayout llSplitWalletMethod;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final RecyclerView rvMethods;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvPlaceOrder;

  @NonNull
  public final TextView tvSplitWalletInfo;

  @NonNull
  public final TextView tvWalletSplitName;

  /**
   * Holds the last model stored by setPaymentViewModel and is returned by getPaymentViewModel; it
   * is null until one is set.
   */
  @Bindable
  protected PaymentViewModel mPaymentViewModel;

  /**
   * Stores the views found by the subclass in order; a mismatch in argument order would put views
   * in the wrong fields.
   */
  protected FragmentPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbarWithUserAndBackBinding included, ImageView ivBasket, ImageView ivCloseSplit,
      ImageView ivWalletSplit, LinearLayout llPlaceOrder, LinearLayout llSplitWalletMethod,
      LottieAnimationView lodingView, RecyclerView rvMethods, TextView tvOrderTotal,
      TextView tvPlaceOrder, TextView tvSplitWalletInfo, TextView tvWalletSplitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.ivBasket = ivBasket;
    this.ivCloseSplit = ivCloseSplit;
    this.ivWalletSplit = ivWalletSplit;
    this.llPlaceOrder = llPlaceOrder;
    this.llSplitWalletMethod = llSplitWalletMethod;
    this.lodingView = lodingView;
    this.rvMethods = rvMethods;
    this.tvOrderTotal = tvOrderTotal;
    this.tvPlaceOrder = tvPlaceOrder;
    this.tvSplitWalletInfo = tvSplitWalletInfo;
    this.tvWalletSplitName = tvWalletSplitName;
  }

  /**
   * The subclass decides whether setting the model marks the binding dirty; the annotation allows
   * a null model.
   */
  public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);

  @Nullable
  public PaymentViewModel getPaymentViewModel() {
    return mPaymentViewModel;
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the payment layout and attaches it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_payment_method, null, false, component);
  }

  public static FragmentPaymentMethodBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the payment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding type that the base bind returns for the layout id.
    return (FragmentPaymentMethodBinding)bind(component, view, R.layout.fragment_payment_method);
  }
}
