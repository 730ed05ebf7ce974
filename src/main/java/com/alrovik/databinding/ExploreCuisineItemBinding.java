/*
 * Binds the cuisine item layout to typed references for its image and text views. Callers either
 * inflate the layout through one of the inflate overloads or hand an already inflated root to
 * bind. Both paths end in bind, which looks up each child by id and builds the holder, or throws
 * naming the first id it could not find. getRoot exposes the LinearLayout root so it can be
 * attached or used as the item view.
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

public final class ExploreCuisineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCuisine;

  @NonNull
  public final TextView tvCuisine;

  private ExploreCuisineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCuisine,
      @NonNull TextView tvCuisine) {
    this.rootView = rootView;
    this.ivCuisine = ivCuisine;
    this.tvCuisine = tvCuisine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreCuisineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreCuisineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters.
    // Attaching is done separately below, so a null parent is allowed when not attaching.
    View root = inflater.inflate(R.layout.explore_cuisine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreCuisineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCuisine;
      ImageView ivCuisine = rootView.findViewById(id);
      if (ivCuisine == null) {
        break missingId;
      }

      id = R.id.tvCuisine;
      TextView tvCuisine = rootView.findViewById(id);
      if (tvCuisine == null) {
        break missingId;
      }

      return new ExploreCuisineItemBinding((LinearLayout) rootView, ivCuisine, tvCuisine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
