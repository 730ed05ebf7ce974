/*
 * View binding for the toolbar layout that shows a screen title and a user name under a
 * LinearLayout root. inflate creates the view from custom_toolbar_with_user and defers to bind,
 * which finds both TextViews by id before building the binding.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

/**
 * Binding for the toolbar with title and user name.
 */
public final class CustomToolbarWithUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView tvUserName;

  private CustomToolbarWithUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvScreenTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.tvScreenTitle = tvScreenTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarWithUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarWithUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_toolbar_with_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarWithUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks tvScreenTitle and then tvUserName; the first null leaves the block with id set to
    // that view's id, and its resource name goes into the exception text.
    missingId: {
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

      // Both lookups have succeeded at this point; the root must be a LinearLayout for the cast to
      // hold.
      return new CustomToolbarWithUserBinding((LinearLayout) rootView, tvScreenTitle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
