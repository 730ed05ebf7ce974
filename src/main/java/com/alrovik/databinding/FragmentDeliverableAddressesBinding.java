/*
 * Typed access to the views of the fragment_deliverable_addresses layout, a RecyclerView, a
 * LinearLayout and two TextViews, plus one bindable AddressBookViewModel variable. Every static
 * factory passes this layout id to the data binding library, which builds the concrete subclass.
 * That subclass's constructor supplies the found views, which are stored in the final fields.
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

import com.alrovik.R;
import com.alrovik.ui.address_book.AddressBookViewModel;

public abstract class FragmentDeliverableAddressesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Holds the last value passed to the subclass setter; it is null before that.
   */
  @Bindable
  protected AddressBookViewModel mAddressBookViewModel;

  /**
   * The two TextViews share a type, so tvCancel and tvConfirm must be passed in this order or each
   * field receives the other's view.
   */
  protected FragmentDeliverableAddressesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAction, RecyclerView rvAddress, TextView tvCancel,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAction = llAction;
    this.rvAddress = rvAddress;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setAddressBookViewModel(@Nullable AddressBookViewModel addressBookViewModel);

  @Nullable
  public AddressBookViewModel getAddressBookViewModel() {
    return mAddressBookViewModel;
  }

  @NonNull
  public static FragmentDeliverableAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliverableAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the root view comes back unattached, and the parent only shapes
    // its layout parameters.
    return ViewDataBinding.<FragmentDeliverableAddressesBinding>inflateInternal(inflater, R.layout.fragment_deliverable_addresses, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeliverableAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliverableAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is inflated detached.
    return ViewDataBinding.<FragmentDeliverableAddressesBinding>inflateInternal(inflater, R.layout.fragment_deliverable_addresses, null, false, component);
  }

  public static FragmentDeliverableAddressesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliverableAddressesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast depends on the layout id mapping to
    // this type.
    return (FragmentDeliverableAddressesBinding)bind(component, view, R.layout.fragment_deliverable_addresses);
  }
}
