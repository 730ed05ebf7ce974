/*
 * Holds the views of the reservation cancel-reason dialog layout: a button, an edit field, a text
 * view and a plain view, plus the root LinearLayout. The inflate overloads create the view tree
 * and hand it to bind. bind fetches the four children by id in a fixed order and either builds the
 * binding or throws NullPointerException naming the first id that is absent.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.R;

public final class DialogReservationCancelReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView tvCartTotal;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after all four children have been found.
   */
  private DialogReservationCancelReasonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull EditText etReason, @NonNull TextView tvCartTotal,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etReason = etReason;
    this.tvCartTotal = tvCartTotal;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReservationCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReservationCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, because attachToRoot is passed
    // as false. attachToParent true adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reservation_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReservationCancelReasonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnCancel, etReason, tvCartTotal, view, and id is set before each
    // one. If both etReason and view are missing, only etReason is reported, because the first
    // break skips the rest.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tvCartTotal;
      TextView tvCartTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCartTotal == null) {
        break missingId;
      }

      // This child is typed as plain View, so any widget class under this id passes the lookup.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new DialogReservationCancelReasonBinding((LinearLayout) rootView, btnCancel, etReason,
          tvCartTotal, view);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
