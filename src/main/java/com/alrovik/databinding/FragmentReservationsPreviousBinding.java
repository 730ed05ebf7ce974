/*
 * Holds typed references to the views of the fragment_reservations_previous layout: an animation
 * view, a no-data container, a list, a swipe-to-refresh wrapper and a message label. It also holds
 * one bindable ReservationHistoryViewModel slot. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, so the data binding runtime picks
 * the concrete subclass that fills in the fields. Callers inflate or bind first, then pass the
 * view model to setReservationHistoryViewModel, whose body lives in the subclass. The getter
 * returns whatever was last stored.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;
import com.alrovik.ui.reservation_history.ReservationHistoryViewModel;

public abstract class FragmentReservationsPreviousBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final RecyclerView rvReservations;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvMessage;
    /**
     * Backing field for the view model. Only the subclass setter writes it and the getter reads
     * it. It stays null until a model is set.
     */
    @Bindable
    protected ReservationHistoryViewModel mReservationHistoryViewModel;

    /**
     * Receives the views the subclass has already located and keeps them as final references.
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its
     * observable-field tracking.
     */
    protected FragmentReservationsPreviousBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, LottieAnimationView animationView, LinearLayout llNoData,
                                                  RecyclerView rvReservations, SwipeRefreshLayout swipeRefreshLayout,
                                                  TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.llNoData = llNoData;
        this.rvReservations = rvReservations;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvMessage = tvMessage;
    }

    public abstract void setReservationHistoryViewModel(@Nullable ReservationHistoryViewModel reservationHistoryViewModel);

    @Nullable
    public ReservationHistoryViewModel getReservationHistoryViewModel() {
        return mReservationHistoryViewModel;
    }

    @NonNull
    public static FragmentReservationsPreviousBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component, so this overload gives the same result as calling
        // the four-argument one with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReservationsPreviousBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root. When it is false, root
        // only supplies layout parameters and may be null.
        return ViewDataBinding.<FragmentReservationsPreviousBinding>inflateInternal(inflater, R.layout.fragment_reservations_previous, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReservationsPreviousBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReservationsPreviousBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<FragmentReservationsPreviousBinding>inflateInternal(inflater, R.layout.fragment_reservations_previous, null, false, component);
    }

    public static FragmentReservationsPreviousBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReservationsPreviousBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        // The cast holds only if the view was inflated from fragment_reservations_previous,
        // because the runtime looks up the binding class by that layout id.
        return (FragmentReservationsPreviousBinding)bind(component, view, R.layout.fragment_reservations_previous);
    }
}
