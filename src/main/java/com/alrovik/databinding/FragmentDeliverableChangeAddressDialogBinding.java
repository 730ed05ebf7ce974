/*
 * Binding for the fragment_deliverable_change_address_dialog layout that exposes no view fields,
 * only one bindable AddressBookViewModel variable. The static inflate and bind factories pass the
 * layout id to the data binding library, which builds the concrete subclass. The view model is
 * then set through the abstract setter and read back with the getter.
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
import com.alrovik.ui.address_book.AddressBookViewModel;

public abstract class FragmentDeliverableChangeAddressDialogBinding extends ViewDataBinding {
  /**
   * Null until a setter call stores a value.
   */
  @Bindable
  protected AddressBookViewModel mAddressBookViewModel;

  /**
   * Takes no views, as this class has no view fields to fill.
   */
  protected FragmentDeliverableChangeAddressDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAddressBookViewModel(@Nullable AddressBookViewModel addressBookViewModel);

  @Nullable
  public AddressBookViewModel getAddressBookViewModel() {
    return mAddressBookViewModel;
  }

  @NonNull
  public static FragmentDeliverableChangeAddressDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliverableChangeAddressDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot chooses between adding the inflated root to root and only using root for layout
    // parameters.
    return ViewDataBinding.<FragmentDeliverableChangeAddressDialogBinding>inflateInternal(inflater, R.layout.fragment_deliverable_change_address_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeliverableChangeAddressDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliverableChangeAddressDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the root detached.
    return ViewDataBinding.<FragmentDeliverableChangeAddressDialogBinding>inflateInternal(inflater, R.layout.fragment_deliverable_change_address_dialog, null, false, component);
  }

  public static FragmentDeliverableChangeAddressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliverableChangeAddressDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of this layout; the cast depends on the layout id being mapped to
    // this type.
    return (FragmentDeliverableChangeAddressDialogBinding)bind(component, view, R.layout.fragment_deliverable_change_address_dialog);
  }
}
