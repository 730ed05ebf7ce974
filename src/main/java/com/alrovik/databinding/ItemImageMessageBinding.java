/*
 * Binds the item_image_message layout, a LinearLayout root with a card, a message image, a
 * circular user image and a time text. Both inflate overloads end in bind, which checks the four
 * children in order and constructs a binding only when all are present. A missing child raises a
 * NullPointerException whose message carries the id's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.alrovik.R;

public final class ItemImageMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRestaurantMessage;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final CircularImageView ivUserImage;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * Stores references only, so changes made through a field show directly in the bound view tree.
   */
  private ItemImageMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvRestaurantMessage, @NonNull ImageView ivMessage,
      @NonNull CircularImageView ivUserImage, @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.cvRestaurantMessage = cvRestaurantMessage;
    this.ivMessage = ivMessage;
    this.ivUserImage = ivUserImage;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. With false it may be null, and the root
   * then gets no layout params from a parent until it is added somewhere.
   */
  @NonNull
  public static ItemImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is cvRestaurantMessage, ivMessage, ivUserImage, tvMessageTime, so if the last two
   * were missing the message would name ivUserImage. The root must be a LinearLayout for the final
   * cast to succeed.
   */
  @NonNull
  public static ItemImageMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvRestaurantMessage;
      CardView cvRestaurantMessage = rootView.findViewById(id);
      if (cvRestaurantMessage == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircularImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      return new ItemImageMessageBinding((LinearLayout) rootView, cvRestaurantMessage, ivMessage,
          ivUserImage, tvMessageTime);
    }
    // getResourceName gives the package:type/entry form of the id that failed, used as the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
