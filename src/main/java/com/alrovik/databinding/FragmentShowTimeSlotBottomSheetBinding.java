/*
 * Keeps references to the title and the time list of the reservation time-slot layout, plus the
 * ReservationHistoryViewModel bound to it. Static factories inflate
 * fragment_show_time_slot_bottom_sheet or attach to a view that already exists, and every one of
 * them passes that layout id into ViewDataBinding. The views are fixed once constructed; the view
 * model is the only part that changes, through the abstract setter. The view fields match those of
 * the show-time binding, but the view model type differs.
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
import com.alrovik.ui.reservation_history.ReservationHistoryViewModel;

/**
 * Binding for R.layout.fragment_show_time_slot_bottom_sheet, the reservation time-slot sheet.
 */
public abstract class FragmentShowTimeSlotBottomSheetBinding extends ViewDataBinding {
  /**
   * The binding sets no adapter or layout manager on this list, so the caller is responsible for
   * them.
   */
  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextView tvScreenTitle;

  @Bindable
  protected ReservationHistoryViewModel mReservationHistoryViewModel;

  /**
   * Receives the list and title views already found by the subclass; the field count is forwarded
   * unchanged to ViewDataBinding.
   */
  protected FragmentShowTimeSlotBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTime, TextView tvScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTime = rvTime;
    this.tvScreenTitle = tvScreenTitle;
  }

  /**
   * The concrete subclass implements this and chooses whether a new view model schedules a rebind.
   */
  public abstract void setReservationHistoryViewModel(@Nullable ReservationHistoryViewModel reservationHistoryViewModel);

  @Nullable
  public ReservationHistoryViewModel getReservationHistoryViewModel() {
    return mReservationHistoryViewModel;
  }

  @NonNull
  public static FragmentShowTimeSlotBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app registered one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowTimeSlotBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the caller must attach the
    // returned view.
    return ViewDataBinding.<FragmentShowTimeSlotBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_show_time_slot_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowTimeSlotBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowTimeSlotBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the root has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentShowTimeSlotBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_show_time_slot_bottom_sheet, null, false, component);
  }

  public static FragmentShowTimeSlotBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowTimeSlotBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for this view before the cast.
    return (FragmentShowTimeSlotBottomSheetBinding)bind(component, view, R.layout.fragment_show_time_slot_bottom_sheet);
  }
}
