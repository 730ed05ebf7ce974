/*
 * Declares a binding for R.layout.fragment_deeplink_process that holds only a HelpViewModel slot
 * and no view references. It also provides static factories to inflate or bind that layout. The
 * overloads without a component substitute DataBindingUtil's default component and forward to the
 * deprecated overloads, which name the layout id.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.help.HelpViewModel;

/**
 * Binding for R.layout.fragment_deeplink_process, which has no views with ids.
 */
public abstract class FragmentDeeplinkProcessBinding extends ViewDataBinding {
  /**
   * Returned by getHelpViewModel and assigned by the subclass's setter. It starts as null.
   */
  @Bindable
  protected HelpViewModel mHelpViewModel;

  /**
   * Only the base fields are set, since this binding declares no views with ids.
   */
  protected FragmentDeeplinkProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHelpViewModel(@Nullable HelpViewModel helpViewModel);

  @Nullable
  public HelpViewModel getHelpViewModel() {
    return mHelpViewModel;
  }

  @NonNull
  public static FragmentDeeplinkProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeeplinkProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeeplinkProcessBinding>inflateInternal(inflater, R.layout.fragment_deeplink_process, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeeplinkProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeeplinkProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentDeeplinkProcessBinding>inflateInternal(inflater, R.layout.fragment_deeplink_process, null, false, component);
  }

  public static FragmentDeeplinkProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeeplinkProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the result to this type.
    return (FragmentDeeplinkProcessBinding)bind(component, view, R.layout.fragment_deeplink_process);
  }
}
