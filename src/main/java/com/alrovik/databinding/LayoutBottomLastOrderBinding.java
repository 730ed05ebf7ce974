/*
 * Binds the layout_bottom_last_order layout, a LinearLayout holding a restaurant logo and four
 * text views. Either inflate call builds the tree and passes it to bind, which resolves each child
 * by ID in declaration order. bind either returns a holder with all five set or throws, naming the
 * first child that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.R;

public final class LayoutBottomLastOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRestaurantLogo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvRestaurant;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvView;

  private LayoutBottomLastOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRestaurantLogo, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvRestaurant, @NonNull TextView tvTime, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.ivRestaurantLogo = ivRestaurantLogo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRestaurant = tvRestaurant;
    this.tvTime = tvTime;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomLastOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with no parent, the root's own layout attributes get no parent
    // to produce layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomLastOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the optional addView below decides attachment. The call then
    // returns the inflated root rather than parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.layout_bottom_last_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomLastOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both tvTime and tvView are missing, only tvTime is
      // reported.
      id = R.id.ivRestaurantLogo;
      ImageView ivRestaurantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantLogo == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvRestaurant;
      TextView tvRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurant == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a LinearLayout
      // but has all children present fails with a ClassCastException.
      return new LayoutBottomLastOrderBinding((LinearLayout) rootView, ivRestaurantLogo,
          tvOrderStatus, tvRestaurant, tvTime, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers may rely on every
    // field being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
