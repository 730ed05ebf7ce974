/*
 * Binds the delivery_time_slot_item layout, a LinearLayout root with a single required
 * RadioButton, rbTitle. Either inflate overload creates the tree and routes it through bind. bind
 * throws a NullPointerException naming rbTitle when that view is absent; otherwise it wraps the
 * root and the button.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

/**
 * Represents layout delivery_time_slot_item.xml.
 */
public final class DeliveryTimeSlotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ID: rbTitle
   * View Type: RadioButton
   */
  @NonNull
  public final RadioButton rbTitle;

  private DeliveryTimeSlotItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbTitle) {
    this.rootView = rootView;
    this.rbTitle = rbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryTimeSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryTimeSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true, parent must be
    // non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.delivery_time_slot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryTimeSlotItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.rbTitle;
      RadioButton rbTitle = rootView.findViewById(id);
      if (rbTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, which matches the type getRoot promises.
      return new DeliveryTimeSlotItemBinding((LinearLayout) rootView, rbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
