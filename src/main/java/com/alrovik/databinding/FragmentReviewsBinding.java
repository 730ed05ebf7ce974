/*
 * Binds the reviews layout and exposes its rating bar, RecyclerView and two text views alongside
 * the root LinearLayout. inflate builds the view tree without attaching it, then passes it to
 * bind. bind looks up the four required views in a fixed order and stops at the first one that is
 * absent.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.R;

public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleRatingBar rating;

  @NonNull
  public final RecyclerView rvNearBy;

  @NonNull
  public final TextView tvAverageRating;

  @NonNull
  public final TextView tvRatingInfo;

  private FragmentReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleRatingBar rating, @NonNull RecyclerView rvNearBy,
      @NonNull TextView tvAverageRating, @NonNull TextView tvRatingInfo) {
    this.rootView = rootView;
    this.rating = rating;
    this.rvNearBy = rvNearBy;
    this.tvAverageRating = tvAverageRating;
    this.tvRatingInfo = tvRatingInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand only when attachToParent is true. In that case a null parent
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so the thrown message names the first missing view.
    // Example: if rating is found but rvNearBy is not, the message names rvNearBy and the later
    // two are never checked.
    missingId: {
      id = R.id.rating;
      SimpleRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rvNearBy;
      RecyclerView rvNearBy = ViewBindings.findChildViewById(rootView, id);
      if (rvNearBy == null) {
        break missingId;
      }

      id = R.id.tvAverageRating;
      TextView tvAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageRating == null) {
        break missingId;
      }

      id = R.id.tvRatingInfo;
      TextView tvRatingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingInfo == null) {
        break missingId;
      }

      // All four views were found at this point. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentReviewsBinding((LinearLayout) rootView, rating, rvNearBy, tvAverageRating,
          tvRatingInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
