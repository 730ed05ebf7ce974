/*
 * Gives typed access to the edit-profile screen's views, including form fields, two progress bars,
 * a circular user image and a nested toolbar binding. It also holds an EditProfileViewModel slot.
 * Static inflate and bind factories create the binding for R.layout.fragment_edit_profile. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which name the layout. A subclass supplies every view through the protected constructor and
 * implements setEditProfileViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.edit_profile.EditProfileViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.fragment_edit_profile.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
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
   * Typed as a binding, not a View, so this field gives access to an included layout through that
   * binding's own members.
   */
  @NonNull
  public final CustomToolbarRestaurantDetailsBinding included;

  /**
   * CircleImageView comes from the hdodenhof library; it is an ImageView drawn as a circle.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final LinearLayout llEditProfile;

  @NonNull
  public final ProgressBar pbPercentage;

  @NonNull
  public final ProgressBar progressEditProfile;

  @NonNull
  public final RelativeLayout rlUSerImage;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvProfileCompletion;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvUserNameSub;

  @NonNull
  public final TextView tvVerifyEmail;

  @NonNull
  public final TextView tvVerifyPhone;

  /**
   * Starts null. It is set through the subclass's setter and read by getEditProfileViewModel.
   */
  @Bindable
  protected EditProfileViewModel mEditProfileViewModel;

  /**
   * Eighteen references arrive in alphabetical order of field name, and each is stored once into
   * its final field. The subclass must pass them in this exact order, because several parameters
   * share a type, such as the EditTexts and TextViews.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate, EditText etEmail, EditText etFirstName, EditText etLastName,
      EditText etPhone, CustomToolbarRestaurantDetailsBinding included, CircleImageView ivUserImage,
      LinearLayout llEditProfile, ProgressBar pbPercentage, ProgressBar progressEditProfile,
      RelativeLayout rlUSerImage, TextView tvChangePassword, TextView tvEditProfile,
      TextView tvProfileCompletion, TextView tvSkip, TextView tvUserNameSub, TextView tvVerifyEmail,
      TextView tvVerifyPhone) {
    // _localFieldCount goes to the base class, which uses it to size its tracking of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.included = included;
    this.ivUserImage = ivUserImage;
    this.llEditProfile = llEditProfile;
    this.pbPercentage = pbPercentage;
    this.progressEditProfile = progressEditProfile;
    this.rlUSerImage = rlUSerImage;
    this.tvChangePassword = tvChangePassword;
    this.tvEditProfile = tvEditProfile;
    this.tvProfileCompletion = tvProfileCompletion;
    this.tvSkip = tvSkip;
    this.tvUserNameSub = tvUserNameSub;
    this.tvVerifyEmail = tvVerifyEmail;
    this.tvVerifyPhone = tvVerifyPhone;
  }

  public abstract void setEditProfileViewModel(@Nullable EditProfileViewModel editProfileViewModel);

  @Nullable
  public EditProfileViewModel getEditProfileViewModel() {
    return mEditProfileViewModel;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot controls whether the inflated root is added to the
    // given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must place the returned root.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
