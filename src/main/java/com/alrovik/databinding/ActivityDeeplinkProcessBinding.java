/*
 * Wraps the activity_deeplink_process layout and keeps only its root: bind looks up no child views
 * and just casts the root to LinearLayout. inflate builds the tree and hands the root to bind.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

public final class ActivityDeeplinkProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDeeplinkProcessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeeplinkProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeeplinkProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching happens in the check below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_deeplink_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeeplinkProcessBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a binding with a null root could be built. The
    // exception message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityDeeplinkProcessBinding((LinearLayout) rootView);
  }
}
