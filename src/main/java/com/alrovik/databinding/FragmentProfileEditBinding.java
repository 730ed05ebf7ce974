/*
 * Binds the profile-edit layout, a LinearLayout root, to fifteen typed references. These cover
 * four text inputs, an update button, the user image and its container, a progress bar and several
 * text views. Both inflate overloads produce a tree and pass it to bind. bind resolves every id in
 * a fixed sequence and builds the binding only when all fifteen resolve. The first missing id ends
 * the sequence and is reported by name in a NullPointerException, so callers never receive a
 * binding with null fields. The references are final and set once in the constructor.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.alrovik.R;

public final class FragmentProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhone;

  /**
   * Typed as CircularImageView, so the view under ivUserImage in the layout must be that class or
   * a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularImageView ivUserImage;

  /**
   * Filled from the layout id ll_EditProfile. The field name drops the underscore, so search the
   * layout for that id rather than the field name.
   */
  @NonNull
  public final LinearLayout llEditProfile;

  @NonNull
  public final ProgressBar pbPercentage;

  @NonNull
  public final RelativeLayout rlUSerImage;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvProfileCompletion;

  @NonNull
  public final TextView tvUserNameSub;

  @NonNull
  public final TextView tvVerifyEmail;

  @NonNull
  public final TextView tvVerifyPhone;

  /**
   * Only bind calls this, once every lookup has succeeded. The argument order matches the field
   * order.
   */
  private FragmentProfileEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate,
      @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etPhone, @NonNull CircularImageView ivUserImage,
      @NonNull LinearLayout llEditProfile, @NonNull ProgressBar pbPercentage,
      @NonNull RelativeLayout rlUSerImage, @NonNull TextView tvChangePassword,
      @NonNull TextView tvEditProfile, @NonNull TextView tvProfileCompletion,
      @NonNull TextView tvUserNameSub, @NonNull TextView tvVerifyEmail,
      @NonNull TextView tvVerifyPhone) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.ivUserImage = ivUserImage;
    this.llEditProfile = llEditProfile;
    this.pbPercentage = pbPercentage;
    this.rlUSerImage = rlUSerImage;
    this.tvChangePassword = tvChangePassword;
    this.tvEditProfile = tvEditProfile;
    this.tvProfileCompletion = tvProfileCompletion;
    this.tvUserNameSub = tvUserNameSub;
    this.tvVerifyEmail = tvVerifyEmail;
    this.tvVerifyPhone = tvVerifyPhone;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step, while a non-null parent still supplies layout
    // params to the inflated root.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a LinearLayout containing all fifteen ids. Lookups search its subtree,
   * so the ids can sit at any depth.
   */
  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The id is assigned before each lookup so that a break reports the right one. For example,
      // if btnUpdate and etEmail resolve but etFirstName is absent, the message names etFirstName
      // and the remaining twelve lookups are skipped.
      id = R.id.btnUpdate;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircularImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      // This is the only lookup here whose id is spelled differently from its field.
      id = R.id.ll_EditProfile;
      LinearLayout llEditProfile = rootView.findViewById(id);
      if (llEditProfile == null) {
        break missingId;
      }

      id = R.id.pbPercentage;
      ProgressBar pbPercentage = rootView.findViewById(id);
      if (pbPercentage == null) {
        break missingId;
      }

      id = R.id.rlUSerImage;
      RelativeLayout rlUSerImage = rootView.findViewById(id);
      if (rlUSerImage == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      TextView tvChangePassword = rootView.findViewById(id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      TextView tvEditProfile = rootView.findViewById(id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvProfileCompletion;
      TextView tvProfileCompletion = rootView.findViewById(id);
      if (tvProfileCompletion == null) {
        break missingId;
      }

      id = R.id.tvUserNameSub;
      TextView tvUserNameSub = rootView.findViewById(id);
      if (tvUserNameSub == null) {
        break missingId;
      }

      id = R.id.tvVerifyEmail;
      TextView tvVerifyEmail = rootView.findViewById(id);
      if (tvVerifyEmail == null) {
        break missingId;
      }

      id = R.id.tvVerifyPhone;
      TextView tvVerifyPhone = rootView.findViewById(id);
      if (tvVerifyPhone == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentProfileEditBinding((LinearLayout) rootView, btnUpdate, etEmail, etFirstName,
          etLastName, etPhone, ivUserImage, llEditProfile, pbPercentage, rlUSerImage,
          tvChangePassword, tvEditProfile, tvProfileCompletion, tvUserNameSub, tvVerifyEmail,
          tvVerifyPhone);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
