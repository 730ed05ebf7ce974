/*
 * Binds the item_user_message layout, a LinearLayout root with a card, a circular image view and
 * two text views. inflate builds the tree and calls bind, which finds four children by ID and
 * treats the root itself as llUserMessage. getRoot() and llUserMessage therefore refer to one
 * object, and a change made through either shows on the whole item.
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

public final class ItemUserMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvUserMessage;

  @NonNull
  public final CircularImageView ivUserImage;

  @NonNull
  public final LinearLayout llUserMessage;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvUserMessage;

  private ItemUserMessageBinding(@NonNull LinearLayout rootView, @NonNull CardView cvUserMessage,
      @NonNull CircularImageView ivUserImage, @NonNull LinearLayout llUserMessage,
      @NonNull TextView tvMessageTime, @NonNull TextView tvUserMessage) {
    this.rootView = rootView;
    this.cvUserMessage = cvUserMessage;
    this.ivUserImage = ivUserImage;
    this.llUserMessage = llUserMessage;
    this.tvMessageTime = tvMessageTime;
    this.tvUserMessage = tvUserMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_message, parent, false);
    // If attachToParent is true, parent must not be null. Adding the view here, after inflating,
    // keeps the returned root as the item's own view rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvUserMessage;
      CardView cvUserMessage = rootView.findViewById(id);
      if (cvUserMessage == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircularImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      // The root doubles as llUserMessage, with no lookup. This cast matches the one in the
      // constructor call, so a root that is not a LinearLayout fails here first.
      LinearLayout llUserMessage = (LinearLayout) rootView;

      id = R.id.tvMessageTime;
      TextView tvMessageTime = rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvUserMessage;
      TextView tvUserMessage = rootView.findViewById(id);
      if (tvUserMessage == null) {
        break missingId;
      }

      return new ItemUserMessageBinding((LinearLayout) rootView, cvUserMessage, ivUserImage,
          llUserMessage, tvMessageTime, tvUserMessage);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
