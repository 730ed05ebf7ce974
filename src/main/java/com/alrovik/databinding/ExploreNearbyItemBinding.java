/*
 * Wraps the explore nearby item layout: a LinearLayout root with a card, an image, a
 * SimpleRatingBar, two text views and a plain view, all exposed as final fields. The inflate
 * overloads create the view tree and hand it to bind. bind looks up the six children by id in a
 * fixed order and returns the binding only if every one is present. Otherwise it throws
 * NullPointerException with the first missing id's resource name.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.R;

public final class ExploreNearbyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRestaurant;

  @NonNull
  public final ImageView ivRestaurant;

  @NonNull
  public final SimpleRatingBar rating;

  @NonNull
  public final TextView tvRestaurant;

  @NonNull
  public final TextView tvSeeMenu;

  @NonNull
  public final View vRestaurant;

  /**
   * Private, so instances come only from bind, with all six views already checked as non-null.
   */
  private ExploreNearbyItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRestaurant,
      @NonNull ImageView ivRestaurant, @NonNull SimpleRatingBar rating,
      @NonNull TextView tvRestaurant, @NonNull TextView tvSeeMenu, @NonNull View vRestaurant) {
    this.rootView = rootView;
    this.cvRestaurant = cvRestaurant;
    this.ivRestaurant = ivRestaurant;
    this.rating = rating;
    this.tvRestaurant = tvRestaurant;
    this.tvSeeMenu = tvSeeMenu;
    this.vRestaurant = vRestaurant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreNearbyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreNearbyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. A non-null parent only supplies layout params,
    // and attaching is done by hand when attachToParent is true, which requires that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.explore_nearby_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreNearbyItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as cvRestaurant, ivRestaurant, rating, tvRestaurant, tvSeeMenu, vRestaurant. id
    // is set before each one, so a break leaves it on the first missing view. For example, if only
    // rating is absent, the message names rating and the last three are never searched.
    missingId: {
      id = R.id.cvRestaurant;
      CardView cvRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (cvRestaurant == null) {
        break missingId;
      }

      id = R.id.ivRestaurant;
      ImageView ivRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurant == null) {
        break missingId;
      }

      id = R.id.rating;
      // The view under this id must be a SimpleRatingBar, or the assignment throws
      // ClassCastException rather than reporting a missing view.
      SimpleRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tvRestaurant;
      TextView tvRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurant == null) {
        break missingId;
      }

      id = R.id.tvSeeMenu;
      TextView tvSeeMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMenu == null) {
        break missingId;
      }

      id = R.id.vRestaurant;
      // vRestaurant is typed as plain View, so any widget with this id is accepted.
      View vRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (vRestaurant == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException.
      return new ExploreNearbyItemBinding((LinearLayout) rootView, cvRestaurant, ivRestaurant,
          rating, tvRestaurant, tvSeeMenu, vRestaurant);
    }
    // The id name appears in the message, e.g. "com.alrovik:id/tvSeeMenu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
