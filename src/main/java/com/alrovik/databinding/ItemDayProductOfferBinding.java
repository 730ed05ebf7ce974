/*
 * Binds the item_day_product_offer layout, a LinearLayout root with one required TextView. The
 * inflate overloads create the tree and pass its root to bind. bind returns a binding if the
 * TextView is found and otherwise throws a NullPointerException naming its id.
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

public final class ItemDayProductOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecommendFriendText;

  private ItemDayProductOfferBinding(@NonNull LinearLayout rootView,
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
  public static ItemDayProductOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, supplies layout params during inflation. It is added to only when
   * attachToParent is true, and it must then be non-null.
   */
  @NonNull
  public static ItemDayProductOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_product_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The one lookup fails straight into the throw, with the resource name resolved only in that
   * branch. A root that is not a LinearLayout makes the cast throw ClassCastException instead.
   */
  @NonNull
  public static ItemDayProductOfferBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView tvRecommendFriendText = rootView.findViewById(R.id.tvRecommendFriendText);
      if (tvRecommendFriendText == null) {
        missingId = rootView.getResources().getResourceName(R.id.tvRecommendFriendText);
        break missingId;
      }
      return new ItemDayProductOfferBinding((LinearLayout) rootView, tvRecommendFriendText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
