/*
 * Holds typed references to the views of the fragment_menuitem_view layout, plus an optional
 * MenuItemDetailViewModel, and offers static factories that either inflate that layout or wrap a
 * view already inflated from it. Each factory passes R.layout.fragment_menuitem_view to
 * ViewDataBinding, which builds the instance. The protected constructor receives views that have
 * already been located and only stores them. The view model is declared here but assigned only
 * through the abstract setter that the subclass implements, so callers set it after getting an
 * instance and read it back with the getter.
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

import com.alrovik.R;
import com.alrovik.ui.menu_detail_bottomsheet.MenuItemDetailViewModel;

public abstract class FragmentMenuitemViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cvMenuImage;

  @NonNull
  public final ShimmerMenudetailsBottomsheetBinding included;

  @NonNull
  public final ImageView ivBasket;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout llAddToBasket;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RecyclerView rvAddons;

  @NonNull
  public final RecyclerView rvMenuVariants;

  @NonNull
  public final LinearLayout standardBottomSheet;

  @NonNull
  public final TextView tvAddOnTotal;

  @NonNull
  public final TextView tvAddToBasket;

  @NonNull
  public final TextView tvCartTotal;

  @NonNull
  public final TextView tvMenuItemDescription;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final View view;

  @Bindable
  protected MenuItemDetailViewModel mMenuitemViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding. The rest must come in exactly this
   * order, because the subclass passes its located views by position. Many arguments share a type,
   * so swapping two would still compile but point a field at the wrong widget.
   */
  protected FragmentMenuitemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cvMenuImage, ShimmerMenudetailsBottomsheetBinding included, ImageView ivBasket,
      ImageView ivItem, ImageView ivMinus, ImageView ivPlus, LinearLayout llAddToBasket,
      LinearLayout llData, RecyclerView rvAddons, RecyclerView rvMenuVariants,
      LinearLayout standardBottomSheet, TextView tvAddOnTotal, TextView tvAddToBasket,
      TextView tvCartTotal, TextView tvMenuItemDescription, TextView tvMenuTitle,
      TextView tvQuantity, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMenuImage = cvMenuImage;
    this.included = included;
    this.ivBasket = ivBasket;
    this.ivItem = ivItem;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.llAddToBasket = llAddToBasket;
    this.llData = llData;
    this.rvAddons = rvAddons;
    this.rvMenuVariants = rvMenuVariants;
    this.standardBottomSheet = standardBottomSheet;
    this.tvAddOnTotal = tvAddOnTotal;
    this.tvAddToBasket = tvAddToBasket;
    this.tvCartTotal = tvCartTotal;
    this.tvMenuItemDescription = tvMenuItemDescription;
    this.tvMenuTitle = tvMenuTitle;
    this.tvQuantity = tvQuantity;
    this.view = view;
  }

  /**
   * The subclass decides whether a call here also marks the binding dirty or schedules a rebind.
   */
  public abstract void setMenuitemViewModel(@Nullable MenuItemDetailViewModel menuitemViewModel);

  @Nullable
  public MenuItemDetailViewModel getMenuitemViewModel() {
    return mMenuitemViewModel;
  }

  /**
   * Passes DataBindingUtil's default component on to the four-argument overload. root and
   * attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentMenuitemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuitemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuitemViewBinding>inflateInternal(inflater, R.layout.fragment_menuitem_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentMenuitemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuitemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuitemViewBinding>inflateInternal(inflater, R.layout.fragment_menuitem_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_menuitem_view, using the default component.
   */
  public static FragmentMenuitemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuitemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast back to this type.
    return (FragmentMenuitemViewBinding)bind(component, view, R.layout.fragment_menuitem_view);
  }
}
