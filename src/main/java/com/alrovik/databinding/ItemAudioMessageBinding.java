/*
 * Binds the item_audio_message layout. Its LinearLayout root holds a card, play and stop images, a
 * circular user image from the circularimageview library, a progress bar, a seek bar and a time
 * text. The two inflate overloads feed bind, which resolves all seven children by id before
 * constructing, so callers never see a partly filled binding. Each call makes a new tree and a new
 * binding, and nothing is shared between them.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.alrovik.R;

public final class ItemAudioMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRestaurantMessage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final CircularImageView ivUserImage;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView tvMessageTime;

  private ItemAudioMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvRestaurantMessage, @NonNull ImageView ivPlay, @NonNull ImageView ivStop,
      @NonNull CircularImageView ivUserImage, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatSeekBar seekbar, @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.cvRestaurantMessage = cvRestaurantMessage;
    this.ivPlay = ivPlay;
    this.ivStop = ivStop;
    this.ivUserImage = ivUserImage;
    this.pbLoading = pbLoading;
    this.seekbar = seekbar;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets parent set the root's layout params while the
   * return value stays the item's own root. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemAudioMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seven lookups in declaration order, and the first null wins: with ivStop and seekbar both
   * absent, the exception names ivStop. findViewById searches rootView and its descendants, so a
   * matching id anywhere below the root satisfies a lookup. A root of any type other than
   * LinearLayout makes the final cast throw ClassCastException.
   */
  @NonNull
  public static ItemAudioMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvRestaurantMessage;
      CardView cvRestaurantMessage = rootView.findViewById(id);
      if (cvRestaurantMessage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = rootView.findViewById(id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircularImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      return new ItemAudioMessageBinding((LinearLayout) rootView, cvRestaurantMessage, ivPlay,
          ivStop, ivUserImage, pbLoading, seekbar, tvMessageTime);
    }
    // The id's name is resolved only on failure, which keeps the success path to plain lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
