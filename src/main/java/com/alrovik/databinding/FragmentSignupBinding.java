/*
 * Exposes the input fields and the sign-up button of the sign-up layout, the nested
 * toolbar-with-back binding, and the SignupViewModel bound to it. Static factories inflate
 * fragment_signup or wrap an inflated view, and all of them use the ViewDataBinding helpers with
 * that layout id. The view references are final and fixed at construction; the view model is
 * swapped through the abstract setter. The concrete subclass uses that setter to decide which
 * navigator a click reaches.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.signup.SignupViewModel;

/**
 * Binding for R.layout.fragment_signup. The sign-up button calls the navigator's onSignupClick.
 */
public abstract class FragmentSignupBinding extends ViewDataBinding {
  /**
   * The concrete binding attaches its click listener to this button during the first binding pass.
   */
  @NonNull
  public final Button btnSignup;

  /**
   * The binding reads no text from these fields; code using the binding has to collect the input
   * itself.
   */
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etReferral;

  /**
   * This is a nested binding for the included toolbar with a back control, so the toolbar's views
   * are reached through it.
   */
  @NonNull
  public final CustomToolbarWithUserAndBackBinding included;

  /**
   * Read at click time by the subclass, so the view model stored last is the one whose navigator
   * receives the click.
   */
  @Bindable
  protected SignupViewModel mSignupViewModel;

  /**
   * Receives the views in this parameter order from the subclass, which maps them from its slot
   * array; the count is passed to ViewDataBinding.
   */
  protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignup, EditText etConfirmPassword, EditText etEmail, EditText etFirstName,
      EditText etLastName, EditText etMobile, EditText etPassword, EditText etReferral,
      CustomToolbarWithUserAndBackBinding included) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignup = btnSignup;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etReferral = etReferral;
    this.included = included;
  }

  /**
   * The subclass implements this and, here, also marks a dirty bit and requests a rebind.
   */
  public abstract void setSignupViewModel(@Nullable SignupViewModel signupViewModel);

  @Nullable
  public SignupViewModel getSignupViewModel() {
    return mSignupViewModel;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching leave the inflated view detached, without parent layout
    // parameters.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, null, false, component);
  }

  public static FragmentSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this view, which is then cast.
    return (FragmentSignupBinding)bind(component, view, R.layout.fragment_signup);
  }
}
