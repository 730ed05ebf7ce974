/*
 * Gives typed access to the sort dialog layout. The constructor stores each view a subclass passes
 * in as a public final field. The static factories either inflate the layout or wrap a view tree
 * that was already inflated from it. Callers get an instance from inflate or bind and then hand it
 * a SortViewModel through setSortViewModel, which subclasses implement. getSortViewModel returns
 * whatever was last stored. The four row containers, the two buttons and the row labels and icons
 * stay fixed for the binding's lifetime.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.sort_restaurant.SortViewModel;

public abstract class FragmentSortDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivMostPopular;

  @NonNull
  public final ImageView ivOrderValue;

  @NonNull
  public final ImageView ivRating;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llMostPopular;

  @NonNull
  public final LinearLayout llOrderValue;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final LinearLayout standardBottomSheet;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvRating;

  /**
   * Null until a subclass's setSortViewModel stores a model; getSortViewModel returns this
   * reference unchanged.
   */
  @Bindable
  protected SortViewModel mSortViewModel;

  /**
   * Only subclasses call this. Each view argument is assigned once, so a binding never swaps its
   * views after construction.
   */
  protected FragmentSortDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, Button btnReset, ImageView ivClose, ImageView ivDistance,
      ImageView ivMostPopular, ImageView ivOrderValue, ImageView ivRating, LinearLayout llDistance,
      LinearLayout llMostPopular, LinearLayout llOrderValue, LinearLayout llRating,
      LinearLayout standardBottomSheet, TextView tvDistance, TextView tvOrderValue,
      TextView tvPopular, TextView tvRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.ivClose = ivClose;
    this.ivDistance = ivDistance;
    this.ivMostPopular = ivMostPopular;
    this.ivOrderValue = ivOrderValue;
    this.ivRating = ivRating;
    this.llDistance = llDistance;
    this.llMostPopular = llMostPopular;
    this.llOrderValue = llOrderValue;
    this.llRating = llRating;
    this.standardBottomSheet = standardBottomSheet;
    this.tvDistance = tvDistance;
    this.tvOrderValue = tvOrderValue;
    this.tvPopular = tvPopular;
    this.tvRating = tvRating;
  }

  /**
   * The implementation in this package stores the model in mSortViewModel, marks itself dirty and
   * schedules a rebind.
   */
  public abstract void setSortViewModel(@Nullable SortViewModel sortViewModel);

  @Nullable
  public SortViewModel getSortViewModel() {
    return mSortViewModel;
  }

  /**
   * Uses the default binding component so callers need not supply one. With attachToRoot false,
   * the parent only provides layout parameters and the caller adds the root view itself.
   */
  @NonNull
  public static FragmentSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the sort dialog layout against the given parent and returns the binding typed to this
   * class; this overload is marked deprecated.
   */
  @NonNull
  @Deprecated
  public static FragmentSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSortDialogBinding>inflateInternal(inflater, R.layout.fragment_sort_dialog, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated tree is attached nowhere and the caller must place
   * binding.getRoot() itself.
   */
  @NonNull
  public static FragmentSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false to the shared inflation path.
   */
  @NonNull
  @Deprecated
  public static FragmentSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSortDialogBinding>inflateInternal(inflater, R.layout.fragment_sort_dialog, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from the sort dialog layout, using the default component.
   */
  public static FragmentSortDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view really came from this layout.
   */
  @Deprecated
  public static FragmentSortDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSortDialogBinding)bind(component, view, R.layout.fragment_sort_dialog);
  }
}
