/*
 * Holds typed references to the views of the fragment_verify_phone layout. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up fourteen child views by id and
 * passes them, with the CoordinatorLayout root, to the private constructor, which stores them in
 * final fields. Callers get either a fully populated instance or an exception, so every field can
 * be used without null checks. Each call builds its own tree and binding, so instances share no
 * state.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

public final class FragmentVerifyPhoneBinding implements ViewBinding {
  /**
   * Top of the bound tree, exactly the view passed to bind; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAfterOtpSend;

  @NonNull
  public final LinearLayout standardBottomSheet;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitile;

  @NonNull
  public final View vBottomsheetIcon;

  /**
   * Private, so bind is the only way in; every argument has already passed a null check there, and
   * the constructor only stores the references.
   */
  private FragmentVerifyPhoneBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSend,
      @NonNull Button btnVerify, @NonNull EditText etOtp, @NonNull EditText etPhoneNumber,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAfterOtpSend,
      @NonNull LinearLayout standardBottomSheet, @NonNull TextView tvInfo,
      @NonNull TextView tvLabel, @NonNull TextView tvResendOtp, @NonNull TextView tvSkip,
      @NonNull TextView tvTimer, @NonNull TextView tvTitile, @NonNull View vBottomsheetIcon) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnVerify = btnVerify;
    this.etOtp = etOtp;
    this.etPhoneNumber = etPhoneNumber;
    this.ivClose = ivClose;
    this.llAfterOtpSend = llAfterOtpSend;
    this.standardBottomSheet = standardBottomSheet;
    this.tvInfo = tvInfo;
    this.tvLabel = tvLabel;
    this.tvResendOtp = tvResendOtp;
    this.tvSkip = tvSkip;
    this.tvTimer = tvTimer;
    this.tvTitile = tvTitile;
    this.vBottomsheetIcon = vBottomsheetIcon;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout params declared on the layout's root
   * element are not applied until someone adds the view to a parent.
   */
  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the returned view is the layout's own root rather
   * than parent, while parent, if given, still supplies layout params. When attachToParent is true
   * the root is added by hand, so parent must be non-null in that case because addView is called
   * on it.
   */
  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and returns a binding only if all
   * are found. The first missing id stops the search and is the one reported, so if etOtp and
   * tvInfo were both absent the message would name only etOtp. rootView must be a
   * CoordinatorLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentVerifyPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etOtp;
      EditText etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAfterOtpSend;
      LinearLayout llAfterOtpSend = rootView.findViewById(id);
      if (llAfterOtpSend == null) {
        break missingId;
      }

      id = R.id.standardBottomSheet;
      LinearLayout standardBottomSheet = rootView.findViewById(id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = rootView.findViewById(id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitile;
      TextView tvTitile = rootView.findViewById(id);
      if (tvTitile == null) {
        break missingId;
      }

      id = R.id.vBottomsheetIcon;
      View vBottomsheetIcon = rootView.findViewById(id);
      if (vBottomsheetIcon == null) {
        break missingId;
      }

      return new FragmentVerifyPhoneBinding((CoordinatorLayout) rootView, btnSend, btnVerify, etOtp,
          etPhoneNumber, ivClose, llAfterOtpSend, standardBottomSheet, tvInfo, tvLabel,
          tvResendOtp, tvSkip, tvTimer, tvTitile, vBottomsheetIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
