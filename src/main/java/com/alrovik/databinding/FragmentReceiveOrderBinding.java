/*
 * Binds the receive-order layout, a LinearLayout root, to back and next buttons, two LinearLayout
 * sections and two radio buttons. inflate creates the tree, optionally attaches it, and passes it
 * to bind. bind looks up the six ids in a fixed order and constructs the binding only if all are
 * present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

public final class FragmentReceiveOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llDownloadApp;

  @NonNull
  public final LinearLayout llPurchaseOrder;

  @NonNull
  public final RadioButton rbFree;

  @NonNull
  public final RadioButton rbPurchase;

  /**
   * Called only from bind after all six views were found, with arguments in field order.
   */
  private FragmentReceiveOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnNext, @NonNull LinearLayout llDownloadApp,
      @NonNull LinearLayout llPurchaseOrder, @NonNull RadioButton rbFree,
      @NonNull RadioButton rbPurchase) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.llDownloadApp = llDownloadApp;
    this.llPurchaseOrder = llPurchaseOrder;
    this.rbFree = rbFree;
    this.rbPurchase = rbPurchase;
  }

  /**
   * Exposes the root with its concrete LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_receive_order, parent, false);
    // parent must be non-null here, because attachToParent being true leads straight to addView on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Storing the id first means a break reports exactly the view that was missing. For example,
      // with both buttons present but llDownloadApp absent, the message names llDownloadApp and
      // the last three lookups never run.
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llDownloadApp;
      LinearLayout llDownloadApp = rootView.findViewById(id);
      if (llDownloadApp == null) {
        break missingId;
      }

      id = R.id.llPurchaseOrder;
      LinearLayout llPurchaseOrder = rootView.findViewById(id);
      if (llPurchaseOrder == null) {
        break missingId;
      }

      id = R.id.rbFree;
      RadioButton rbFree = rootView.findViewById(id);
      if (rbFree == null) {
        break missingId;
      }

      id = R.id.rbPurchase;
      RadioButton rbPurchase = rootView.findViewById(id);
      if (rbPurchase == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new FragmentReceiveOrderBinding((LinearLayout) rootView, btnBack, btnNext,
          llDownloadApp, llPurchaseOrder, rbFree, rbPurchase);
    }
    // The id left in id is turned into its resource name so the exception identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
