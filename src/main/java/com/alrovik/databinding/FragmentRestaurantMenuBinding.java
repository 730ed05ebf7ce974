/*
 * Declares the typed binding for the restaurant-menu fragment layout. It holds forty-one final
 * view references, from the collapsing app bar and images through two RecyclerViews to the
 * checkout and totals text, plus a bindable MenuViewModels slot. The static inflate and bind
 * factories ask ViewDataBinding to inflate or wrap R.layout.fragment_restaurant_menu. That builds
 * the concrete subclass, which passes the located views into the protected constructor. Callers
 * then read the public fields directly and assign the model through the abstract setter.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.R;
import com.alrovik.ui.restaurant_menu.MenuViewModels;

/**
 * Abstract because setting the view model and running bindings are left to a subclass; this type
 * defines only the view fields and the factories.
 */
public abstract class FragmentRestaurantMenuBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivBasket;

  @NonNull
  public final ImageView ivCustomDelivery;

  @NonNull
  public final ImageView ivCustomPickup;

  /**
   * Typed as LottieAnimationView rather than ImageView, so it is driven through animation calls;
   * ivFavouriteImage is a separate ImageView field.
   */
  @NonNull
  public final LottieAnimationView ivFavourite;

  @NonNull
  public final ImageView ivFavouriteImage;

  @NonNull
  public final ImageView ivRestaurantBanner;

  @NonNull
  public final ImageView ivRestaurantLogo;

  @NonNull
  public final LinearLayout llCustomDelivery;

  @NonNull
  public final LinearLayout llCustomPickup;

  @NonNull
  public final LinearLayout llDeliveryFee;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llMinOrder;

  /**
   * Declared as RelativeLayout, unlike the LinearLayout fields around it, so casting it to
   * LinearLayout would fail at run time.
   */
  @NonNull
  public final RelativeLayout llMiniSnippet;

  @NonNull
  public final LinearLayout llTopCustomDelivery;

  @NonNull
  public final LinearLayout llTopCustomPickup;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * A SimpleRatingBar from the simpleratingbar library, not the platform RatingBar, so that
   * library's API applies.
   */
  @NonNull
  public final SimpleRatingBar rating;

  /**
   * rvMenu and rvMenuCategory are independent lists. Each needs its own LayoutManager and adapter
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvMenuCategory;

  @NonNull
  public final TextView tvCheckout;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvCustomDelivery;

  @NonNull
  public final TextView tvCustomPickup;

  @NonNull
  public final TextView tvCustomSubDelivery;

  @NonNull
  public final TextView tvCustomSubPickup;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMinOrder;

  @NonNull
  public final TextView tvPreOrder;

  @NonNull
  public final TextView tvReservation;

  @NonNull
  public final TextView tvRestaurant;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalReviews;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewBottom;

  @Bindable
  protected MenuViewModels mMenuViewModel;

  /**
   * Parameter order must match the arguments the subclass passes. There are sixteen TextView,
   * eight LinearLayout and six ImageView parameters, so swapping two of the same type would still
   * compile yet wire the wrong view into a field.
   */
  protected FragmentRestaurantMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, AppBarLayout appbarLayout,
      CollapsingToolbarLayout collapsingToolbar, ImageView ivBasket, ImageView ivCustomDelivery,
      ImageView ivCustomPickup, LottieAnimationView ivFavourite, ImageView ivFavouriteImage,
      ImageView ivRestaurantBanner, ImageView ivRestaurantLogo, LinearLayout llCustomDelivery,
      LinearLayout llCustomPickup, LinearLayout llDeliveryFee, LinearLayout llDistance,
      LinearLayout llLoading, LinearLayout llMinOrder, RelativeLayout llMiniSnippet,
      LinearLayout llTopCustomDelivery, LinearLayout llTopCustomPickup,
      LottieAnimationView lodingView, ProgressBar pbLoading, SimpleRatingBar rating,
      RecyclerView rvMenu, RecyclerView rvMenuCategory, TextView tvCheckout, TextView tvClosed,
      TextView tvCustomDelivery, TextView tvCustomPickup, TextView tvCustomSubDelivery,
      TextView tvCustomSubPickup, TextView tvDeliveryFee, TextView tvDiscount, TextView tvDistance,
      TextView tvMessage, TextView tvMinOrder, TextView tvPreOrder, TextView tvReservation,
      TextView tvRestaurant, TextView tvTotal, TextView tvTotalReviews, View viewBottom) {
    // The base class uses _localFieldCount to size its tracking of observed fields. The
    // assignments below only store references and change no view state.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBasket = ivBasket;
    this.ivCustomDelivery = ivCustomDelivery;
    this.ivCustomPickup = ivCustomPickup;
    this.ivFavourite = ivFavourite;
    this.ivFavouriteImage = ivFavouriteImage;
    this.ivRestaurantBanner = ivRestaurantBanner;
    this.ivRestaurantLogo = ivRestaurantLogo;
    this.llCustomDelivery = llCustomDelivery;
    this.llCustomPickup = llCustomPickup;
    this.llDeliveryFee = llDeliveryFee;
    this.llDistance = llDistance;
    this.llLoading = llLoading;
    this.llMinOrder = llMinOrder;
    this.llMiniSnippet = llMiniSnippet;
    this.llTopCustomDelivery = llTopCustomDelivery;
    this.llTopCustomPickup = llTopCustomPickup;
    this.lodingView = lodingView;
    this.pbLoading = pbLoading;
    this.rating = rating;
    this.rvMenu = rvMenu;
    this.rvMenuCategory = rvMenuCategory;
    this.tvCheckout = tvCheckout;
    this.tvClosed = tvClosed;
    this.tvCustomDelivery = tvCustomDelivery;
    this.tvCustomPickup = tvCustomPickup;
    this.tvCustomSubDelivery = tvCustomSubDelivery;
    this.tvCustomSubPickup = tvCustomSubPickup;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDiscount = tvDiscount;
    this.tvDistance = tvDistance;
    this.tvMessage = tvMessage;
    this.tvMinOrder = tvMinOrder;
    this.tvPreOrder = tvPreOrder;
    this.tvReservation = tvReservation;
    this.tvRestaurant = tvRestaurant;
    this.tvTotal = tvTotal;
    this.tvTotalReviews = tvTotalReviews;
    this.viewBottom = viewBottom;
  }

  /**
   * The subclass decides whether assigning the model marks bindings dirty or requests a rebind.
   */
  public abstract void setMenuViewModel(@Nullable MenuViewModels menuViewModel);

  @Nullable
  public MenuViewModels getMenuViewModel() {
    // Returns the last value assigned through the setter, or null if none has been assigned yet.
    return mMenuViewModel;
  }

  @NonNull
  public static FragmentRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. Root may be null, in which case nothing is attached, whatever
    // attachToRoot says.
    return ViewDataBinding.<FragmentRestaurantMenuBinding>inflateInternal(inflater, R.layout.fragment_restaurant_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_width and layout_height are not applied until the caller
    // adds binding.getRoot() to a container.
    return ViewDataBinding.<FragmentRestaurantMenuBinding>inflateInternal(inflater, R.layout.fragment_restaurant_menu, null, false, component);
  }

  public static FragmentRestaurantMenuBinding bind(@NonNull View view) {
    // For a view tree already inflated from fragment_restaurant_menu, such as one a fragment
    // inflated itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRestaurantMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind is declared to return ViewDataBinding.
    return (FragmentRestaurantMenuBinding)bind(component, view, R.layout.fragment_restaurant_menu);
  }
}
