/*
 * View binding for the toolbar layout with a back arrow, title and user name, keeping its
 * LinearLayout root and four children. inflate creates the view from
 * custom_toolbar_with_user_and_back and passes the root to bind, which finds each child by id. The
 * instance is created only when all four lookups succeed; otherwise a NullPointerException names
 * the first id that was not found.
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

import com.alrovik.R;

/**
 * Binding for the toolbar with back arrow, title and user name that several screens include.
 */
public final class CustomToolbarWithUserAndBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final LinearLayout llBackArrow;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Callable only from bind, after every child has been found.
   */
  private CustomToolbarWithUserAndBackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackArrow, @NonNull LinearLayout llBackArrow,
      @NonNull TextView tvScreenTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBackArrow = ivBackArrow;
    this.llBackArrow = llBackArrow;
    this.tvScreenTitle = tvScreenTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarWithUserAndBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarWithUserAndBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_toolbar_with_user_and_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarWithUserAndBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ivBackArrow, llBackArrow, tvScreenTitle, tvUserName, and id keeps
    // the last one tried. So if tvScreenTitle is absent, the exception reports the resource name
    // of tvScreenTitle even when tvUserName is missing too.
    missingId: {
      id = R.id.ivBackArrow;
      ImageView ivBackArrow = rootView.findViewById(id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.llBackArrow;
      LinearLayout llBackArrow = rootView.findViewById(id);
      if (llBackArrow == null) {
        break missingId;
      }

      id = R.id.tvScreenTitle;
      TextView tvScreenTitle = rootView.findViewById(id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new CustomToolbarWithUserAndBackBinding((LinearLayout) rootView, ivBackArrow,
          llBackArrow, tvScreenTitle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
