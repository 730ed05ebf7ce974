/*
 * Binds the dinein_order_history_item layout and exposes fourteen child views of a LinearLayout
 * root. These are a banner image, two SimpleRatingBar views, a RecyclerView of cart items and ten
 * text views for order details and actions. inflate takes an optional parent, inflates without
 * attaching, adds the root to the parent if asked, and passes it to bind. bind searches the
 * fourteen IDs in field order and throws a NullPointerException naming the first one it cannot
 * find, so every field of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.R;

public final class DineinOrderHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRestaurantBanner;

  /**
   * rating and userRating are two separate SimpleRatingBar views bound from different IDs. Setting
   * a value on one does not change the other.
   */
  @NonNull
  public final SimpleRatingBar rating;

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
  public final TextView tvReOrder;

  @NonNull
  public final TextView tvRestaurant;

  @NonNull
  public final TextView tvTableNumberAndGuests;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTrackOrder;

  @NonNull
  public final TextView tvViewReceipt;

  @NonNull
  public final SimpleRatingBar userRating;

  /**
   * Fifteen parameters, the root plus fourteen views, in the same order as the lookups in bind.
   * Ten of them are TextViews, so a swapped pair still compiles but binds the wrong view.
   */
  private DineinOrderHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRestaurantBanner, @NonNull SimpleRatingBar rating,
      @NonNull RecyclerView rvCartItems, @NonNull TextView tvAddReview,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvReOrder, @NonNull TextView tvRestaurant,
      @NonNull TextView tvTableNumberAndGuests, @NonNull TextView tvTotal,
      @NonNull TextView tvTrackOrder, @NonNull TextView tvViewReceipt,
      @NonNull SimpleRatingBar userRating) {
    this.rootView = rootView;
    this.ivRestaurantBanner = ivRestaurantBanner;
    this.rating = rating;
    this.rvCartItems = rvCartItems;
    this.tvAddReview = tvAddReview;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvReOrder = tvReOrder;
    this.tvRestaurant = tvRestaurant;
    this.tvTableNumberAndGuests = tvTableNumberAndGuests;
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
  public static DineinOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams. For a
    // row in a RecyclerView, the three-argument overload, with the list as parent and
    // attachToParent false, keeps those parameters and leaves attaching to the RecyclerView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DineinOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attaching during inflation would make
    // inflate return the parent instead of the row root that bind needs.
    View root = inflater.inflate(R.layout.dinein_order_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DineinOrderHistoryItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    // For example, if only tvTotal and userRating are absent, ten lookups succeed and the
    // eleventh, tvTotal, fails. id keeps R.id.tvTotal, and userRating is never searched.
    missingId: {
      id = R.id.ivRestaurantBanner;
      ImageView ivRestaurantBanner = rootView.findViewById(id);
      if (ivRestaurantBanner == null) {
        break missingId;
      }

      id = R.id.rating;
      SimpleRatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rvCartItems;
      RecyclerView rvCartItems = rootView.findViewById(id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.tvAddReview;
      TextView tvAddReview = rootView.findViewById(id);
      if (tvAddReview == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvReOrder;
      TextView tvReOrder = rootView.findViewById(id);
      if (tvReOrder == null) {
        break missingId;
      }

      id = R.id.tvRestaurant;
      TextView tvRestaurant = rootView.findViewById(id);
      if (tvRestaurant == null) {
        break missingId;
      }

      id = R.id.tvTableNumberAndGuests;
      TextView tvTableNumberAndGuests = rootView.findViewById(id);
      if (tvTableNumberAndGuests == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTrackOrder;
      TextView tvTrackOrder = rootView.findViewById(id);
      if (tvTrackOrder == null) {
        break missingId;
      }

      id = R.id.tvViewReceipt;
      TextView tvViewReceipt = rootView.findViewById(id);
      if (tvViewReceipt == null) {
        break missingId;
      }

      id = R.id.userRating;
      SimpleRatingBar userRating = rootView.findViewById(id);
      if (userRating == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type is reported as a ClassCastException
      // only after all fourteen children have been found.
      return new DineinOrderHistoryItemBinding((LinearLayout) rootView, ivRestaurantBanner, rating,
          rvCartItems, tvAddReview, tvOrderDate, tvOrderId, tvOrderStatus, tvReOrder, tvRestaurant,
          tvTableNumberAndGuests, tvTotal, tvTrackOrder, tvViewReceipt, userRating);
    }
    // id still holds the ID of the failed lookup here, because the only way out of the block other
    // than the return is a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
