/*
 * Binds the activity_auth layout, whose root is a LinearLayout, to fifteen typed child views. Both
 * inflate overloads end in bind. bind resolves each child by ID in a fixed order and builds the
 * binding only when every one is present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent view. Callers reach the tree through the public final fields
 * and getRoot.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alrovik.R;

/**
 * All fields are assigned once, in the private constructor. bind is the only route to a new
 * instance, so a binding never holds a null view.
 */
public final class ActivityAuthBinding implements ViewBinding {
  /**
   * Stored as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the login library's LoginButton, so bind casts the found view to that class and
   * fails if the layout places another type at this ID.
   */
  @NonNull
  public final LoginButton btnFacebook;

  @NonNull
  public final Button btnSignin;

  @NonNull
  public final CheckBox cvRemember;

  /**
   * etEmail and tilEmail are found independently. Nothing here checks that the edit text sits
   * inside that input layout, and the same holds for the password pair.
   */
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final RelativeLayout fbButton;

  @NonNull
  public final RelativeLayout gplusButton;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final RelativeLayout signupButton;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvForgotPass;

  @NonNull
  public final TextView tvSkip;

  /**
   * Arguments come in the same alphabetical order as the fields and as bind's lookups. A new view
   * must be added at the matching position in all three, because same-typed neighbours such as
   * tvCountry, tvForgotPass and tvSkip would silently swap if misordered.
   */
  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull LoginButton btnFacebook,
      @NonNull Button btnSignin, @NonNull CheckBox cvRemember, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etPassword, @NonNull RelativeLayout fbButton,
      @NonNull RelativeLayout gplusButton, @NonNull ImageView ivMap,
      @NonNull LinearLayout llCountry, @NonNull RelativeLayout signupButton,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvCountry, @NonNull TextView tvForgotPass, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnSignin = btnSignin;
    this.cvRemember = cvRemember;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.fbButton = fbButton;
    this.gplusButton = gplusButton;
    this.ivMap = ivMap;
    this.llCountry = llCountry;
    this.signupButton = signupButton;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tvCountry = tvCountry;
    this.tvForgotPass = tvForgotPass;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The caller then attaches getRoot
    // itself, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here and handled by the check below. This way the parent only
    // supplies layout parameters, and bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    // A true attachToParent with a null parent throws at addView, so callers asking to attach must
    // give a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id happens before its lookup, so after a break id names the view that was
    // missing. With fifteen lookups in order, the first absent one stops the scan. For example, a
    // missing tvSkip is reported only after the other fourteen were found.
    missingId: {
      id = R.id.btnFacebook;
      // The lookup covers the root itself and every descendant. A match of an unrelated type
      // throws ClassCastException here instead of returning null.
      LoginButton btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnSignin;
      Button btnSignin = rootView.findViewById(id);
      if (btnSignin == null) {
        break missingId;
      }

      id = R.id.cvRemember;
      CheckBox cvRemember = rootView.findViewById(id);
      if (cvRemember == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.fbButton;
      RelativeLayout fbButton = rootView.findViewById(id);
      if (fbButton == null) {
        break missingId;
      }

      id = R.id.gplusButton;
      RelativeLayout gplusButton = rootView.findViewById(id);
      if (gplusButton == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.llCountry;
      LinearLayout llCountry = rootView.findViewById(id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.signupButton;
      RelativeLayout signupButton = rootView.findViewById(id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvForgotPass;
      TextView tvForgotPass = rootView.findViewById(id);
      if (tvForgotPass == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Runs only when no break fired. Casting a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityAuthBinding((LinearLayout) rootView, btnFacebook, btnSignin, cvRemember,
          etEmail, etPassword, fbButton, gplusButton, ivMap, llCountry, signupButton, tilEmail,
          tilPassword, tvCountry, tvForgotPass, tvSkip);
    }
    // id still holds the value from the failed lookup, so the message names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
