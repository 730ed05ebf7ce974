/*
 * Binds the item_day_price_offer layout, whose LinearLayout root holds one required TextView. bind
 * looks that view up by id and either returns a binding holding both views or throws a
 * NullPointerException naming the missing id. The inflate overloads only create the tree and
 * forward it to bind.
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

public final class ItemDayPriceOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecommendFriendText;

  private ItemDayPriceOfferBinding(@NonNull LinearLayout rootView,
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
  public static ItemDayPriceOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayPriceOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_price_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup no running id is needed: the resource name is resolved inside the failure
   * branch and carried out of the block in a String. The label and the local variable share the
   * name missingId, which Java allows because labels have their own namespace.
   */
  @NonNull
  public static ItemDayPriceOfferBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView tvRecommendFriendText = rootView.findViewById(R.id.tvRecommendFriendText);
      if (tvRecommendFriendText == null) {
        missingId = rootView.getResources().getResourceName(R.id.tvRecommendFriendText);
        break missingId;
      }
      return new ItemDayPriceOfferBinding((LinearLayout) rootView, tvRecommendFriendText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
