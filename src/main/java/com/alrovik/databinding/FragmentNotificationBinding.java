/*
 * Exposes the notification settings screen as typed fields, together with an InfoViewModel slot.
 * The fields are three SwitchCompats named for email, push and sms, 21 CheckBoxes with seven under
 * each of those prefixes, an update Button, and the binding of an included toolbar layout. The
 * static factories inflate or bind R.layout.fragment_notification and return the concrete
 * subclass. That subclass supplies every view through the protected constructor and implements
 * setNotificationViewModel.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.notification.InfoViewModel;

/**
 * Binding for R.layout.fragment_notification, the push, e-mail and SMS preferences.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  /**
   * The 21 CheckBoxes are declared alphabetically by field name, which groups them by channel
   * prefix. The constructor takes them in this same order.
   */
  @NonNull
  public final CheckBox cbEmailAccepted;

  @NonNull
  public final CheckBox cbEmailBooked;

  @NonNull
  public final CheckBox cbEmailDelivered;

  @NonNull
  public final CheckBox cbEmailRejected;

  @NonNull
  public final CheckBox cbEmailReservation;

  @NonNull
  public final CheckBox cbEmailUpdate;

  @NonNull
  public final CheckBox cbEmailplaced;

  @NonNull
  public final CheckBox cbPushAccepted;

  @NonNull
  public final CheckBox cbPushBooked;

  @NonNull
  public final CheckBox cbPushDelivered;

  @NonNull
  public final CheckBox cbPushPlaced;

  @NonNull
  public final CheckBox cbPushRejected;

  @NonNull
  public final CheckBox cbPushReservation;

  @NonNull
  public final CheckBox cbPushUpdate;

  @NonNull
  public final CheckBox cbSmsAccepted;

  @NonNull
  public final CheckBox cbSmsBooked;

  @NonNull
  public final CheckBox cbSmsDeliverd;

  @NonNull
  public final CheckBox cbSmsPlaced;

  @NonNull
  public final CheckBox cbSmsRejected;

  @NonNull
  public final CheckBox cbSmsResevration;

  @NonNull
  public final CheckBox cbSmsUpdate;

  /**
   * This is a nested binding for the included toolbar layout rather than a View, so its own views
   * are reached through its fields; it is final like the others.
   */
  @NonNull
  public final CustomToolbarWithUserAndBackBinding included;

  /**
   * There is one SwitchCompat per channel. Nothing in this class links a switch to the CheckBoxes
   * sharing its prefix.
   */
  @NonNull
  public final SwitchCompat switchEmail;

  @NonNull
  public final SwitchCompat switchPush;

  @NonNull
  public final SwitchCompat switchSms;

  /**
   * Typed InfoViewModel; null until setNotificationViewModel stores a value in the subclass.
   */
  @Bindable
  protected InfoViewModel mNotificationViewModel;

  /**
   * Twenty-five views plus the nested toolbar binding arrive in declaration order. Because 21
   * neighbouring parameters share the CheckBox type, a subclass that swaps two casts still
   * compiles but wires the wrong box.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate, CheckBox cbEmailAccepted, CheckBox cbEmailBooked, CheckBox cbEmailDelivered,
      CheckBox cbEmailRejected, CheckBox cbEmailReservation, CheckBox cbEmailUpdate,
      CheckBox cbEmailplaced, CheckBox cbPushAccepted, CheckBox cbPushBooked,
      CheckBox cbPushDelivered, CheckBox cbPushPlaced, CheckBox cbPushRejected,
      CheckBox cbPushReservation, CheckBox cbPushUpdate, CheckBox cbSmsAccepted,
      CheckBox cbSmsBooked, CheckBox cbSmsDeliverd, CheckBox cbSmsPlaced, CheckBox cbSmsRejected,
      CheckBox cbSmsResevration, CheckBox cbSmsUpdate, CustomToolbarWithUserAndBackBinding included,
      SwitchCompat switchEmail, SwitchCompat switchPush, SwitchCompat switchSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.cbEmailAccepted = cbEmailAccepted;
    this.cbEmailBooked = cbEmailBooked;
    this.cbEmailDelivered = cbEmailDelivered;
    this.cbEmailRejected = cbEmailRejected;
    this.cbEmailReservation = cbEmailReservation;
    this.cbEmailUpdate = cbEmailUpdate;
    this.cbEmailplaced = cbEmailplaced;
    this.cbPushAccepted = cbPushAccepted;
    this.cbPushBooked = cbPushBooked;
    this.cbPushDelivered = cbPushDelivered;
    this.cbPushPlaced = cbPushPlaced;
    this.cbPushRejected = cbPushRejected;
    this.cbPushReservation = cbPushReservation;
    this.cbPushUpdate = cbPushUpdate;
    this.cbSmsAccepted = cbSmsAccepted;
    this.cbSmsBooked = cbSmsBooked;
    this.cbSmsDeliverd = cbSmsDeliverd;
    this.cbSmsPlaced = cbSmsPlaced;
    this.cbSmsRejected = cbSmsRejected;
    this.cbSmsResevration = cbSmsResevration;
    this.cbSmsUpdate = cbSmsUpdate;
    this.included = included;
    this.switchEmail = switchEmail;
    this.switchPush = switchPush;
    this.switchSms = switchSms;
  }

  /**
   * Whether setting the model refreshes any view depends on the subclass implementation.
   */
  public abstract void setNotificationViewModel(@Nullable InfoViewModel notificationViewModel);

  @Nullable
  public InfoViewModel getNotificationViewModel() {
    return mNotificationViewModel;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout parameters, and the view is added to it
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    // Binds to a view already inflated from fragment_notification, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
