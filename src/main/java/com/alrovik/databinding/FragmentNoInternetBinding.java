/*
 * Binding holder for fragment_no_internet, exposing its single refresh control and an optional
 * NoInternetViewModel. The static inflate and bind overloads pass the layout id to
 * ViewDataBinding, which builds the instance. The view model is assigned only through the abstract
 * setter that the subclass implements, and the getter returns null until then.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.no_internet.NoInternetViewModel;

public abstract class FragmentNoInternetBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, not a Button, so code that expects a Button here will not match this
   * field's type.
   */
  @NonNull
  public final TextView btnRefresh;

  @Bindable
  protected NoInternetViewModel mNoInternetViewModel;

  /**
   * Only one view is handed in, and it is stored after the base constructor has set up the root.
   */
  protected FragmentNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
  }

  public abstract void setNoInternetViewModel(@Nullable NoInternetViewModel noInternetViewModel);

  @Nullable
  public NoInternetViewModel getNoInternetViewModel() {
    return mNoInternetViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. root and attachToRoot follow LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoInternetBinding>inflateInternal(inflater, R.layout.fragment_no_internet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent by passing a null root and false.
   */
  @Deprecated
  @NonNull
  public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoInternetBinding>inflateInternal(inflater, R.layout.fragment_no_internet, null, false, component);
  }

  public static FragmentNoInternetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the untyped base result to this class. The view is expected to come from
   * fragment_no_internet.
   */
  @Deprecated
  public static FragmentNoInternetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNoInternetBinding)bind(component, view, R.layout.fragment_no_internet);
  }
}
