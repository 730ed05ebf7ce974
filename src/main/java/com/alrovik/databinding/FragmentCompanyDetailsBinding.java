/*
 * Binds the company details form layout, rooted at a LinearLayout, to its back, lookup and next
 * buttons, its company name, building number and registered postcode fields, and an address
 * container with its text view. Both inflate overloads end in bind, which resolves the eight
 * children by id in declaration order. The holder is created only when all eight are found; the
 * first missing one ends the search with a NullPointerException naming it.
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

public final class FragmentCompanyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnLookup;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etBuldingNumber;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etRegisterdPostcode;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  /**
   * Private, so the only way to get an instance with all eight references filled is through bind.
   */
  private FragmentCompanyDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnLookup, @NonNull Button btnNext, @NonNull EditText etBuldingNumber,
      @NonNull EditText etCompanyName, @NonNull EditText etRegisterdPostcode,
      @NonNull LinearLayout llAddress, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLookup = btnLookup;
    this.btnNext = btnNext;
    this.etBuldingNumber = etBuldingNumber;
    this.etCompanyName = etCompanyName;
    this.etRegisterdPostcode = etRegisterdPostcode;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_company_details, parent, false);
    // This branch dereferences parent, so attachToParent true with a null parent fails here with a
    // NullPointerException rather than in bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit for every failed lookup. Each break jumps past the
    // return to the error code, carrying whichever id was set last.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLookup;
      Button btnLookup = rootView.findViewById(id);
      if (btnLookup == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etBuldingNumber;
      EditText etBuldingNumber = rootView.findViewById(id);
      if (etBuldingNumber == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etRegisterdPostcode;
      EditText etRegisterdPostcode = rootView.findViewById(id);
      if (etRegisterdPostcode == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      return new FragmentCompanyDetailsBinding((LinearLayout) rootView, btnBack, btnLookup, btnNext,
          etBuldingNumber, etCompanyName, etRegisterdPostcode, llAddress, tvAddress);
    }
    // The lookup order decides what is reported: a layout missing both btnNext and tvAddress names
    // btnNext, since the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
