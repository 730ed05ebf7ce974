/*
 * Typed holder for the thank-you layout that exposes its homepage button and carries a
 * BecomePartnerViewModel, which subclasses store through setBecomePartnerViewModel. The static
 * inflate methods inflate the layout, optionally against a parent, and bind wraps a view already
 * inflated from it.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.become_partner.BecomePartnerViewModel;

public abstract class FragmentThankYouBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHomepage;

  /**
   * Null until a subclass stores a model; getBecomePartnerViewModel returns it unchanged.
   */
  @Bindable
  protected BecomePartnerViewModel mBecomePartnerViewModel;

  protected FragmentThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHomepage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHomepage = btnHomepage;
  }

  public abstract void setBecomePartnerViewModel(@Nullable BecomePartnerViewModel becomePartnerViewModel);

  @Nullable
  public BecomePartnerViewModel getBecomePartnerViewModel() {
    return mBecomePartnerViewModel;
  }

  /**
   * Passes the default binding component; with attachToRoot false the caller attaches the root
   * itself.
   */
  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload, marked deprecated, takes the component explicitly.
   */
  @NonNull
  @Deprecated
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThankYouBinding>inflateInternal(inflater, R.layout.fragment_thank_you, root, attachToRoot, component);
  }

  /**
   * Parent null and attach false, so the returned root is attached nowhere.
   */
  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThankYouBinding>inflateInternal(inflater, R.layout.fragment_thank_you, null, false, component);
  }

  public static FragmentThankYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from the thank-you layout.
   */
  @Deprecated
  public static FragmentThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentThankYouBinding)bind(component, view, R.layout.fragment_thank_you);
  }
}
