/*
 * Binding for fragment_reservations_upcoming that exposes no child views. It holds only the root,
 * kept by ViewDataBinding, and one bindable ReservationHistoryViewModel slot. Its inflate and bind
 * factories resolve the concrete class through the data binding runtime by that layout id. The
 * setter is abstract, and the getter returns the last stored model or null.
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

import com.alrovik.R;
import com.alrovik.ui.reservation_history.ReservationHistoryViewModel;

public abstract class FragmentReservationsUpcomingBinding extends ViewDataBinding {
    /**
     * Null until the subclass setter stores a model. The getter below reads it without any check.
     */
    @Bindable
    protected ReservationHistoryViewModel mReservationHistoryViewModel;

    /**
     * Passes straight through to ViewDataBinding, since this layout has no views with ids to
     * store.
     */
    protected FragmentReservationsUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setReservationHistoryViewModel(@Nullable ReservationHistoryViewModel reservationHistoryViewModel);

    @Nullable
    public ReservationHistoryViewModel getReservationHistoryViewModel() {
        return mReservationHistoryViewModel;
    }

    @NonNull
    public static FragmentReservationsUpcomingBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both overloads share one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReservationsUpcomingBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root still supplies layout parameters but the view is not added
        // to it.
        return ViewDataBinding.<FragmentReservationsUpcomingBinding>inflateInternal(inflater, R.layout.fragment_reservations_upcoming, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReservationsUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReservationsUpcomingBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return ViewDataBinding.<FragmentReservationsUpcomingBinding>inflateInternal(inflater, R.layout.fragment_reservations_upcoming, null, false, component);
    }

    public static FragmentReservationsUpcomingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReservationsUpcomingBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        // The cast succeeds only for a view inflated from fragment_reservations_upcoming.
        return (FragmentReservationsUpcomingBinding)bind(component, view, R.layout.fragment_reservations_upcoming);
    }
}
