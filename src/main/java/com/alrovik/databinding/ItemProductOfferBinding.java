/*
 * Binds the item_product_offer layout, a LinearLayout root with one required text view, and
 * exposes it as tvRecommendFriendText next to the root. inflate builds the tree and calls bind.
 * bind either returns a binding or throws an exception naming the missing view.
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

public final class ItemProductOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecommendFriendText;

  private ItemProductOfferBinding(@NonNull LinearLayout rootView,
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
  public static ItemProductOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. With true it would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_product_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRecommendFriendText;
      TextView tvRecommendFriendText = rootView.findViewById(id);
      if (tvRecommendFriendText == null) {
        break missingId;
      }

      return new ItemProductOfferBinding((LinearLayout) rootView, tvRecommendFriendText);
    }
    // This line is also reached when bind is given a tree from another layout that has no
    // tvRecommendFriendText. The message then names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
