/*
 * Binds the item_price_offer layout, a LinearLayout root with one required text view, and exposes
 * both through final fields. inflate builds the tree and passes it to bind, which checks the
 * single lookup before creating the binding.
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

public final class ItemPriceOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecommendFriendText;

  private ItemPriceOfferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecommendFriendText) {
    this.rootView = rootView;
    this.tvRecommendFriendText = tvRecommendFriendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRecommendFriendText;
      TextView tvRecommendFriendText = rootView.findViewById(id);
      if (tvRecommendFriendText == null) {
        break missingId;
      }

      // This line runs only when the lookup returned a view. The root must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ItemPriceOfferBinding((LinearLayout) rootView, tvRecommendFriendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
