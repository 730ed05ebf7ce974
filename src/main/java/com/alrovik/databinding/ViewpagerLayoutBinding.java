/*
 * Binds the viewpager_layout layout and holds its ImageView ivViewpagerImg1 and its TextView
 * tvTitle. inflate builds the tree and gives its root to bind. bind finds ivViewpagerImg1 and then
 * tvTitle, and builds the holder only if both exist; otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class ViewpagerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivViewpagerImg1;

  @NonNull
  public final TextView tvTitle;

  private ViewpagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivViewpagerImg1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivViewpagerImg1 = ivViewpagerImg1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, inflation has no container to derive layout params from. The root
    // therefore gets none from the layout until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToParent true needs a non-null parent, since
    // addView runs on it.
    View root = inflater.inflate(R.layout.viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      id = R.id.ivViewpagerImg1;
      ImageView ivViewpagerImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivViewpagerImg1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Reached only after the image lookup succeeds, so if both views are missing the message
      // names ivViewpagerImg1.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewpagerLayoutBinding((LinearLayout) rootView, ivViewpagerImg1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
