/*
 * Holds typed references to a confirm Button, a close ImageView, an offers RecyclerView and a
 * subtitle TextView, plus a MultipleFreeItemsViewModel slot read back through
 * getFreeitemViewModel. The static inflate and bind methods all resolve to
 * R.layout.fragment_multiple_offers and return the concrete subclass. That subclass supplies the
 * four views through the protected constructor and decides what setFreeitemViewModel does.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;
import com.alrovik.ui.multiple_free_item.MultipleFreeItemsViewModel;

/**
 * Binding for R.layout.fragment_multiple_offers, the free-item offer sheet.
 */
public abstract class FragmentMultipleOffersBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Null until the subclass setter stores a model; the getter returns it unchanged.
   */
  @Bindable
  protected MultipleFreeItemsViewModel mFreeitemViewModel;

  protected FragmentMultipleOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, ImageView ivClose, RecyclerView rvOffers,
      TextView tvSubtitle) {
    // The views are fixed for the binding's lifetime, so a different view means a new binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.rvOffers = rvOffers;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setFreeitemViewModel(@Nullable MultipleFreeItemsViewModel freeitemViewModel);

  @Nullable
  public MultipleFreeItemsViewModel getFreeitemViewModel() {
    return mFreeitemViewModel;
  }

  @NonNull
  public static FragmentMultipleOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the caller must add the root view to
    // root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultipleOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMultipleOffersBinding>inflateInternal(inflater, R.layout.fragment_multiple_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMultipleOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultipleOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment: layout parameters are resolved only once the caller adds the
    // view.
    return ViewDataBinding.<FragmentMultipleOffersBinding>inflateInternal(inflater, R.layout.fragment_multiple_offers, null, false, component);
  }

  public static FragmentMultipleOffersBinding bind(@NonNull View view) {
    // Meant for a view already inflated from fragment_multiple_offers, and passes on the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultipleOffersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMultipleOffersBinding)bind(component, view, R.layout.fragment_multiple_offers);
  }
}
