/*
 * Holds typed references to the nine required child views of the fragment_location_selection
 * layout, whose root is a CoordinatorLayout. These include an EditText, a Lottie animation view, a
 * ProgressBar and a RecyclerView. inflate inflates that layout and hands its root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up each view by ID in a fixed
 * order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;

public final class FragmentLocationSelectionBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout because bind casts the given root to it. Unlike the child fields, it
   * is private and reached only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  /**
   * The field name must stay the same as the resource ID lodingView that bind looks up for it.
   */
  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final LinearLayout standardBottomSheet;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvSavedAddress;

  private FragmentLocationSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etPincode, @NonNull ImageView ivClose, @NonNull ImageView ivSearch,
      @NonNull LottieAnimationView lodingView, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvAddress, @NonNull LinearLayout standardBottomSheet,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvSavedAddress) {
    this.rootView = rootView;
    this.etPincode = etPincode;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.lodingView = lodingView;
    this.pbLoading = pbLoading;
    this.rvAddress = rvAddress;
    this.standardBottomSheet = standardBottomSheet;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvSavedAddress = tvSavedAddress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. attachToParent true adds it to parent afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means one ID was not found; the return at its end is the only
    // normal exit.
    missingId: {
      id = R.id.etPincode;
      EditText etPincode = rootView.findViewById(id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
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

      id = R.id.rvAddress;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.standardBottomSheet;
      LinearLayout standardBottomSheet = rootView.findViewById(id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvSavedAddress;
      TextView tvSavedAddress = rootView.findViewById(id);
      if (tvSavedAddress == null) {
        break missingId;
      }

      // If the root is not a CoordinatorLayout, this cast throws ClassCastException even though
      // every child was found.
      return new FragmentLocationSelectionBinding((CoordinatorLayout) rootView, etPincode, ivClose,
          ivSearch, lodingView, pbLoading, rvAddress, standardBottomSheet, tvCurrentLocation,
          tvSavedAddress);
    }
    // For example, a tree lacking only tvSavedAddress passes the first eight lookups and leaves
    // the block with id set to R.id.tvSavedAddress, so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
