/*
 * Binds the order_history_item layout, a LinearLayout row holding eighteen required child views.
 * These are a FrameLayout, two ImageViews, a nested LinearLayout, a ProgressBar, two
 * SimpleRatingBar widgets, a RecyclerView and ten TextViews. Either inflate method builds the tree
 * and calls bind, which resolves every child by ID in one fixed order. bind either returns a
 * holder whose public fields are all non-null or throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.R;

public final class OrderHistoryItemBinding implements ViewBinding {
  /**
   * The row's outer LinearLayout, distinct from the nested llTimer. getRoot returns it, and bind
   * obtains it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTimer;

  @NonNull
  public final ImageView ivRestaurantBanner;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final ProgressBar pbTime;

  @NonNull
  public final SimpleRatingBar restrauarntRating;

  /**
   * A nested RecyclerView; the binding only finds it, so the caller must set any adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final TextView tvAddReview;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTimer;

  @NonNull
  public final TextView tvReOrder;

  @NonNull
  public final TextView tvRestaurant;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTrackOrder;

  @NonNull
  public final TextView tvViewReceipt;

  @NonNull
  public final SimpleRatingBar userRating;

  /**
   * Private: instances come only from bind, which guarantees every argument was found. The
   * parameters follow the field order.
   */
  private OrderHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTimer,
      @NonNull ImageView ivRestaurantBanner, @NonNull ImageView ivStatusIcon,
      @NonNull LinearLayout llTimer, @NonNull ProgressBar pbTime,
      @NonNull SimpleRatingBar restrauarntRating, @NonNull RecyclerView rvCartItems,
      @NonNull TextView tvAddReview, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTimer, @NonNull TextView tvReOrder,
      @NonNull TextView tvRestaurant, @NonNull TextView tvTotal, @NonNull TextView tvTrackOrder,
      @NonNull TextView tvViewReceipt, @NonNull SimpleRatingBar userRating) {
    this.rootView = rootView;
    this.flTimer = flTimer;
    this.ivRestaurantBanner = ivRestaurantBanner;
    this.ivStatusIcon = ivStatusIcon;
    this.llTimer = llTimer;
    this.pbTime = pbTime;
    this.restrauarntRating = restrauarntRating;
    this.rvCartItems = rvCartItems;
    this.tvAddReview = tvAddReview;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTimer = tvOrderTimer;
    this.tvReOrder = tvReOrder;
    this.tvRestaurant = tvRestaurant;
    this.tvTotal = tvTotal;
    this.tvTrackOrder = tvTrackOrder;
    this.tvViewReceipt = tvViewReceipt;
    this.userRating = userRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: with no parent, the row root's layout attributes are not turned into
    // layout parameters and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the new row, not parent. Inside a
    // RecyclerView adapter, attachToParent must be false, because RecyclerView adds item views
    // itself.
    View root = inflater.inflate(R.layout.order_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // All eighteen lookups share this block, and each one writes id first, so after any break id
    // identifies exactly the missing view. For example, with flTimer through pbTime found but
    // restrauarntRating absent, the sixth check breaks and the message names restrauarntRating.
    missingId: {
      id = R.id.flTimer;
      FrameLayout flTimer = ViewBindings.findChildViewById(rootView, id);
      if (flTimer == null) {
        break missingId;
      }

      id = R.id.ivRestaurantBanner;
      ImageView ivRestaurantBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantBanner == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.llTimer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.pbTime;
      ProgressBar pbTime = ViewBindings.findChildViewById(rootView, id);
      if (pbTime == null) {
        break missingId;
      }

      id = R.id.restrauarntRating;
      SimpleRatingBar restrauarntRating = ViewBindings.findChildViewById(rootView, id);
      if (restrauarntRating == null) {
        break missingId;
      }

      id = R.id.rvCartItems;
      // The cast to RecyclerView happens through findChildViewById's generic return. A different
      // view type under this ID throws a ClassCastException here rather than a
      // NullPointerException.
      RecyclerView rvCartItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.tvAddReview;
      TextView tvAddReview = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReview == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTimer;
      TextView tvOrderTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimer == null) {
        break missingId;
      }

      id = R.id.tvReOrder;
      TextView tvReOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvReOrder == null) {
        break missingId;
      }

      id = R.id.tvRestaurant;
      TextView tvRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurant == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTrackOrder;
      TextView tvTrackOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackOrder == null) {
        break missingId;
      }

      id = R.id.tvViewReceipt;
      TextView tvViewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReceipt == null) {
        break missingId;
      }

      // The last lookup: if only userRating is missing, seventeen successful searches are done
      // before the throw.
      id = R.id.userRating;
      SimpleRatingBar userRating = ViewBindings.findChildViewById(rootView, id);
      if (userRating == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many adjacent arguments share
      // the TextView type, so a swap would compile and bind the wrong views.
      return new OrderHistoryItemBinding((LinearLayout) rootView, flTimer, ivRestaurantBanner,
          ivStatusIcon, llTimer, pbTime, restrauarntRating, rvCartItems, tvAddReview, tvOrderDate,
          tvOrderId, tvOrderStatus, tvOrderTimer, tvReOrder, tvRestaurant, tvTotal, tvTrackOrder,
          tvViewReceipt, userRating);
    }
    // Converts the numeric ID into a package:type/entry name, such as one ending in
    // id/tvOrderTimer, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever receives a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
