/*
 * Abstract data-binding class for the restaurant-closed dialog, exposing a Lottie animation view,
 * an info text and an OK text, plus a bindable RestaurantClosedViewModel. The static inflate
 * overloads create the view from R.layout.dialog_restaurant_closed, and bind wraps an existing
 * view. A subclass must implement setDialogViewModel; getDialogViewModel returns the stored model,
 * or null before one is set.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;
import com.alrovik.ui.restaurant_close_dialog.RestaurantClosedViewModel;

/**
 * Binding for R.layout.dialog_restaurant_closed, the restaurant-closed dialog.
 */
public abstract class DialogRestaurantClosedBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOkey;

  /**
   * Written only through the subclass's setDialogViewModel and read back by getDialogViewModel.
   */
  @Bindable
  protected RestaurantClosedViewModel mDialogViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, and the three views are stored exactly as passed.
   */
  protected DialogRestaurantClosedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, TextView tvInfo, TextView tvOkey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.tvInfo = tvInfo;
    this.tvOkey = tvOkey;
  }

  public abstract void setDialogViewModel(@Nullable RestaurantClosedViewModel dialogViewModel);

  @Nullable
  public RestaurantClosedViewModel getDialogViewModel() {
    return mDialogViewModel;
  }

  @NonNull
  public static DialogRestaurantClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRestaurantClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<DialogRestaurantClosedBinding>inflateInternal(inflater, R.layout.dialog_restaurant_closed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRestaurantClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRestaurantClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached and its root layout attributes are not
    // resolved against a container.
    return ViewDataBinding.<DialogRestaurantClosedBinding>inflateInternal(inflater, R.layout.dialog_restaurant_closed, null, false, component);
  }

  public static DialogRestaurantClosedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRestaurantClosedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dialog_restaurant_closed; the return value is cast to
    // this type.
    return (DialogRestaurantClosedBinding)bind(component, view, R.layout.dialog_restaurant_closed);
  }
}
