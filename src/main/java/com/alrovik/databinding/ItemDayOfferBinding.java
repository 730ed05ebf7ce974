/*
 * Binds the item_day_offer layout: a LinearLayout root with an offer card and title and subtitle
 * texts. inflate creates the tree, and bind checks the three children by id. It then returns a
 * binding or throws a NullPointerException that names the first missing child.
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

public final class ItemDayOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvOffer;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemDayOfferBinding(@NonNull LinearLayout rootView, @NonNull CardView cvOffer,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvOffer = cvOffer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching, so the returned view is the item's own
   * root, then added by hand when attachToParent is true. parent must be non-null in that case.
   */
  @NonNull
  public static ItemDayOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cvOffer, tvSubtitle and tvTitle in that order, so if both texts were missing the
   * message would name tvSubtitle. The cast to LinearLayout throws ClassCastException for any
   * other root type.
   */
  @NonNull
  public static ItemDayOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvOffer;
      CardView cvOffer = rootView.findViewById(id);
      if (cvOffer == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDayOfferBinding((LinearLayout) rootView, cvOffer, tvSubtitle, tvTitle);
    }
    // id here is always the lookup that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
