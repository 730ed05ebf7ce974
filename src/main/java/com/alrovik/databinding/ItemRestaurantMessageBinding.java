/*
 * Binds the item_restaurant_message layout, whose LinearLayout root contains a card, a circular
 * image view and two text views. inflate builds the tree and calls bind. bind requires four
 * children by ID and reuses the root itself as llRestaurantMessage, so that field and getRoot()
 * return the same object.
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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.alrovik.R;

public final class ItemRestaurantMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRestaurantMessage;

  @NonNull
  public final CircularImageView ivRestaurantLogo;

  /**
   * This field is always the same object as rootView; bind assigns it from the root without a
   * lookup.
   */
  @NonNull
  public final LinearLayout llRestaurantMessage;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvRestaurantMessage;

  private ItemRestaurantMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvRestaurantMessage, @NonNull CircularImageView ivRestaurantLogo,
      @NonNull LinearLayout llRestaurantMessage, @NonNull TextView tvMessageTime,
      @NonNull TextView tvRestaurantMessage) {
    this.rootView = rootView;
    this.cvRestaurantMessage = cvRestaurantMessage;
    this.ivRestaurantLogo = ivRestaurantLogo;
    this.llRestaurantMessage = llRestaurantMessage;
    this.tvMessageTime = tvMessageTime;
    this.tvRestaurantMessage = tvRestaurantMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_restaurant_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvRestaurantMessage;
      CardView cvRestaurantMessage = rootView.findViewById(id);
      if (cvRestaurantMessage == null) {
        break missingId;
      }

      id = R.id.ivRestaurantLogo;
      // findViewById returns a generic type that is cast on assignment. A view of another type
      // under this ID therefore throws ClassCastException instead of taking the missing-ID path.
      CircularImageView ivRestaurantLogo = rootView.findViewById(id);
      if (ivRestaurantLogo == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root view stands in for this layout. id is
      // not updated, so the exception can never name this field.
      LinearLayout llRestaurantMessage = (LinearLayout) rootView;

      id = R.id.tvMessageTime;
      TextView tvMessageTime = rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvRestaurantMessage;
      TextView tvRestaurantMessage = rootView.findViewById(id);
      if (tvRestaurantMessage == null) {
        break missingId;
      }

      return new ItemRestaurantMessageBinding((LinearLayout) rootView, cvRestaurantMessage,
          ivRestaurantLogo, llRestaurantMessage, tvMessageTime, tvRestaurantMessage);
    }
    // id holds the last ID assigned before the break. For example, a missing tvMessageTime is
    // reported by that name, even though llRestaurantMessage was resolved in between.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
