/*
 * Declares the binding for the fragment_update_app layout: one public update button plus a
 * bindable CountryViewModel slot whose setter a concrete subclass supplies. All the static inflate
 * overloads end in inflateInternal with R.layout.fragment_update_app, and bind wraps a view that
 * is already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component.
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
import com.alrovik.ui.country.CountryViewModel;

/**
 * Binding for R.layout.fragment_update_app. The update button calls the navigator's nextClick.
 */
public abstract class FragmentUpdateAppBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdateApp;

  /**
   * Protected so the implementing setter can assign it. getUpdateAppViewModel returns it
   * unchanged, which is null until a view model is set.
   */
  @Bindable
  protected CountryViewModel mUpdateAppViewModel;

  /**
   * Only stores the button that the subclass resolved from the layout and passes in.
   */
  protected FragmentUpdateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdateApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateApp = btnUpdateApp;
  }

  public abstract void setUpdateAppViewModel(@Nullable CountryViewModel updateAppViewModel);

  @Nullable
  public CountryViewModel getUpdateAppViewModel() {
    return mUpdateAppViewModel;
  }

  @NonNull
  public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, which is the one that actually inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateAppBinding>inflateInternal(inflater, R.layout.fragment_update_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form inflates with no parent and attachToRoot false, so the caller must add the
    // returned root to a view hierarchy itself.
    return ViewDataBinding.<FragmentUpdateAppBinding>inflateInternal(inflater, R.layout.fragment_update_app, null, false, component);
  }

  public static FragmentUpdateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding runtime which binding class to create for this view,
    // and the result is then cast to this type.
    return (FragmentUpdateAppBinding)bind(component, view, R.layout.fragment_update_app);
  }
}
