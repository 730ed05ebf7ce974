/*
 * Defines the binding type for the make-reservation layout: final references to its views, a
 * bindable ReservationViewModel field, and static factories that inflate the layout or attach to
 * an inflated one. A concrete subclass supplies setReservationViewModel. Each factory that takes
 * no component uses DataBindingUtil's default component, and the overloads that take one are
 * deprecated.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;
import com.alrovik.ui.reservation.ReservationViewModel;

public abstract class FragmentMakeReservationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout cvReservationDate;

  @NonNull
  public final LinearLayout cvReservationTime;

  @NonNull
  public final EditText etInstructions;

  @NonNull
  public final RadioButton rbFive;

  @NonNull
  public final RadioButton rbFour;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbSixPlus;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final RadioGroup rgNumberOfPeople;

  @NonNull
  public final RecyclerView rvGuest;

  @NonNull
  public final LinearLayout standardBottomSheet;

  @NonNull
  public final TextView tvCartTotal;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReservationDate;

  @NonNull
  public final TextView tvReservationTime;

  @NonNull
  public final TextView txtBookingAmount;

  @NonNull
  public final View view;

  /**
   * Written by the subclass setter, and null until a view model is set. It is protected so the
   * subclass can assign it directly.
   */
  @Bindable
  protected ReservationViewModel mReservationViewModel;

  /**
   * _localFieldCount tells the base class how many observed-field slots the subclass uses. Views
   * are stored exactly as passed, so the subclass must hand them over in this parameter order.
   */
  protected FragmentMakeReservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, LinearLayout cvReservationDate, LinearLayout cvReservationTime,
      EditText etInstructions, RadioButton rbFive, RadioButton rbFour, RadioButton rbOne,
      RadioButton rbSixPlus, RadioButton rbThree, RadioButton rbTwo, RadioGroup rgNumberOfPeople,
      RecyclerView rvGuest, LinearLayout standardBottomSheet, TextView tvCartTotal, TextView tvChange,
      TextView tvEmail, TextView tvName, TextView tvPhone, TextView tvReservationDate,
      TextView tvReservationTime, TextView txtBookingAmount, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.cvReservationDate = cvReservationDate;
    this.cvReservationTime = cvReservationTime;
    this.etInstructions = etInstructions;
    this.rbFive = rbFive;
    this.rbFour = rbFour;
    this.rbOne = rbOne;
    this.rbSixPlus = rbSixPlus;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
    this.rgNumberOfPeople = rgNumberOfPeople;
    this.rvGuest = rvGuest;
    this.standardBottomSheet = standardBottomSheet;
    this.tvCartTotal = tvCartTotal;
    this.tvChange = tvChange;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvReservationDate = tvReservationDate;
    this.tvReservationTime = tvReservationTime;
    this.txtBookingAmount = txtBookingAmount;
    this.view = view;
  }

  /**
   * The concrete subclass stores the model and schedules a rebind.
   */
  public abstract void setReservationViewModel(@Nullable ReservationViewModel reservationViewModel);

  @Nullable
  public ReservationViewModel getReservationViewModel() {
    return mReservationViewModel;
  }

  /**
   * root supplies layout parameters. When attachToRoot is true, the inflated layout is also added
   * to root.
   */
  @NonNull
  public static FragmentMakeReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMakeReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_make_reservation and builds its binding, passing component on to
    // the binding.
    return ViewDataBinding.<FragmentMakeReservationBinding>inflateInternal(inflater, R.layout.fragment_make_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMakeReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMakeReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMakeReservationBinding>inflateInternal(inflater, R.layout.fragment_make_reservation, null, false, component);
  }

  @NonNull
  public static FragmentMakeReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMakeReservationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is looked up by the layout id, and its result is cast to this type.
    return (FragmentMakeReservationBinding)bind(component, view, R.layout.fragment_make_reservation);
  }
}
