/*
 * View binding for the restaurant-details toolbar layout, holding its LinearLayout root and six
 * child views as final fields. Both inflate overloads end in bind, which looks up each child by id
 * and builds the binding only if all six are present. Nothing is cached, so every call inflates or
 * searches afresh.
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
 * Binding for the toolbar with back arrow, title, user name and the search, share and logo
 * icons.
 */
public final class CustomToolbarRestaurantDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTiffin;

  @NonNull
  public final LinearLayout llBackArrow;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CustomToolbarRestaurantDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearch, @NonNull ImageView ivShare, @NonNull ImageView ivTiffin,
      @NonNull LinearLayout llBackArrow, @NonNull TextView tvScreenTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.ivTiffin = ivTiffin;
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
  public static CustomToolbarRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view stays detached and the layout attributes of its root are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that attaching is done below, while the parent, if any,
    // still provides layout parameters. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.custom_toolbar_restaurant_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarRestaurantDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a lookup fails and the block is left, id
    // names the missing view. For example, if ivSearch is found but ivShare is not, the block
    // exits at the second check and the exception text is the prefix followed by the resource name
    // of ivShare, in package:type/entry form.
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTiffin;
      ImageView ivTiffin = rootView.findViewById(id);
      if (ivTiffin == null) {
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

      // Reached only when all six lookups have succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CustomToolbarRestaurantDetailsBinding((LinearLayout) rootView, ivSearch, ivShare,
          ivTiffin, llBackArrow, tvScreenTitle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
