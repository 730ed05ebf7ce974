/*
 * Holds final references to the change-password views, plus a bindable ChangePasswordViewModel
 * slot. The views are three password EditTexts, an update button, a close image, three eye images,
 * two LinearLayouts and two TextViews. The static inflate and bind overloads all target
 * R.layout.fragment_change_password through ViewDataBinding and default the component when none is
 * supplied. The subclass implements the setter, and the getter returns the stored model.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.change_password.ChangePasswordViewModel;

/**
 * Binding for R.layout.fragment_change_password.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  /**
   * Three EditText fields; this class does not read their text or compare them.
   */
  @NonNull
  public final EditText etConfirmNewPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final ImageView ivClose;

  /**
   * Three eye ImageViews besides ivClose; this class attaches no click handling to any of them.
   */
  @NonNull
  public final ImageView ivConfirmEyeOn;

  @NonNull
  public final ImageView ivNewEyeOn;

  @NonNull
  public final ImageView ivOldEyeOn;

  @NonNull
  public final LinearLayout llOtpPassword;

  /**
   * standardBottomSheet is a plain LinearLayout; this class adds no bottom-sheet behaviour to it.
   */
  @NonNull
  public final LinearLayout standardBottomSheet;

  @NonNull
  public final TextView tvOldPassLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until the subclass setter stores a model.
   */
  @Bindable
  protected ChangePasswordViewModel mChangePasswordViewModel;

  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUpdate, EditText etConfirmNewPassword, EditText etNewPassword,
      EditText etOldPassword, ImageView ivClose, ImageView ivConfirmEyeOn, ImageView ivNewEyeOn,
      ImageView ivOldEyeOn, LinearLayout llOtpPassword, LinearLayout standardBottomSheet,
      TextView tvOldPassLabel, TextView tvTitle) {
    // Stores each view argument unchanged. The subclass passes them by position, and the three
    // EditTexts share a type, so a reordered parameter list would swap fields without a compile
    // error.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivClose = ivClose;
    this.ivConfirmEyeOn = ivConfirmEyeOn;
    this.ivNewEyeOn = ivNewEyeOn;
    this.ivOldEyeOn = ivOldEyeOn;
    this.llOtpPassword = llOtpPassword;
    this.standardBottomSheet = standardBottomSheet;
    this.tvOldPassLabel = tvOldPassLabel;
    this.tvTitle = tvTitle;
  }

  public abstract void setChangePasswordViewModel(@Nullable ChangePasswordViewModel changePasswordViewModel);

  @Nullable
  public ChangePasswordViewModel getChangePasswordViewModel() {
    return mChangePasswordViewModel;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed should be the root of a fragment_change_password layout, matching the layout
    // id given to bind.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
