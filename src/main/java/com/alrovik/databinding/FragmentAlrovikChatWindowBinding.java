/*
 * Gives typed access to the views of the fragment_alrovik_chat_window layout and holds one
 * bindable chat view-model variable. Static inflate and bind helpers build instances through
 * ViewDataBinding and fall back to DataBindingUtil's default component when none is given. A
 * concrete subclass passes the views to the protected constructor and implements the view-model
 * setter. The included section is exposed as a nested CustomToolbarWithUserAndBackBinding rather
 * than a plain View.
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
import com.alrovik.ui.alrovik_chat.AlrovikChatViewModels;

/**
 * Typed handle on the fragment_alrovik_chat_window layout. Every view field is final and set
 * once in the constructor, so it stays tied to one inflated view tree.
 */
public abstract class FragmentAlrovikChatWindowBinding extends ViewDataBinding {

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final EditText etMessage;

  /**
   * This is a nested binding object, not a View, so the included layout's views are fields of that
   * binding rather than of this one.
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

  /**
   * RecordView and RecordButton come from the com.devlomi.record_view library; this class only
   * keeps the references and sets up no link between the two.
   */
  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final TextView tvRecordingTime;

  @Bindable
  protected AlrovikChatViewModels mAlrovikChatViewModel;

  /**
   * Parameters follow the alphabetical order of the field names. Several share a type (four
   * ImageView, three LinearLayout), so swapping two of them still compiles but wires the wrong
   * view to a field.
   */
  protected FragmentAlrovikChatWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Chronometer chronometer, EditText etMessage,
      CustomToolbarWithUserAndBackBinding included, ImageView ivCamera, ImageView ivRecord,
      ImageView ivRecordingStatus, ImageView ivSend, LinearLayout llInput, LinearLayout llInputMain,
      LinearLayout llRecordingView, RecordButton recordButton, RecordView recordView,
      RecyclerView rvMessages, TextView tvRecordingTime) {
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

  public abstract void setAlrovikChatViewModel(@Nullable AlrovikChatViewModels alrovikChatViewModel);

  @Nullable
  public AlrovikChatViewModels getAlrovikChatViewModel() {
    // Null until a model has been stored in the field.
    return mAlrovikChatViewModel;
  }

  @NonNull
  public static FragmentAlrovikChatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_alrovik_chat_window, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAlrovikChatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view tree, and the root's layout_
    // attributes get no parent to apply to, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentAlrovikChatWindowBinding>inflateInternal(inflater, R.layout.fragment_alrovik_chat_window, null, false, component);
  }

  @NonNull
  public static FragmentAlrovikChatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same defaulting as the single-argument inflate, but the caller chooses the parent and
    // whether to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_alrovik_chat_window, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAlrovikChatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlrovikChatWindowBinding>inflateInternal(inflater, R.layout.fragment_alrovik_chat_window, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlrovikChatWindowBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAlrovikChatWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the cast assumes the view
    // came from fragment_alrovik_chat_window.
    return (FragmentAlrovikChatWindowBinding)bind(component, view, R.layout.fragment_alrovik_chat_window);
  }
}
