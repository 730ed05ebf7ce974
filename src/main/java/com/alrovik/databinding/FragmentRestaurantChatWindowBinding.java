/*
 * Binding for fragment_restaurant_chat_window that holds references to the chat screen's views.
 * These are a message list, a text input, send, camera and record icons, input containers, a
 * recording area with a status icon, time label and chronometer, a record view and button, and a
 * nested toolbar binding. The toolbar is its own CustomToolbarWithUserAndBackBinding, so its inner
 * views are reached through included and not directly. Factories resolve the concrete class by
 * layout id through the data binding runtime. The subclass sets the RestaurantChatViewModel slot,
 * and the getter reads it back.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.alrovik.R;
import com.alrovik.ui.restaurant_chat.RestaurantChatViewModel;

public abstract class FragmentRestaurantChatWindowBinding extends ViewDataBinding {
    @NonNull
    public final Chronometer chronometer;
    @NonNull
    public final EditText etMessage;
    /**
     * A binding for an included layout, not a plain view. The subclass builds it from the
     * include's root view and passes null if that view is not found.
     */
    @NonNull
    public final CustomToolbarWithUserAndBackBinding included;
    @NonNull
    public final ImageView ivCamera;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final ImageView ivRecordingStatus;
    @NonNull
    public final ImageView ivSend;
    @NonNull
    public final LinearLayout llInput;
    @NonNull
    public final LinearLayout llInputMain;
    @NonNull
    public final LinearLayout llRecordingView;
    @NonNull
    public final RecordButton recordButton;
    @NonNull
    public final RecordView recordView;
    @NonNull
    public final RecyclerView rvMessages;
    @NonNull
    public final TextView tvRecordingTime;
    /**
     * Null until setRestaurantChatViewModel runs in the subclass.
     */
    @Bindable
    protected RestaurantChatViewModel mRestaurantChatViewModel;

    /**
     * Parameters follow the alphabetical order of the fields, and the subclass picks matching
     * entries from its bindings array. Swapping two arguments of the same type, such as the four
     * ImageViews or the three LinearLayouts, would still compile but wire the wrong views.
     */
    protected FragmentRestaurantChatWindowBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, Chronometer chronometer, EditText etMessage,
                                                  CustomToolbarWithUserAndBackBinding included, ImageView ivCamera,
                                                  ImageView ivRecord, ImageView ivRecordingStatus, ImageView ivSend,
                                                  LinearLayout llInput, LinearLayout llInputMain,
                                                  LinearLayout llRecordingView, RecordButton recordButton,
                                                  RecordView recordView, RecyclerView rvMessages,
                                                  TextView tvRecordingTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chronometer = chronometer;
        this.etMessage = etMessage;
        this.included = included;
        this.ivCamera = ivCamera;
        this.ivRecord = ivRecord;
        this.ivRecordingStatus = ivRecordingStatus;
        this.ivSend = ivSend;
        this.llInput = llInput;
        this.llInputMain = llInputMain;
        this.llRecordingView = llRecordingView;
        this.recordButton = recordButton;
        this.recordView = recordView;
        this.rvMessages = rvMessages;
        this.tvRecordingTime = tvRecordingTime;
    }

    public abstract void setRestaurantChatViewModel(@Nullable RestaurantChatViewModel restaurantChatViewModel);

    @Nullable
    public RestaurantChatViewModel getRestaurantChatViewModel() {
        return mRestaurantChatViewModel;
    }

    @NonNull
    public static FragmentRestaurantChatWindowBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component path, which gives the same result as passing
        // DataBindingUtil.getDefaultComponent() explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRestaurantChatWindowBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether root receives the inflated view or only lends it layout
        // parameters.
        return ViewDataBinding.<FragmentRestaurantChatWindowBinding>inflateInternal(inflater, R.layout.fragment_restaurant_chat_window, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRestaurantChatWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRestaurantChatWindowBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // Detached inflate: the caller must attach the returned root.
        return ViewDataBinding.<FragmentRestaurantChatWindowBinding>inflateInternal(inflater, R.layout.fragment_restaurant_chat_window, null, false, component);
    }

    public static FragmentRestaurantChatWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRestaurantChatWindowBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        // The cast is valid only for a view inflated from fragment_restaurant_chat_window.
        return (FragmentRestaurantChatWindowBinding)bind(component, view, R.layout.fragment_restaurant_chat_window);
    }
}
