/*
 * Declares the typed handle for the login layout: text inputs with their layouts, an OTP entry,
 * tabs, a remember checkbox, several buttons and text links, and a bindable LoginViewModel. Views
 * are fixed at construction in final fields, so callers read them directly and never look them up
 * again. Instances come only from the static factories. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.fragment_login, and the bind overloads cast the
 * binding found for an existing view, so the layout and this class must stay in step.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.login.LoginViewModel;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mukeshsolanki.OtpView;

/**
 * Binding for R.layout.fragment_login: phone/OTP and e-mail/password sign-in, country choice and
 * the social and sign-up buttons.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * Typed as the Facebook SDK LoginButton, so callers can use its SDK methods directly without
   * casting.
   */
  @NonNull
  public final LoginButton btnFacebook;

  @NonNull
  public final Button btnSendOtp;

  @NonNull
  public final Button btnSignin;

  @NonNull
  public final CheckBox cvRemember;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPhone;

  /**
   * This is a RelativeLayout, not a button widget. A click handler must be set on the layout
   * itself; the same holds for gplusButton and signupButton.
   */
  @NonNull
  public final RelativeLayout fbButton;

  @NonNull
  public final RelativeLayout gplusButton;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final TextView labelVerification;

  @NonNull
  public final LinearLayout llCountry;

  /**
   * Typed as OtpView, so the verification code is read from this widget rather than from a plain
   * EditText.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final RelativeLayout signupButton;

  /**
   * This is a Material TabLayout. Callers add or select tabs on it; nothing in this class reacts
   * to tab changes.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvForgotPass;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvResendOtpStatic;

  @NonNull
  public final TextView tvSkip;

  /**
   * The only model slot, read by getLoginViewModel and written by the subclass setter; it is null
   * until a model is set.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * The view parameters are in alphabetical field order. A subclass must pass each one at its
   * position, or two views of the same type, such as tvOr and tvResendOtp, would land in each
   * other's fields without a compile error.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginButton btnFacebook, Button btnSendOtp, Button btnSignin, CheckBox cvRemember,
      TextInputEditText etEmail, TextInputEditText etPassword, TextInputEditText etPhone,
      RelativeLayout fbButton, RelativeLayout gplusButton, ImageView ivMap,
      TextView labelVerification, LinearLayout llCountry, OtpView otpView,
      RelativeLayout signupButton, TabLayout tabLayout, TextInputLayout tilEmail,
      TextInputLayout tilPassword, TextInputLayout tilPhone, TextView tvCountry,
      TextView tvForgotPass, TextView tvOr, TextView tvResendOtp, TextView tvResendOtpStatic,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnSendOtp = btnSendOtp;
    this.btnSignin = btnSignin;
    this.cvRemember = cvRemember;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.fbButton = fbButton;
    this.gplusButton = gplusButton;
    this.ivMap = ivMap;
    this.labelVerification = labelVerification;
    this.llCountry = llCountry;
    this.otpView = otpView;
    this.signupButton = signupButton;
    this.tabLayout = tabLayout;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
    this.tvCountry = tvCountry;
    this.tvForgotPass = tvForgotPass;
    this.tvOr = tvOr;
    this.tvResendOtp = tvResendOtp;
    this.tvResendOtpStatic = tvResendOtpStatic;
    this.tvSkip = tvSkip;
  }

  /**
   * Implementations decide whether storing the model also requests a rebind.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. With false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Use this for a view already inflated from fragment_login; it forwards with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup result is cast to this type, so passing a view inflated from another layout fails
    // at the cast or in the lookup.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
