/*
 * Gives typed access to the views of the fragment_track_order layout and holds one bindable
 * track-order view-model variable. A concrete subclass passes every view to the protected
 * constructor, which stores each in a final field, and implements the view-model setter. Static
 * inflate and bind helpers build instances through ViewDataBinding, falling back to
 * DataBindingUtil's default component. The fields mix plain Android widgets with library views
 * (CardView, NestedScrollView, SwipeRefreshLayout, a Lottie animation view, an IndicatorView) and
 * one nested binding for the included section.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;
import com.alrovik.indicator.IndicatorView;
import com.alrovik.ui.track_order.TrackOrderViewModel;

public abstract class FragmentTrackOrderBinding extends ViewDataBinding {

  @NonNull
  public final CardView cvAddReview;

  /**
   * Typed as LinearLayout despite sharing the cv prefix with the CardView fields, so CardView
   * methods are not available on it without a cast.
   */
  @NonNull
  public final LinearLayout cvDeliveryInstruction;

  @NonNull
  public final CardView cvHome;

  /**
   * Also a LinearLayout, not a CardView.
   */
  @NonNull
  public final LinearLayout cvInstruction;

  @NonNull
  public final ImageView first;

  @NonNull
  public final FrameLayout flBike;

  /**
   * A nested binding object rather than a View; the included layout's views are fields of that
   * binding, not of this one.
   */
  @NonNull
  public final CustomToolbarWithUserAndBackBinding included;

  @NonNull
  public final ImageView ivMethod;

  @NonNull
  public final LinearLayout llCharityAmount;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llOrderDetails;

  @NonNull
  public final LinearLayout llReservationDetails;

  @NonNull
  public final LinearLayout llRewardDiscount;

  @NonNull
  public final LinearLayout llServiceCharge;

  @NonNull
  public final LinearLayout llSubTotal;

  @NonNull
  public final LinearLayout llTipAmount;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llWalletAmount;

  /**
   * Declared as NestedScrollView, the androidx.core scroll container, so its scroll methods can be
   * called without a cast.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * LottieAnimationView from the Lottie library; this class only keeps the reference and loads no
   * animation.
   */
  @NonNull
  public final LottieAnimationView orderStatusView;

  /**
   * No adapter is set in this class.
   */
  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final ImageView second;

  /**
   * Typed as IndicatorView from com.alrovik.indicator, so its own API is reachable without a cast.
   */
  @NonNull
  public final IndicatorView stateProgressBar;

  /**
   * Only a reference; this class attaches no refresh listener.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCardDetails;

  @NonNull
  public final TextView tvCharityAmount;

  @NonNull
  public final TextView tvCharityMessage;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDeliveryInstructions;

  @NonNull
  public final TextView tvDeliveryInstructionsTitle;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvInstructionsTitle;

  @NonNull
  public final TextView tvOrderThankYouMessage;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvPaymentMethodName;

  @NonNull
  public final TextView tvReservationDateTime;

  @NonNull
  public final TextView tvReservationEmail;

  @NonNull
  public final TextView tvReservationGuest;

  @NonNull
  public final TextView tvReservationInstructions;

  @NonNull
  public final TextView tvReservationName;

  @NonNull
  public final TextView tvReservationPhone;

  @NonNull
  public final TextView tvRewardDiscount;

  @NonNull
  public final TextView tvRewardDiscountLabel;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTipAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWalletAmount;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCard;

  @Bindable
  protected TrackOrderViewModel mTrackOrderViewModel;

  /**
   * The three base arguments are followed by 53 views in alphabetical order of field name. The
   * last 28 are all TextView, so swapping two of them compiles without error and silently attaches
   * the wrong label to a field.
   */
  protected FragmentTrackOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvAddReview, LinearLayout cvDeliveryInstruction, CardView cvHome,
      LinearLayout cvInstruction, ImageView first, FrameLayout flBike,
      CustomToolbarWithUserAndBackBinding included, ImageView ivMethod, LinearLayout llCharityAmount,
      LinearLayout llDelivery, LinearLayout llDiscount, LinearLayout llOrderDetails,
      LinearLayout llReservationDetails, LinearLayout llRewardDiscount,
      LinearLayout llServiceCharge, LinearLayout llSubTotal, LinearLayout llTipAmount,
      LinearLayout llTotal, LinearLayout llWalletAmount, NestedScrollView nestedScrollView,
      LottieAnimationView orderStatusView, RecyclerView rvCartItems, ImageView second,
      IndicatorView stateProgressBar, SwipeRefreshLayout swipeRefreshLayout, TextView tvCardDetails,
      TextView tvCharityAmount, TextView tvCharityMessage, TextView tvDeliveryFee,
      TextView tvDeliveryInstructions, TextView tvDeliveryInstructionsTitle,
      TextView tvDiscount, TextView tvInstructions, TextView tvInstructionsTitle,
      TextView tvOrderThankYouMessage, TextView tvOrderTitle, TextView tvPaymentMethodName,
      TextView tvReservationDateTime, TextView tvReservationEmail, TextView tvReservationGuest,
      TextView tvReservationInstructions, TextView tvReservationName,
      TextView tvReservationPhone, TextView tvRewardDiscount, TextView tvRewardDiscountLabel,
      TextView tvServiceFee, TextView tvSubtotal, TextView tvTipAmount, TextView tvTitle,
      TextView tvTotal, TextView tvWalletAmount, TextView txtAmount, TextView txtCard) {
    // The base class receives the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAddReview = cvAddReview;
    this.cvDeliveryInstruction = cvDeliveryInstruction;
    this.cvHome = cvHome;
    this.cvInstruction = cvInstruction;
    this.first = first;
    this.flBike = flBike;
    this.included = included;
    this.ivMethod = ivMethod;
    this.llCharityAmount = llCharityAmount;
    this.llDelivery = llDelivery;
    this.llDiscount = llDiscount;
    this.llOrderDetails = llOrderDetails;
    this.llReservationDetails = llReservationDetails;
    this.llRewardDiscount = llRewardDiscount;
    this.llServiceCharge = llServiceCharge;
    this.llSubTotal = llSubTotal;
    this.llTipAmount = llTipAmount;
    this.llTotal = llTotal;
    this.llWalletAmount = llWalletAmount;
    this.nestedScrollView = nestedScrollView;
    this.orderStatusView = orderStatusView;
    this.rvCartItems = rvCartItems;
    this.second = second;
    this.stateProgressBar = stateProgressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCardDetails = tvCardDetails;
    this.tvCharityAmount = tvCharityAmount;
    this.tvCharityMessage = tvCharityMessage;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDeliveryInstructions = tvDeliveryInstructions;
    this.tvDeliveryInstructionsTitle = tvDeliveryInstructionsTitle;
    this.tvDiscount = tvDiscount;
    this.tvInstructions = tvInstructions;
    this.tvInstructionsTitle = tvInstructionsTitle;
    this.tvOrderThankYouMessage = tvOrderThankYouMessage;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPaymentMethodName = tvPaymentMethodName;
    this.tvReservationDateTime = tvReservationDateTime;
    this.tvReservationEmail = tvReservationEmail;
    this.tvReservationGuest = tvReservationGuest;
    this.tvReservationInstructions = tvReservationInstructions;
    this.tvReservationName = tvReservationName;
    this.tvReservationPhone = tvReservationPhone;
    this.tvRewardDiscount = tvRewardDiscount;
    this.tvRewardDiscountLabel = tvRewardDiscountLabel;
    this.tvServiceFee = tvServiceFee;
    this.tvSubtotal = tvSubtotal;
    this.tvTipAmount = tvTipAmount;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvWalletAmount = tvWalletAmount;
    this.txtAmount = txtAmount;
    this.txtCard = txtCard;
  }

  public abstract void setTrackOrderViewModel(@Nullable TrackOrderViewModel trackOrderViewModel);

  @Nullable
  public TrackOrderViewModel getTrackOrderViewModel() {
    // Null until a model has been stored in the field.
    return mTrackOrderViewModel;
  }

  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_track_order, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree, and the root's layout_
    // attributes get no parent to apply to, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentTrackOrderBinding>inflateInternal(inflater, R.layout.fragment_track_order, null, false, component);
  }

  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same defaulting as the single-argument inflate, but the caller chooses the parent and
    // whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_track_order, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. With
    // attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentTrackOrderBinding>inflateInternal(inflater, R.layout.fragment_track_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrackOrderBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTrackOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the cast assumes the view
    // came from fragment_track_order.
    return (FragmentTrackOrderBinding)bind(component, view, R.layout.fragment_track_order);
  }
}
