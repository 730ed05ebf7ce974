/*
 * Binds the layout_bottom_miniview layout: a LinearLayout root with a FloatingActionButton, a
 * restaurant logo and three text views. inflate builds the tree and bind fills the holder, failing
 * on the first child ID it cannot find.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alrovik.R;

public final class LayoutBottomMiniviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup's generic return type is inferred from this field's type. A view of another class
   * under this ID therefore fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final FloatingActionButton fabClose;

  @NonNull
  public final ImageView ivRestaurantLogo;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvRestaurant;

  @NonNull
  public final TextView tvView;

  private LayoutBottomMiniviewBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabClose, @NonNull ImageView ivRestaurantLogo,
      @NonNull TextView tvItems, @NonNull TextView tvRestaurant, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.fabClose = fabClose;
    this.ivRestaurantLogo = ivRestaurantLogo;
    this.tvItems = tvItems;
    this.tvRestaurant = tvRestaurant;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMiniviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is left unattached and the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMiniviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the new root, and bind would
    // then search parent. Keeping it false and calling addView avoids that.
    View root = inflater.inflate(R.layout.layout_bottom_miniview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMiniviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup: if it fails, no other child is checked and the message names fabClose.
      id = R.id.fabClose;
      FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      id = R.id.ivRestaurantLogo;
      ImageView ivRestaurantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantLogo == null) {
        break missingId;
      }

      id = R.id.tvItems;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tvRestaurant;
      TextView tvRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurant == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      return new LayoutBottomMiniviewBinding((LinearLayout) rootView, fabClose, ivRestaurantLogo,
          tvItems, tvRestaurant, tvView);
    }
    // The message joins a fixed prefix with the resource name; for example, it ends in :id/tvItems
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
