/*
 * Binds the checkout address picker layout, rooted at a CoordinatorLayout, to its close icon,
 * address RecyclerView and bottom-sheet container. Inflating passes through bind, which checks the
 * three ids in order and either returns the holder or throws naming the first absent one.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

public final class FragmentCheckoutAddressesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAddress;

  /**
   * A LinearLayout inside the CoordinatorLayout root. It is looked up like any child, so bind
   * fails if its id is absent even when the other two are found.
   */
  @NonNull
  public final LinearLayout standardBottomSheet;

  private FragmentCheckoutAddressesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvAddress,
      @NonNull LinearLayout standardBottomSheet) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvAddress = rvAddress;
    this.standardBottomSheet = standardBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first so the same bind call serves both the attached and the detached
    // case.
    View root = inflater.inflate(R.layout.fragment_checkout_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutAddressesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if ivClose and rvAddress are found but standardBottomSheet is not, the break leaves
    // id at R.id.standardBottomSheet and the thrown message carries its name.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      return new FragmentCheckoutAddressesBinding((CoordinatorLayout) rootView, ivClose, rvAddress,
          standardBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
