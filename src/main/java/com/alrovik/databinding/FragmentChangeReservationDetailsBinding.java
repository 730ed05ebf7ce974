/*
 * Exposes the confirm button and the first-name, last-name and phone EditTexts of the
 * reservation-details layout, plus two independent bindable view-model slots. Each slot has its
 * own abstract setter for the subclass and a getter that returns whatever was stored, or null if
 * that setter was never called. The inflate and bind overloads all resolve to
 * R.layout.fragment_change_reservation_details through ViewDataBinding, filling in the default
 * component when none is passed.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.change_reservation_details.ChangeReservationViewModel;
import com.alrovik.ui.reservation_history.ReservationHistoryViewModel;

/**
 * Binding for R.layout.fragment_change_reservation_details, shared by the change-details
 * screen (changeReservationViewModel) and the reservation-history sheet
 * (reservationHistoryViewModel).
 */
public abstract class FragmentChangeReservationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhone;

  /**
   * The two model fields are separate; setting one neither clears nor reads the other in this
   * class.
   */
  @Bindable
  protected ChangeReservationViewModel mChangeReservationViewModel;

  @Bindable
  protected ReservationHistoryViewModel mReservationHistoryViewModel;

  protected FragmentChangeReservationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, EditText etFirstName, EditText etLastName,
      EditText etPhone) {
    // Views are stored once in final fields. The three EditTexts share a type, so the positional
    // order the subclass uses must match this list exactly.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
  }

  public abstract void setChangeReservationViewModel(@Nullable ChangeReservationViewModel changeReservationViewModel);

  @Nullable
  public ChangeReservationViewModel getChangeReservationViewModel() {
    return mChangeReservationViewModel;
  }

  public abstract void setReservationHistoryViewModel(@Nullable ReservationHistoryViewModel reservationHistoryViewModel);

  @Nullable
  public ReservationHistoryViewModel getReservationHistoryViewModel() {
    // Null whenever only the change-reservation model has been set.
    return mReservationHistoryViewModel;
  }

  @NonNull
  public static FragmentChangeReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeReservationDetailsBinding>inflateInternal(inflater, R.layout.fragment_change_reservation_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeReservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the root has no parent layout params.
    return ViewDataBinding.<FragmentChangeReservationDetailsBinding>inflateInternal(inflater, R.layout.fragment_change_reservation_details, null, false, component);
  }

  public static FragmentChangeReservationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeReservationDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_change_reservation_details layout, the id bind
    // receives here.
    return (FragmentChangeReservationDetailsBinding)bind(component, view, R.layout.fragment_change_reservation_details);
  }
}
