/*
 * Holds the verification layout's views as public fields, along with a bindable
 * PhoneEmailVerificationViewModel slot. The views are the etPhoneNumber and etOtp inputs, the
 * btnSend and btnVerify buttons, the llAfterOtpSend container, and text views including
 * tvResendOtp, tvSkip and tvTimer. The static inflate and bind methods hand
 * R.layout.fragment_phone_email_verification to ViewDataBinding, which returns the concrete
 * subclass. That subclass passes its looked-up views to the constructor and implements the setter.
 * The getter returns whichever model the setter last stored, or null before any call.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.phone_email_verification.PhoneEmailVerificationViewModel;

/**
 * Binding for R.layout.fragment_phone_email_verification. The send, resend, verify and skip
 * controls call the view model's navigator.
 */
public abstract class FragmentPhoneEmailVerificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final LinearLayout llAfterOtpSend;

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

  /**
   * Written only by the subclass implementation of the setter, and protected for that reason.
   */
  @Bindable
  protected PhoneEmailVerificationViewModel mPhoneEmailVerificationViewModel;

  /**
   * Takes the eleven views already found and cast, in this exact parameter order, and only stores
   * them. _localFieldCount goes to the base class so it knows how many observable fields to track.
   */
  protected FragmentPhoneEmailVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSend, Button btnVerify, EditText etOtp,
      EditText etPhoneNumber, LinearLayout llAfterOtpSend, TextView tvInfo, TextView tvLabel,
      TextView tvResendOtp, TextView tvSkip, TextView tvTimer, TextView tvTitile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.btnVerify = btnVerify;
    this.etOtp = etOtp;
    this.etPhoneNumber = etPhoneNumber;
    this.llAfterOtpSend = llAfterOtpSend;
    this.tvInfo = tvInfo;
    this.tvLabel = tvLabel;
    this.tvResendOtp = tvResendOtp;
    this.tvSkip = tvSkip;
    this.tvTimer = tvTimer;
    this.tvTitile = tvTitile;
  }

  /**
   * Each concrete subclass decides whether setting the model also marks a dirty flag and schedules
   * a rebind.
   */
  public abstract void setPhoneEmailVerificationViewModel(@Nullable PhoneEmailVerificationViewModel phoneEmailVerificationViewModel);

  @Nullable
  public PhoneEmailVerificationViewModel getPhoneEmailVerificationViewModel() {
    // Returns the stored field as is, with no lookup and no rebind.
    return mPhoneEmailVerificationViewModel;
  }

  @NonNull
  public static FragmentPhoneEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers without a custom one can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only when attachToRoot is true,
    // and returns the binding for it typed as this class.
    return ViewDataBinding.<FragmentPhoneEmailVerificationBinding>inflateInternal(inflater, R.layout.fragment_phone_email_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view comes back detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentPhoneEmailVerificationBinding>inflateInternal(inflater, R.layout.fragment_phone_email_verification, null, false, component);
  }

  public static FragmentPhoneEmailVerificationBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneEmailVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id on the given view, and the cast
    // narrows it to this type.
    return (FragmentPhoneEmailVerificationBinding)bind(component, view, R.layout.fragment_phone_email_verification);
  }
}
