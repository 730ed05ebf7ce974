/*
 * Binds the add-address sheet layout, rooted at a CoordinatorLayout, to typed references for its
 * buttons, address text fields, close icon, radio group with its three choices, bottom-sheet
 * container and title. Both inflate overloads funnel into bind, which resolves every child by id
 * in a fixed order. It either returns a holder with all twelve views or throws on the first
 * missing one. The fields are final and set once in the private constructor, so a holder never
 * changes the views it points to.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

public final class FragmentAddAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etFlatNo;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbWork;

  @NonNull
  public final RadioGroup rgAddressTitle;

  @NonNull
  public final LinearLayout standardBottomSheet;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentAddAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnSearch, @NonNull EditText etAddress,
      @NonNull EditText etFlatNo, @NonNull EditText etPostcode, @NonNull ImageView ivClose,
      @NonNull RadioButton rbHome, @NonNull RadioButton rbOther, @NonNull RadioButton rbWork,
      @NonNull RadioGroup rgAddressTitle, @NonNull LinearLayout standardBottomSheet,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSearch = btnSearch;
    this.etAddress = etAddress;
    this.etFlatNo = etFlatNo;
    this.etPostcode = etPostcode;
    this.ivClose = ivClose;
    this.rbHome = rbHome;
    this.rbOther = rbOther;
    this.rbWork = rbWork;
    this.rgAddressTitle = rgAddressTitle;
    this.standardBottomSheet = standardBottomSheet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root gets no layout parameters from a container; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    // When attaching is requested, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Worked case: if etPostcode is absent, id still holds R.id.etPostcode when the break runs.
    // The lookups for ivClose through tvTitle are skipped, and the message below names that id.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etFlatNo;
      EditText etFlatNo = rootView.findViewById(id);
      if (etFlatNo == null) {
        break missingId;
      }

      id = R.id.etPostcode;
      EditText etPostcode = rootView.findViewById(id);
      if (etPostcode == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rbHome;
      RadioButton rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = rootView.findViewById(id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbWork;
      RadioButton rbWork = rootView.findViewById(id);
      if (rbWork == null) {
        break missingId;
      }

      id = R.id.rgAddressTitle;
      RadioGroup rgAddressTitle = rootView.findViewById(id);
      if (rgAddressTitle == null) {
        break missingId;
      }

      id = R.id.standardBottomSheet;
      LinearLayout standardBottomSheet = rootView.findViewById(id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is itself a CoordinatorLayout; a root of another type
      // fails here with a ClassCastException even if every child was found.
      return new FragmentAddAddressBinding((CoordinatorLayout) rootView, btnConfirm, btnSearch,
          etAddress, etFlatNo, etPostcode, ivClose, rbHome, rbOther, rbWork, rgAddressTitle,
          standardBottomSheet, tvTitle);
    }
    // Reached only through a break; getResourceName turns the recorded id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
