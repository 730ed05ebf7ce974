/*
 * Declares the typed handle for the help layout: an included toolbar binding, a list inside a
 * swipe-to-refresh container, and a bindable HelpViewModel. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.fragment_help_main, and the bind overloads cast
 * the binding found for an existing view. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent. A subclass provides the views and the setter.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrovik.R;
import com.alrovik.ui.help.HelpViewModel;

/**
 * Binding for R.layout.fragment_help_main, used by the help and FAQ screens.
 */
public abstract class FragmentHelpMainBinding extends ViewDataBinding {
  /**
   * This field holds the included toolbar's own binding, so toolbar views are reached through it
   * rather than through this class.
   */
  @NonNull
  public final CustomToolbarWithUserAndBackBinding included;

  @NonNull
  public final RecyclerView rvHelp;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Assigned only by the subclass setter and returned by getHelpViewModel; it is null before any
   * set.
   */
  @Bindable
  protected HelpViewModel mHelpViewModel;

  /**
   * Views arrive already cast, in this parameter order, and are stored once; the fields are final,
   * so they never change after construction.
   */
  protected FragmentHelpMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbarWithUserAndBackBinding included, RecyclerView rvHelp,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.rvHelp = rvHelp;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implementations decide whether storing the model schedules a rebind.
   */
  public abstract void setHelpViewModel(@Nullable HelpViewModel helpViewModel);

  @Nullable
  public HelpViewModel getHelpViewModel() {
    return mHelpViewModel;
  }

  @NonNull
  public static FragmentHelpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpMainBinding>inflateInternal(inflater, R.layout.fragment_help_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned root view has no parent and no layout parameters
    // from one.
    return ViewDataBinding.<FragmentHelpMainBinding>inflateInternal(inflater, R.layout.fragment_help_main, null, false, component);
  }

  public static FragmentHelpMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_help_main.
    return (FragmentHelpMainBinding)bind(component, view, R.layout.fragment_help_main);
  }
}
