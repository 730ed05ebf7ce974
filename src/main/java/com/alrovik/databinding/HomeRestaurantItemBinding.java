/*
 * Gives typed access to the seventeen views of the home restaurant card layout, including banner
 * and logo images, a rating bar, three LinearLayout containers and several text views. inflate
 * creates the layout and hands it to bind. bind looks the views up one by one and builds the
 * holder only when all of them are present; otherwise it throws an exception naming the first
 * missing id. The holder has no behaviour beyond getRoot, and its references are fixed at
 * construction.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.R;

public final class HomeRestaurantItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRestaurant;

  /**
   * ivFavourite is a LottieAnimationView, not an ImageView, despite its prefix; ivFavouriteImage
   * is the separate plain image.
   */
  @NonNull
  public final LottieAnimationView ivFavourite;

  @NonNull
  public final ImageView ivFavouriteImage;

  @NonNull
  public final ImageView ivRestaurantBanner;

  @NonNull
  public final ImageView ivRestaurantLogo;

  /**
   * llDeliveryFee, llDistance and llMinOrder are views in their own right, so callers can change
   * their visibility independently of the matching tv text views.
   */
  @NonNull
  public final LinearLayout llDeliveryFee;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llMinOrder;

  /**
   * rating is the SimpleRatingBar library widget, not the platform RatingBar, so its API differs
   * from android.widget.RatingBar.
   */
  @NonNull
  public final SimpleRatingBar rating;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMinOrder;

  @NonNull
  public final TextView tvOnlineOrders;

  @NonNull
  public final TextView tvPreOrder;

  @NonNull
  public final TextView tvRestaurant;

  /**
   * The constructor is private, so instances come only from bind, which passes only views it has
   * found.
   */
  private HomeRestaurantItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRestaurant,
      @NonNull LottieAnimationView ivFavourite, @NonNull ImageView ivFavouriteImage,
      @NonNull ImageView ivRestaurantBanner, @NonNull ImageView ivRestaurantLogo,
      @NonNull LinearLayout llDeliveryFee, @NonNull LinearLayout llDistance,
      @NonNull LinearLayout llMinOrder, @NonNull SimpleRatingBar rating,
      @NonNull TextView tvClosed, @NonNull TextView tvDeliveryFee, @NonNull TextView tvDiscount,
      @NonNull TextView tvDistance, @NonNull TextView tvMinOrder, @NonNull TextView tvOnlineOrders,
      @NonNull TextView tvPreOrder, @NonNull TextView tvRestaurant) {
    this.rootView = rootView;
    this.cvRestaurant = cvRestaurant;
    this.ivFavourite = ivFavourite;
    this.ivFavouriteImage = ivFavouriteImage;
    this.ivRestaurantBanner = ivRestaurantBanner;
    this.ivRestaurantLogo = ivRestaurantLogo;
    this.llDeliveryFee = llDeliveryFee;
    this.llDistance = llDistance;
    this.llMinOrder = llMinOrder;
    this.rating = rating;
    this.tvClosed = tvClosed;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDiscount = tvDiscount;
    this.tvDistance = tvDistance;
    this.tvMinOrder = tvMinOrder;
    this.tvOnlineOrders = tvOnlineOrders;
    this.tvPreOrder = tvPreOrder;
    this.tvRestaurant = tvRestaurant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is either the caller's view or the tree
    // created by inflate.
    return rootView;
  }

  @NonNull
  public static HomeRestaurantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRestaurantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view itself, so inflate returns the
    // item root, which bind needs as its argument.
    View root = inflater.inflate(R.layout.home_restaurant_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRestaurantItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null. For example, if both rating and
      // tvClosed are missing, the exception names rating, because the break happens before
      // tvClosed is searched.
      id = R.id.cvRestaurant;
      CardView cvRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (cvRestaurant == null) {
        break missingId;
      }

      id = R.id.ivFavourite;
      // findChildViewById is generic, so the assignment fixes the result type. A view of another
      // class under this id fails with ClassCastException rather than returning null.
      LottieAnimationView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.ivFavouriteImage;
      ImageView ivFavouriteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFavouriteImage == null) {
        break missingId;
      }

      id = R.id.ivRestaurantBanner;
      ImageView ivRestaurantBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantBanner == null) {
        break missingId;
      }

      id = R.id.ivRestaurantLogo;
      ImageView ivRestaurantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantLogo == null) {
        break missingId;
      }

      id = R.id.llDeliveryFee;
      // If the view with this id is not a LinearLayout, the assignment fails with
      // ClassCastException rather than reaching the missing-id path; the same holds for the other
      // ll and tv lookups.
      LinearLayout llDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryFee == null) {
        break missingId;
      }

      id = R.id.llDistance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.llMinOrder;
      LinearLayout llMinOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMinOrder == null) {
        break missingId;
      }

      id = R.id.rating;
      // rating must be a SimpleRatingBar in the layout for this assignment to succeed.
      SimpleRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tvClosed;
      TextView tvClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvClosed == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFee;
      TextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvMinOrder;
      TextView tvMinOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOrder == null) {
        break missingId;
      }

      id = R.id.tvOnlineOrders;
      TextView tvOnlineOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineOrders == null) {
        break missingId;
      }

      id = R.id.tvPreOrder;
      TextView tvPreOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPreOrder == null) {
        break missingId;
      }

      id = R.id.tvRestaurant;
      TextView tvRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurant == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root must also be a
      // LinearLayout for the cast to succeed.
      return new HomeRestaurantItemBinding((LinearLayout) rootView, cvRestaurant, ivFavourite,
          ivFavouriteImage, ivRestaurantBanner, ivRestaurantLogo, llDeliveryFee, llDistance,
          llMinOrder, rating, tvClosed, tvDeliveryFee, tvDiscount, tvDistance, tvMinOrder,
          tvOnlineOrders, tvPreOrder, tvRestaurant);
    }
    // id holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
