/*
 * Binds the delivery instruction layout, rooted at a LinearLayout, to its submit button,
 * instructions field, cart total text and a plain View. The inflate overloads build the tree and
 * hand it to bind. bind resolves the four children by id and returns a holder, or throws with the
 * resource name of the first one it could not find.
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

import com.alrovik.R;

public final class FragmentDeliveryInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etInstructions;

  @NonNull
  public final TextView tvCartTotal;

  /**
   * Held only as a View and looked up under R.id.view, so no widget-specific methods are available
   * on it without a cast.
   */
  @NonNull
  public final View view;

  private FragmentDeliveryInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etInstructions, @NonNull TextView tvCartTotal,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInstructions = etInstructions;
    this.tvCartTotal = tvCartTotal;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the returned root is always the new layout rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_delivery_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInstructions;
      EditText etInstructions = rootView.findViewById(id);
      if (etInstructions == null) {
        break missingId;
      }

      id = R.id.tvCartTotal;
      TextView tvCartTotal = rootView.findViewById(id);
      if (tvCartTotal == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the cast requires the bound root to
      // be a LinearLayout.
      return new FragmentDeliveryInstructionBinding((LinearLayout) rootView, btnSubmit,
          etInstructions, tvCartTotal, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
