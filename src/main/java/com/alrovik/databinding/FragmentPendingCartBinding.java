/*
 * Wraps the pending-cart layout, whose root is a FrameLayout, and binds no child views, so the
 * binding holds only that root. inflate builds the tree, attaches it if asked, then calls bind,
 * which checks the root for null and casts it.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

public final class FragmentPendingCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPendingCartBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since it is attached by hand right
    // after inflating.
    View root = inflater.inflate(R.layout.fragment_pending_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingCartBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A non-null root that is not a FrameLayout
    // fails instead at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPendingCartBinding((FrameLayout) rootView);
  }
}
