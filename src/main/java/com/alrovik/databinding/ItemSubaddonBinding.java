/*
 * Binds the item_subaddon layout: a LinearLayout root with a card, an inner LinearLayout and two
 * text views, all required. inflate turns the resource into a tree and passes its root to bind.
 * bind finds each child by ID and either returns a binding or throws, naming the first absent
 * child.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

public final class ItemSubaddonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSubAddon;

  /**
   * This field is looked up by the llAddon ID rather than taken from the root, so it is whichever
   * view in the tree has that ID.
   */
  @NonNull
  public final LinearLayout llAddon;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubAddon;

  private ItemSubaddonBinding(@NonNull LinearLayout rootView, @NonNull CardView cvSubAddon,
      @NonNull LinearLayout llAddon, @NonNull TextView tvPrice, @NonNull TextView tvSubAddon) {
    this.rootView = rootView;
    this.cvSubAddon = cvSubAddon;
    this.llAddon = llAddon;
    this.tvPrice = tvPrice;
    this.tvSubAddon = tvSubAddon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubaddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubaddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subaddon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubaddonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvSubAddon;
      CardView cvSubAddon = rootView.findViewById(id);
      if (cvSubAddon == null) {
        break missingId;
      }

      id = R.id.llAddon;
      // If the view with this ID is not a LinearLayout, the cast from findViewById throws
      // ClassCastException. The missing-ID path is not reached.
      LinearLayout llAddon = rootView.findViewById(id);
      if (llAddon == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubAddon;
      TextView tvSubAddon = rootView.findViewById(id);
      if (tvSubAddon == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. Swapping the two TextViews would still
      // compile, since both have the same type, so the order must be kept by hand.
      return new ItemSubaddonBinding((LinearLayout) rootView, cvSubAddon, llAddon, tvPrice,
          tvSubAddon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
