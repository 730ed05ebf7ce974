/*
 * Holds typed references to every view of the order receipt layout and the receipt view model
 * bound to it, and offers the static entry points that create such a binding. The inflate
 * overloads inflate the fragment_order_receipt layout, and the bind overloads wrap a view already
 * inflated from it. Each hands off to ViewDataBinding, which builds the concrete subclass, and
 * that subclass fills the final fields through the protected constructor. Callers then pass a
 * model to setReceiptViewModel, whose subclass implementation schedules the rebind.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrovik.R;
import com.alrovik.ui.order_receipt.ReceiptViewModel;

/**
 * Abstract so that a concrete subclass supplies setReceiptViewModel and the binding steps, while
 * outside code sees only the view fields and the factory methods.
 */
public abstract class FragmentOrderReceiptBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cvDeliveryInstruction;

  @NonNull
  public final LinearLayout cvFailedReason;

  @NonNull
  public final LinearLayout cvInstruction;

  /**
   * This is a binding of the included toolbar layout rather than a plain view, so the toolbar's
   * own views are reached through this object.
   */
  @NonNull
  public final CustomToolbarWithUserAndBackBinding included;

  @NonNull
  public final ImageView ivMethod;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAddReview;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCardDetails;

  @NonNull
  public final TextView tvCharityAmount;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDeliveryInstructions;

  @NonNull
  public final TextView tvDeliveryInstructionsTitle;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFailedReason;

  @NonNull
  public final TextView tvFailedReasonLabel;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvInstructionsTitle;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvRewardDiscount;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTipAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWalletAmount;

  /**
   * Holds the last model passed to setReceiptViewModel, and may be null; getReceiptViewModel
   * returns it unchanged. It is bindable so a change can be announced through
   * notifyPropertyChanged.
   */
  @Bindable
  protected ReceiptViewModel mReceiptViewModel;

  /**
   * Does no view lookup itself and stores each argument in the matching field, so the argument
   * order must match the subclass call exactly or views land in the wrong fields.
   */
  protected FragmentOrderReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cvDeliveryInstruction, LinearLayout cvFailedReason,
      LinearLayout cvInstruction, CustomToolbarWithUserAndBackBinding included, ImageView ivMethod,
      NestedScrollView nestedScrollView, RecyclerView rvCartItems,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvAddReview, TextView tvAddress,
      TextView tvCardDetails, TextView tvCharityAmount, TextView tvDeliveryFee,
      TextView tvDeliveryInstructions, TextView tvDeliveryInstructionsTitle, TextView tvDiscount,
      TextView tvFailedReason, TextView tvFailedReasonLabel, TextView tvInstructions,
      TextView tvInstructionsTitle, TextView tvOrderId, TextView tvOrderStatus,
      TextView tvOrderType, TextView tvRewardDiscount, TextView tvServiceFee, TextView tvSubTotal,
      TextView tvTipAmount, TextView tvTitle, TextView tvTotal, TextView tvWalletAmount) {
    // _localFieldCount tells the base class how many observable fields to watch; the subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDeliveryInstruction = cvDeliveryInstruction;
    this.cvFailedReason = cvFailedReason;
    this.cvInstruction = cvInstruction;
    this.included = included;
    this.ivMethod = ivMethod;
    this.nestedScrollView = nestedScrollView;
    this.rvCartItems = rvCartItems;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddReview = tvAddReview;
    this.tvAddress = tvAddress;
    this.tvCardDetails = tvCardDetails;
    this.tvCharityAmount = tvCharityAmount;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDeliveryInstructions = tvDeliveryInstructions;
    this.tvDeliveryInstructionsTitle = tvDeliveryInstructionsTitle;
    this.tvDiscount = tvDiscount;
    this.tvFailedReason = tvFailedReason;
    this.tvFailedReasonLabel = tvFailedReasonLabel;
    this.tvInstructions = tvInstructions;
    this.tvInstructionsTitle = tvInstructionsTitle;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderType = tvOrderType;
    this.tvRewardDiscount = tvRewardDiscount;
    this.tvServiceFee = tvServiceFee;
    this.tvSubTotal = tvSubTotal;
    this.tvTipAmount = tvTipAmount;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvWalletAmount = tvWalletAmount;
  }

  /**
   * The subclass implementation also marks the binding dirty and requests a rebind; a null model
   * is accepted.
   */
  public abstract void setReceiptViewModel(@Nullable ReceiptViewModel receiptViewModel);

  @Nullable
  public ReceiptViewModel getReceiptViewModel() {
    return mReceiptViewModel;
  }

  /**
   * Convenience form that uses the default binding component from DataBindingUtil, which may be
   * null.
   */
  @NonNull
  public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the receipt layout and returns the binding for its root view. The
    // root view is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentOrderReceiptBinding>inflateInternal(inflater, R.layout.fragment_order_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderReceiptBinding>inflateInternal(inflater, R.layout.fragment_order_receipt, null, false, component);
  }

  /**
   * For a view already inflated from the receipt layout; the cast in the next overload assumes the
   * view comes from that layout.
   */
  public static FragmentOrderReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id and returns the general type, which is why
    // the result is cast to this class.
    return (FragmentOrderReceiptBinding)bind(component, view, R.layout.fragment_order_receipt);
  }
}
