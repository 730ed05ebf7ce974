/*
 * Gives typed access to the ten child views of custom_ordertype_layout under a FrameLayout root:
 * two ImageViews, four LinearLayouts and four TextViews. inflate creates the view tree and passes
 * it to bind. bind resolves the ten IDs in a fixed order and stops at the first one absent, so a
 * layout that lacks any of them fails at bind time and not at first use. getRoot returns the
 * FrameLayout so callers can add it to a container or set it as content.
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
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

public final class CustomOrdertypeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final LinearLayout topLeft;

  @NonNull
  public final LinearLayout topRight;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The fields are
   * final and never reassigned.
   */
  private CustomOrdertypeLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull TextView subtitle1, @NonNull TextView subtitle2, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull LinearLayout topLeft, @NonNull LinearLayout topRight) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.title1 = title1;
    this.title2 = title2;
    this.topLeft = topLeft;
    this.topRight = topRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOrdertypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOrdertypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Every ID that bind searches for has to be present somewhere under this inflated root,
    // because findViewById checks the root and all its descendants.
    View root = inflater.inflate(R.layout.custom_ordertype_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOrdertypeLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    // With ten lookups, a layout missing both title1 and topRight reports only title1. The block
    // exits at the first null, and later IDs are never searched.
    missingId: {
      id = R.id.icon1;
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      TextView subtitle1 = rootView.findViewById(id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = rootView.findViewById(id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.topLeft;
      LinearLayout topLeft = rootView.findViewById(id);
      if (topLeft == null) {
        break missingId;
      }

      id = R.id.topRight;
      LinearLayout topRight = rootView.findViewById(id);
      if (topRight == null) {
        break missingId;
      }

      // The FrameLayout cast is the only type check on the root. A different root type throws
      // ClassCastException even though all ten children were found.
      return new CustomOrdertypeLayoutBinding((FrameLayout) rootView, icon1, icon2, llLeft, llRight,
          subtitle1, subtitle2, title1, title2, topLeft, topRight);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the exception text
    // shows the view's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
