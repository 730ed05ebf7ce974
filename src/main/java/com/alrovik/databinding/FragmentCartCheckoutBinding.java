/*
 * Keeps final references to every view of the checkout layout. These include text rows, input
 * fields, check boxes, radio buttons, recycler lists, progress bars, Lottie animations, a scroll
 * container, a frame for the map and a nested toolbar binding. Callers get instances from the
 * static inflate or bind methods, which route through ViewDataBinding with
 * R.layout.fragment_cart_checkout and default the component when none is passed. The concrete
 * subclass supplies the views positionally to the constructor and implements setCartViewModel,
 * while getCartViewModel reads the stored model back. This class itself sets no text, listener or
 * adapter.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;
import com.alrovik.ui.cart.CartViewModel;

/**
 * Binding for R.layout.fragment_cart_checkout, the basket, delivery, voucher, tip, charity and
 * payment sections of the checkout.
 */
public abstract class FragmentCartCheckoutBinding extends ViewDataBinding {
  /**
   * Two Lottie animation views; nothing in this class plays or stops them.
   */
  @NonNull
  public final LottieAnimationView animationRedeemLoading;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnApplyPromocode;

  /**
   * The two CheckBox fields are plain references; no checked-change listener is attached in this
   * class.
   */
  @NonNull
  public final CheckBox cbCharity;

  @NonNull
  public final CheckBox cbRedeem;

  /**
   * Typed LinearLayout despite the cv prefix, so it cannot be cast to a card view.
   */
  @NonNull
  public final LinearLayout cvDeliveryInstructions;

  /**
   * Three EditText fields; this class neither reads nor writes their text.
   */
  @NonNull
  public final EditText etDeliveryInstructions;

  @NonNull
  public final EditText etOrderInstruction;

  @NonNull
  public final EditText etPromocode;

  /**
   * Nested binding of the toolbar layout; the toolbar's own views are reached through it, not as
   * fields here.
   */
  @NonNull
  public final CustomToolbarWithUserAndBackBinding included;

  /**
   * Eight ImageView fields follow, kept in name order like every other group.
   */
  @NonNull
  public final ImageView ivBasket;

  @NonNull
  public final ImageView ivCloseSplit;

  @NonNull
  public final ImageView ivCustomDelivery;

  @NonNull
  public final ImageView ivCustomPickup;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final ImageView ivRestaurantLogo;

  @NonNull
  public final ImageView ivSelectProducts;

  @NonNull
  public final ImageView ivWalletSplit;

  /**
   * Every ll field is a LinearLayout except llNoData, which is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressBlock;

  @NonNull
  public final LinearLayout llCharity;

  @NonNull
  public final LinearLayout llCharityTitle;

  @NonNull
  public final LinearLayout llCustomDelivery;

  @NonNull
  public final LinearLayout llCustomPickup;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDeliveryDate;

  @NonNull
  public final LinearLayout llDeliveryFee;

  @NonNull
  public final LinearLayout llDeliveryInstructions;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llDriverTip;

  @NonNull
  public final LinearLayout llEarn;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * As a RelativeLayout, llNoData lacks LinearLayout calls such as setOrientation, so code looping
   * over the ll rows must not cast it to LinearLayout.
   */
  @NonNull
  public final RelativeLayout llNoData;

  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final LinearLayout llPlaceOrder;

  @NonNull
  public final LinearLayout llRedeem;

  @NonNull
  public final LinearLayout llRewardDiscount;

  @NonNull
  public final LinearLayout llSelectProducts;

  @NonNull
  public final LinearLayout llServiceCharge;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llTopCustomDelivery;

  @NonNull
  public final LinearLayout llTopCustomPickup;

  @NonNull
  public final LinearLayout llWalletSplit;

  /**
   * map is a FrameLayout, a plain container; whatever shows there must be added into it as a child
   * view or fragment.
   */
  @NonNull
  public final FrameLayout map;

  /**
   * The scroll container; as a NestedScrollView it accepts only one direct child.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Two ProgressBar fields; nothing in this class changes their visibility.
   */
  @NonNull
  public final ProgressBar pbAddress;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Five RadioButton fields and, below them, the RadioGroup rgTip; the layout, not this class,
   * decides which buttons belong to the group.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbEdit;

  @NonNull
  public final RadioButton rbNo;

  /**
   * rgTip is the only RadioGroup field; this class sets no checked item and no listener on it.
   */
  @NonNull
  public final RadioGroup rgTip;

  /**
   * Two RecyclerView fields; this class sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final RecyclerView rvDeliveryInstructions;

  /**
   * From here to tvZipcode every field is a TextView, 33 in all.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressUsername;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final TextView tvCharityAmount;

  @NonNull
  public final TextView tvCharityAmountTitle;

  @NonNull
  public final TextView tvCharityMessageTitle;

  @NonNull
  public final TextView tvCustomDelivery;

  @NonNull
  public final TextView tvCustomPickup;

  @NonNull
  public final TextView tvCustomSubDelivery;

  @NonNull
  public final TextView tvCustomSubPickup;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDeliveryInstructions;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvDriverTip;

  @NonNull
  public final TextView tvDriverTipAmount;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvEditOrder;

  @NonNull
  public final TextView tvNotDeliverable;

  @NonNull
  public final TextView tvOrderDateLabel;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvPaymentMethodName;

  @NonNull
  public final TextView tvRedeemPoints;

  @NonNull
  public final TextView tvRewardDiscount;

  @NonNull
  public final TextView tvSelectProducts;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVoucherLists;

  @NonNull
  public final TextView tvWalletSplitInfo;

  @NonNull
  public final TextView tvWalletSplitName;

  @NonNull
  public final TextView tvZipcode;

  /**
   * Null until setCartViewModel is called; getCartViewModel hands back this reference unchanged.
   */
  @Bindable
  protected CartViewModel mCartViewModel;

  protected FragmentCartCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationRedeemLoading, LottieAnimationView animationView,
      Button btnApplyPromocode, CheckBox cbCharity, CheckBox cbRedeem,
      LinearLayout cvDeliveryInstructions, EditText etDeliveryInstructions,
      EditText etOrderInstruction, EditText etPromocode,
      CustomToolbarWithUserAndBackBinding included, ImageView ivBasket, ImageView ivCloseSplit,
      ImageView ivCustomDelivery, ImageView ivCustomPickup, ImageView ivPaymentMethod,
      ImageView ivRestaurantLogo, ImageView ivSelectProducts, ImageView ivWalletSplit,
      LinearLayout llAddress, LinearLayout llAddressBlock, LinearLayout llCharity,
      LinearLayout llCharityTitle, LinearLayout llCustomDelivery, LinearLayout llCustomPickup,
      LinearLayout llData, LinearLayout llDeliveryDate, LinearLayout llDeliveryFee,
      LinearLayout llDeliveryInstructions, LinearLayout llDiscount, LinearLayout llDriverTip,
      LinearLayout llEarn, LinearLayout llLoading, RelativeLayout llNoData,
      LinearLayout llPaymentMethod, LinearLayout llPlaceOrder, LinearLayout llRedeem,
      LinearLayout llRewardDiscount, LinearLayout llSelectProducts, LinearLayout llServiceCharge,
      LinearLayout llTip, LinearLayout llTopCustomDelivery, LinearLayout llTopCustomPickup,
      LinearLayout llWalletSplit, FrameLayout map, NestedScrollView nestedScrollView,
      ProgressBar pbAddress, ProgressBar pbLoading, RadioButton rb1, RadioButton rb2,
      RadioButton rbCustom, RadioButton rbEdit, RadioButton rbNo, RadioGroup rgTip,
      RecyclerView rvCartItems, RecyclerView rvDeliveryInstructions, TextView tvAddress,
      TextView tvAddressUsername, TextView tvChangeLocation, TextView tvCharityAmount,
      TextView tvCharityAmountTitle, TextView tvCharityMessageTitle, TextView tvCustomDelivery,
      TextView tvCustomPickup, TextView tvCustomSubDelivery, TextView tvCustomSubPickup,
      TextView tvDeliveryDate, TextView tvDeliveryFee, TextView tvDeliveryInstructions,
      TextView tvDiscount, TextView tvDiscountTitle, TextView tvDriverTip,
      TextView tvDriverTipAmount, TextView tvEarn, TextView tvEditOrder, TextView tvNotDeliverable,
      TextView tvOrderDateLabel, TextView tvOrderTotal, TextView tvPaymentMethodName,
      TextView tvRedeemPoints, TextView tvRewardDiscount, TextView tvSelectProducts,
      TextView tvServiceFee, TextView tvSubtotal, TextView tvTotal, TextView tvVoucherLists,
      TextView tvWalletSplitInfo, TextView tvWalletSplitName, TextView tvZipcode) {
    // Passes the component, root and local field count up first, then stores each view argument in
    // the final field of the same name. The subclass passes views by position, so adding, removing
    // or reordering a parameter here must be matched there. Otherwise views of the same type, such
    // as two TextViews, silently land in each other's fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationRedeemLoading = animationRedeemLoading;
    this.animationView = animationView;
    this.btnApplyPromocode = btnApplyPromocode;
    this.cbCharity = cbCharity;
    this.cbRedeem = cbRedeem;
    this.cvDeliveryInstructions = cvDeliveryInstructions;
    this.etDeliveryInstructions = etDeliveryInstructions;
    this.etOrderInstruction = etOrderInstruction;
    this.etPromocode = etPromocode;
    this.included = included;
    this.ivBasket = ivBasket;
    this.ivCloseSplit = ivCloseSplit;
    this.ivCustomDelivery = ivCustomDelivery;
    this.ivCustomPickup = ivCustomPickup;
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivRestaurantLogo = ivRestaurantLogo;
    this.ivSelectProducts = ivSelectProducts;
    this.ivWalletSplit = ivWalletSplit;
    this.llAddress = llAddress;
    this.llAddressBlock = llAddressBlock;
    this.llCharity = llCharity;
    this.llCharityTitle = llCharityTitle;
    this.llCustomDelivery = llCustomDelivery;
    this.llCustomPickup = llCustomPickup;
    this.llData = llData;
    this.llDeliveryDate = llDeliveryDate;
    this.llDeliveryFee = llDeliveryFee;
    this.llDeliveryInstructions = llDeliveryInstructions;
    this.llDiscount = llDiscount;
    this.llDriverTip = llDriverTip;
    this.llEarn = llEarn;
    this.llLoading = llLoading;
    this.llNoData = llNoData;
    this.llPaymentMethod = llPaymentMethod;
    this.llPlaceOrder = llPlaceOrder;
    this.llRedeem = llRedeem;
    this.llRewardDiscount = llRewardDiscount;
    this.llSelectProducts = llSelectProducts;
    this.llServiceCharge = llServiceCharge;
    this.llTip = llTip;
    this.llTopCustomDelivery = llTopCustomDelivery;
    this.llTopCustomPickup = llTopCustomPickup;
    this.llWalletSplit = llWalletSplit;
    this.map = map;
    this.nestedScrollView = nestedScrollView;
    this.pbAddress = pbAddress;
    this.pbLoading = pbLoading;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rbCustom = rbCustom;
    this.rbEdit = rbEdit;
    this.rbNo = rbNo;
    this.rgTip = rgTip;
    this.rvCartItems = rvCartItems;
    this.rvDeliveryInstructions = rvDeliveryInstructions;
    this.tvAddress = tvAddress;
    this.tvAddressUsername = tvAddressUsername;
    this.tvChangeLocation = tvChangeLocation;
    this.tvCharityAmount = tvCharityAmount;
    this.tvCharityAmountTitle = tvCharityAmountTitle;
    this.tvCharityMessageTitle = tvCharityMessageTitle;
    this.tvCustomDelivery = tvCustomDelivery;
    this.tvCustomPickup = tvCustomPickup;
    this.tvCustomSubDelivery = tvCustomSubDelivery;
    this.tvCustomSubPickup = tvCustomSubPickup;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDeliveryInstructions = tvDeliveryInstructions;
    this.tvDiscount = tvDiscount;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvDriverTip = tvDriverTip;
    this.tvDriverTipAmount = tvDriverTipAmount;
    this.tvEarn = tvEarn;
    this.tvEditOrder = tvEditOrder;
    this.tvNotDeliverable = tvNotDeliverable;
    this.tvOrderDateLabel = tvOrderDateLabel;
    this.tvOrderTotal = tvOrderTotal;
    this.tvPaymentMethodName = tvPaymentMethodName;
    this.tvRedeemPoints = tvRedeemPoints;
    this.tvRewardDiscount = tvRewardDiscount;
    this.tvSelectProducts = tvSelectProducts;
    this.tvServiceFee = tvServiceFee;
    this.tvSubtotal = tvSubtotal;
    this.tvTotal = tvTotal;
    this.tvVoucherLists = tvVoucherLists;
    this.tvWalletSplitInfo = tvWalletSplitInfo;
    this.tvWalletSplitName = tvWalletSplitName;
    this.tvZipcode = tvZipcode;
  }

  /**
   * Implemented by the subclass, which decides whether setting a model triggers a rebind.
   */
  public abstract void setCartViewModel(@Nullable CartViewModel cartViewModel);

  @Nullable
  public CartViewModel getCartViewModel() {
    // Returns null when no model has been set.
    return mCartViewModel;
  }

  @NonNull
  public static FragmentCartCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_cart_checkout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentCartCheckoutBinding>inflateInternal(inflater, R.layout.fragment_cart_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, no attach, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has no parent layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentCartCheckoutBinding>inflateInternal(inflater, R.layout.fragment_cart_checkout, null, false, component);
  }

  public static FragmentCartCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCartCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_cart_checkout layout; this layout id is what bind uses
    // to choose the binding.
    return (FragmentCartCheckoutBinding)bind(component, view, R.layout.fragment_cart_checkout);
  }
}
