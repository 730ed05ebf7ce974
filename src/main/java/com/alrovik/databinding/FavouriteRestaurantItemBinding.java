/*
 * Wraps the favourite restaurant item layout: a LinearLayout root holding a card, a Lottie
 * animation view, three images, three nested LinearLayouts, a SimpleRatingBar and six text views,
 * each exposed as a final field. The inflate overloads build the view tree and hand it to bind.
 * bind checks all fifteen children by id in a fixed order and builds the wrapper only when every
 * one exists. Otherwise it throws NullPointerException with the resource name of the first missing
 * id.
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

/**
 * All fields are final and non-null once built, so callers can use them without null checks.
 */
public final class FavouriteRestaurantItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRestaurant;

  /**
   * ivFavourite is a LottieAnimationView, while ivFavouriteImage beside it is a plain ImageView.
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
   * llDeliveryFee, llDistance and llMinOrder are LinearLayouts found by id below the root,
   * separate from rootView itself.
   */
  @NonNull
  public final LinearLayout llDeliveryFee;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llMinOrder;

  @NonNull
  public final SimpleRatingBar rating;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMinOrder;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvRestaurant;

  /**
   * Private, so bind is the only way to get an instance. It passes the views in declaration order,
   * and reordering the arguments at either end would swap views of the same type without any
   * compile error.
   */
  private FavouriteRestaurantItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvRestaurant, @NonNull LottieAnimationView ivFavourite,
      @NonNull ImageView ivFavouriteImage, @NonNull ImageView ivRestaurantBanner,
      @NonNull ImageView ivRestaurantLogo, @NonNull LinearLayout llDeliveryFee,
      @NonNull LinearLayout llDistance, @NonNull LinearLayout llMinOrder,
      @NonNull SimpleRatingBar rating, @NonNull TextView tvClosed, @NonNull TextView tvDeliveryFee,
      @NonNull TextView tvDistance, @NonNull TextView tvMinOrder, @NonNull TextView tvOrderCount,
      @NonNull TextView tvRestaurant) {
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
    this.tvDistance = tvDistance;
    this.tvMinOrder = tvMinOrder;
    this.tvOrderCount = tvOrderCount;
    this.tvRestaurant = tvRestaurant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteRestaurantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteRestaurantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only shapes layout params, and
    // attaching happens in the next step, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.favourite_restaurant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteRestaurantItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each of the fifteen lookups, so breaking out leaves it on the first
    // failure. For example, if every view up to llDistance is found but both llMinOrder and
    // tvClosed are missing, the message names llMinOrder only, and the seven later lookups never
    // run.
    missingId: {
      id = R.id.cvRestaurant;
      CardView cvRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (cvRestaurant == null) {
        break missingId;
      }

      id = R.id.ivFavourite;
      // The view under this id must be a LottieAnimationView, or the assignment throws
      // ClassCastException instead of the missing-view exception.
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
      // The nested layouts are checked the same way as leaf views; a missing container stops
      // binding just as a missing text view does.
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
      // The view under this id must be a SimpleRatingBar, or the assignment fails with
      // ClassCastException.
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

      id = R.id.tvOrderCount;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      // tvRestaurant is the last check, so reaching the constructor means all fifteen lookups
      // returned views.
      id = R.id.tvRestaurant;
      TextView tvRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurant == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, otherwise ClassCastException.
      // The arguments follow the constructor's parameter order exactly.
      return new FavouriteRestaurantItemBinding((LinearLayout) rootView, cvRestaurant, ivFavourite,
          ivFavouriteImage, ivRestaurantBanner, ivRestaurantLogo, llDeliveryFee, llDistance,
          llMinOrder, rating, tvClosed, tvDeliveryFee, tvDistance, tvMinOrder, tvOrderCount,
          tvRestaurant);
    }
    // getResourceName turns the int id left by the failing step into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
