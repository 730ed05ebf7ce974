/*
 * Gives typed access to the reservation sheet's views, along with a ReservationHistoryViewModel
 * slot: a RadioGroup with six RadioButtons, two LinearLayouts, an EditText, six TextViews and a
 * confirm Button. The static factories inflate fragment_make_reservation_bottom_sheet or attach to
 * an existing view. They return the concrete subclass, which fills every final field through the
 * protected constructor and implements the view model setter.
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

import com.alrovik.R;
import com.alrovik.ui.reservation_history.ReservationHistoryViewModel;

/**
 * Binding for R.layout.fragment_make_reservation_bottom_sheet.
 */
public abstract class FragmentMakeReservationBottomSheetBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor. The non-null marking relies on
   * the layout containing each of these ids.
   */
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

  /**
   * Holds the last value passed to setReservationHistoryViewModel by the subclass, and is null
   * until one is set.
   */
  @Bindable
  protected ReservationHistoryViewModel mReservationHistoryViewModel;

  /**
   * Parameters arrive in the same order as the fields are declared, and a subclass must pass its
   * view casts in exactly this order. Several neighbours share a type, such as the six
   * RadioButtons, so a swap would still compile but bind the wrong button.
   */
  protected FragmentMakeReservationBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, LinearLayout cvReservationDate,
      LinearLayout cvReservationTime, EditText etInstructions, RadioButton rbFive,
      RadioButton rbFour, RadioButton rbOne, RadioButton rbSixPlus, RadioButton rbThree,
      RadioButton rbTwo, RadioGroup rgNumberOfPeople, TextView tvChange, TextView tvEmail,
      TextView tvName, TextView tvPhone, TextView tvReservationDate, TextView tvReservationTime) {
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
    this.tvChange = tvChange;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvReservationDate = tvReservationDate;
    this.tvReservationTime = tvReservationTime;
  }

  /**
   * Each subclass decides whether storing the model also marks bindings dirty and requests a
   * rebind.
   */
  public abstract void setReservationHistoryViewModel(@Nullable ReservationHistoryViewModel reservationHistoryViewModel);

  @Nullable
  public ReservationHistoryViewModel getReservationHistoryViewModel() {
    return mReservationHistoryViewModel;
  }

  @NonNull
  public static FragmentMakeReservationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. The root only supplies layout parameters
    // unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMakeReservationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMakeReservationBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_make_reservation_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMakeReservationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMakeReservationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false: the returned root view is detached and must be added by
    // the caller.
    return ViewDataBinding.<FragmentMakeReservationBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_make_reservation_bottom_sheet, null, false, component);
  }

  public static FragmentMakeReservationBottomSheetBinding bind(@NonNull View view) {
    // The layout id passed on selects the binding class, so the view should have been inflated
    // from fragment_make_reservation_bottom_sheet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMakeReservationBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMakeReservationBottomSheetBinding)bind(component, view, R.layout.fragment_make_reservation_bottom_sheet);
  }
}
