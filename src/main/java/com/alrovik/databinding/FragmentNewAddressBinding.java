/*
 * Gives typed access to the new-address form in fragment_new_address: postcode, street, city and
 * flat inputs, a search button, a radio group of address titles, and cancel and confirm actions,
 * together with an optional AddressBookViewModel. Instances come from the static inflate and bind
 * factories, which pass the layout id to ViewDataBinding. The subclass locates the views and hands
 * them to the protected constructor. The view model starts as null and is assigned through the
 * abstract setter.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.address_book.AddressBookViewModel;

public abstract class FragmentNewAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etFlatNo;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbWork;

  @NonNull
  public final RadioGroup rgAddressTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @Bindable
  protected AddressBookViewModel mAddressBookViewModel;

  /**
   * The parameter order fixes which located view lands in which field. The four EditText and three
   * RadioButton arguments share types, so a swap would compile unnoticed.
   */
  protected FragmentNewAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSearch, EditText etCity, EditText etFlatNo, EditText etPostcode, EditText etStreet,
      RadioButton rbHome, RadioButton rbOther, RadioButton rbWork, RadioGroup rgAddressTitle,
      TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.etCity = etCity;
    this.etFlatNo = etFlatNo;
    this.etPostcode = etPostcode;
    this.etStreet = etStreet;
    this.rbHome = rbHome;
    this.rbOther = rbOther;
    this.rbWork = rbWork;
    this.rgAddressTitle = rgAddressTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Implemented by the subclass. It accepts null, which clears the view model.
   */
  public abstract void setAddressBookViewModel(@Nullable AddressBookViewModel addressBookViewModel);

  @Nullable
  public AddressBookViewModel getAddressBookViewModel() {
    return mAddressBookViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component and passes on to the four-argument overload. root
   * and attachToRoot follow LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewAddressBinding>inflateInternal(inflater, R.layout.fragment_new_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewAddressBinding>inflateInternal(inflater, R.layout.fragment_new_address, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_new_address, using the default component.
   */
  public static FragmentNewAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is untyped, so its result is cast to this class.
    return (FragmentNewAddressBinding)bind(component, view, R.layout.fragment_new_address);
  }
}
