/*
 * Binds the new-address form layout, rooted at a LinearLayout, to typed references for its search
 * button, address, flat number and postcode fields, three radio choices and their group, and
 * cancel and confirm text views. inflate creates the view tree and passes it to bind, which can
 * also be used on an existing root. bind resolves the ten children by id and builds the holder
 * only when all are present.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

public final class FragmentAddnewAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  /**
   * Typed as TextView, and looked up as one in bind, so only the TextView API is available on it
   * here.
   */
  @NonNull
  public final TextView etAddress;

  @NonNull
  public final EditText etFlatNo;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbWork;

  @NonNull
  public final RadioGroup rgAddressTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private FragmentAddnewAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull TextView etAddress, @NonNull EditText etFlatNo, @NonNull EditText etPostcode,
      @NonNull RadioButton rbHome, @NonNull RadioButton rbOther, @NonNull RadioButton rbWork,
      @NonNull RadioGroup rgAddressTitle, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etAddress = etAddress;
    this.etFlatNo = etFlatNo;
    this.etPostcode = etPostcode;
    this.rbHome = rbHome;
    this.rbOther = rbOther;
    this.rbWork = rbWork;
    this.rgAddressTitle = rgAddressTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddnewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddnewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Passing attachToParent straight through would make
    // the inflater return the parent instead of the new root, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_addnew_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddnewAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block is left either by the return at its end or by a break after the first failed
    // lookup. So id always holds the id that failed when the code after the block runs.
    missingId: {
      id = R.id.btnSearch;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextView etAddress = rootView.findViewById(id);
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

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the LinearLayout cast fails if the root
      // passed to bind is of another type.
      return new FragmentAddnewAddressBinding((LinearLayout) rootView, btnSearch, etAddress,
          etFlatNo, etPostcode, rbHome, rbOther, rbWork, rgAddressTitle, tvCancel, tvConfirm);
    }
    // Example: a root missing tvCancel stops after eight successful lookups and throws with the
    // resource name of R.id.tvCancel; tvConfirm is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
