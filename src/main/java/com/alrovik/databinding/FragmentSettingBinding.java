/*
 * Holds direct references to the views of the settings layout and to the SettingViewModel bound to
 * it. Static factories either inflate that layout or attach to a view that is already inflated,
 * and each one ends in the ViewDataBinding helpers with R.layout.fragment_setting. The data
 * binding library therefore returns whatever concrete subclass it maps to that layout. The view
 * fields are final and set once by the constructor; only the view model reference changes later,
 * through the abstract setter.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.settings.SettingViewModel;

/**
 * Binding for R.layout.fragment_setting.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cvAbout;

  @NonNull
  public final LinearLayout cvBecomePartner;

  @NonNull
  public final LinearLayout cvDeleteAccount;

  @NonNull
  public final LinearLayout cvFeedback;

  @NonNull
  public final LinearLayout cvHelp;

  @NonNull
  public final LinearLayout cvLogout;

  @NonNull
  public final LinearLayout cvNotifications;

  /**
   * This is a nested binding for the included toolbar layout rather than a plain view, so the
   * toolbar's own views are reached through it.
   */
  @NonNull
  public final CustomToolbarWithUserBinding included;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvHelpCount;

  @Bindable
  protected SettingViewModel mSettingViewModel;

  /**
   * Receives each view already found by the subclass, in this parameter order. _localFieldCount
   * goes straight to ViewDataBinding, which sizes its tracking of observable fields from it.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cvAbout, LinearLayout cvBecomePartner, LinearLayout cvDeleteAccount,
      LinearLayout cvFeedback, LinearLayout cvHelp, LinearLayout cvLogout,
      LinearLayout cvNotifications, CustomToolbarWithUserBinding included, TextView tvAppVersion,
      TextView tvHelpCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAbout = cvAbout;
    this.cvBecomePartner = cvBecomePartner;
    this.cvDeleteAccount = cvDeleteAccount;
    this.cvFeedback = cvFeedback;
    this.cvHelp = cvHelp;
    this.cvLogout = cvLogout;
    this.cvNotifications = cvNotifications;
    this.included = included;
    this.tvAppVersion = tvAppVersion;
    this.tvHelpCount = tvHelpCount;
  }

  /**
   * The concrete binding implements this and decides whether storing a new view model also
   * schedules a rebind.
   */
  public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

  @Nullable
  public SettingViewModel getSettingViewModel() {
    return mSettingViewModel;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree gets no parent layout parameters and is
    // left detached.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view; the result
    // is cast to this type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
