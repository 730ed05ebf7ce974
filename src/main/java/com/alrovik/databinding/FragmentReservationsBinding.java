/*
 * Binds the reservations layout, whose root is a RelativeLayout, to two Lottie animation views, a
 * no-data LinearLayout, a progress bar, a RecyclerView and a message TextView. inflate builds the
 * tree and passes it to bind. bind resolves the six ids in order and either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;

public final class FragmentReservationsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the other bindings here. bind therefore rejects a root of any
   * other class with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the layout id animation_view, whose spelling differs from this field's name.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvReservations;

  @NonNull
  public final TextView tvMessage;

  /**
   * Only bind constructs instances, and only after every lookup returned a non-null view.
   */
  private FragmentReservationsBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout llNoData,
      @NonNull LottieAnimationView lodingView, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvReservations, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.llNoData = llNoData;
    this.lodingView = lodingView;
    this.pbLoading = pbLoading;
    this.rvReservations = rvReservations;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reservations, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a RelativeLayout root carrying all six ids anywhere in its subtree.
   */
  @NonNull
  public static FragmentReservationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup records its id first, so a break names the failing view. For example, if
      // animation_view and llNoData resolve but lodingView does not, the error names lodingView
      // and the last three lookups are skipped.
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.lodingView;
      LottieAnimationView lodingView = rootView.findViewById(id);
      if (lodingView == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvReservations;
      RecyclerView rvReservations = rootView.findViewById(id);
      if (rvReservations == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all six views exist.
      return new FragmentReservationsBinding((RelativeLayout) rootView, animationView, llNoData,
          lodingView, pbLoading, rvReservations, tvMessage);
    }
    // Converts the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
