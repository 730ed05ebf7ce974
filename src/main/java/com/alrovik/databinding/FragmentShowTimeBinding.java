/*
 * Keeps references to the title text and the time list of the time-slot layout, plus the
 * TimeSlotsViewModel bound to it. Static factories inflate fragment_show_time or wrap a view that
 * is already inflated, and all of them route into ViewDataBinding with that layout id. The two
 * view fields are fixed at construction, while the view model is replaced through the abstract
 * setter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;
import com.alrovik.ui.timeslot.TimeSlotsViewModel;

/**
 * Binding for R.layout.fragment_show_time, the delivery/pickup time-slot sheet.
 */
public abstract class FragmentShowTimeBinding extends ViewDataBinding {
  /**
   * The binding sets no adapter or layout manager on this list; the code using the binding has to
   * supply them.
   */
  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextView tvScreenTitle;

  @Bindable
  protected TimeSlotsViewModel mTimeslotViewModel;

  /**
   * The subclass has already looked up both views and passes them in this order; the count goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentShowTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTime, TextView tvScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTime = rvTime;
    this.tvScreenTitle = tvScreenTitle;
  }

  /**
   * The concrete binding implements this and decides whether a new view model triggers a rebind.
   */
  public abstract void setTimeslotViewModel(@Nullable TimeSlotsViewModel timeslotViewModel);

  @Nullable
  public TimeSlotsViewModel getTimeslotViewModel() {
    return mTimeslotViewModel;
  }

  @NonNull
  public static FragmentShowTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the
    // returned view.
    return ViewDataBinding.<FragmentShowTimeBinding>inflateInternal(inflater, R.layout.fragment_show_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent at all, so the inflated view is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentShowTimeBinding>inflateInternal(inflater, R.layout.fragment_show_time, null, false, component);
  }

  public static FragmentShowTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view; the result is
    // then cast.
    return (FragmentShowTimeBinding)bind(component, view, R.layout.fragment_show_time);
  }
}
