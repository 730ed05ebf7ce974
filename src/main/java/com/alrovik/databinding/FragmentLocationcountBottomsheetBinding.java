/*
 * Binds the fragment_locationcount_bottomsheet layout to a CoordinatorLayout root and six required
 * child views. The inflate methods inflate without attaching and then call bind. bind looks up
 * each child by ID and fails with the missing view's resource name if any of them is absent.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.R;

public final class FragmentLocationcountBottomsheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatCheckBox cbLocation;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private, so instances exist only through bind, after all six views were found.
   */
  private FragmentLocationcountBottomsheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnConfirm, @NonNull AppCompatCheckBox cbLocation, @NonNull ImageView ivClose,
      @NonNull ImageView ivDecrease, @NonNull ImageView ivIncrease, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbLocation = cbLocation;
    this.ivClose = ivClose;
    this.ivDecrease = ivDecrease;
    this.ivIncrease = ivIncrease;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationcountBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationcountBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so root is the layout's own top view, then adds it
    // to parent by hand. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_locationcount_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationcountBottomsheetBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the first missing view.
    int id;
    // Any null lookup breaks out of this labeled block to the throw. The return is reached only
    // when all six views are found, checked in field order.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbLocation;
      AppCompatCheckBox cbLocation = ViewBindings.findChildViewById(rootView, id);
      if (cbLocation == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDecrease;
      ImageView ivDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.ivIncrease;
      ImageView ivIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivIncrease == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new FragmentLocationcountBottomsheetBinding((CoordinatorLayout) rootView, btnConfirm,
          cbLocation, ivClose, ivDecrease, ivIncrease, tvLocation);
    }
    // For example, if cbLocation is absent, id still holds R.id.cbLocation, and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
