/*
 * Binds the item_product_addon layout: a LinearLayout root holding a card, an icon, a nested
 * RecyclerView and two text views, each exposed as a final field. inflate creates the tree from
 * the resource and passes it to bind. bind may also be called on a tree the caller already has.
 * All five children are required, and the binding is created only after each one is found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

public final class ItemProductAddonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMainAddon;

  @NonNull
  public final ImageView ivCollapseIcon;

  @NonNull
  public final RecyclerView rvSubAddons;

  @NonNull
  public final TextView tvAddonName;

  @NonNull
  public final TextView tvMax;

  private ItemProductAddonBinding(@NonNull LinearLayout rootView, @NonNull CardView cvMainAddon,
      @NonNull ImageView ivCollapseIcon, @NonNull RecyclerView rvSubAddons,
      @NonNull TextView tvAddonName, @NonNull TextView tvMax) {
    this.rootView = rootView;
    this.cvMainAddon = cvMainAddon;
    this.ivCollapseIcon = ivCollapseIcon;
    this.rvSubAddons = rvSubAddons;
    this.tvAddonName = tvAddonName;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductAddonBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run cvMainAddon, ivCollapseIcon, rvSubAddons, tvAddonName, then tvMax.
    // findViewById searches the root and all its descendants, so a view nested at any depth still
    // counts as found.
    missingId: {
      id = R.id.cvMainAddon;
      CardView cvMainAddon = rootView.findViewById(id);
      if (cvMainAddon == null) {
        break missingId;
      }

      id = R.id.ivCollapseIcon;
      ImageView ivCollapseIcon = rootView.findViewById(id);
      if (ivCollapseIcon == null) {
        break missingId;
      }

      id = R.id.rvSubAddons;
      // The RecyclerView is only located here. This class sets no adapter or layout manager on it,
      // so it shows nothing until a caller sets them up.
      RecyclerView rvSubAddons = rootView.findViewById(id);
      if (rvSubAddons == null) {
        break missingId;
      }

      id = R.id.tvAddonName;
      TextView tvAddonName = rootView.findViewById(id);
      if (tvAddonName == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      return new ItemProductAddonBinding((LinearLayout) rootView, cvMainAddon, ivCollapseIcon,
          rvSubAddons, tvAddonName, tvMax);
    }
    // If several views are absent, only the first in the order above is named. Once that view is
    // added, the next absent one is reported on the following call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
