/*
 * Wraps the checkout_time_slot layout, a LinearLayout root holding a radio button and a title text
 * view, and exposes both as final fields. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves rbTitle and then tvTitle, and throws naming the first ID it cannot find.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

public final class CheckoutTimeSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbTitle;

  @NonNull
  public final TextView tvTitle;

  private CheckoutTimeSlotBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rbTitle = rbTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutTimeSlotBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.rbTitle;
      RadioButton rbTitle = rootView.findViewById(id);
      if (rbTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned views, so every field of the new instance is
      // non-null, as the annotations declare.
      return new CheckoutTimeSlotBinding((LinearLayout) rootView, rbTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
