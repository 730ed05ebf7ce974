/*
 * Declares the add-card form's views, including a Stripe CardMultilineWidget and a
 * CreditCardEditText, plus a bindable AddCardViewModel. It also offers static factories that
 * inflate or bind R.layout.fragment_add_card. Each factory without a component argument forwards
 * to its Object-typed overload with DataBindingUtil's default component, and those overloads hand
 * the work to ViewDataBinding. A concrete subclass such as FragmentAddCardBindingImpl supplies the
 * views to the protected constructor and implements setCardViewModel.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.view.CardMultilineWidget;
import com.alrovik.R;
import com.alrovik.ui.cards.AddCardViewModel;
import com.alrovik.ui.ccwatchers.CreditCardEditText;

public abstract class FragmentAddCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardMultilineWidget cardMultilineWidget;

  @NonNull
  public final EditText etCardHolder;

  @NonNull
  public final CreditCardEditText etCardNumber;

  @NonNull
  public final EditText etCvv;

  @NonNull
  public final EditText etExpDate;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final TextView tvCardExpiry;

  @NonNull
  public final TextView tvCardHolder;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvLabelCardHolder;

  @NonNull
  public final TextView tvLabelExpiry;

  @Bindable
  protected AddCardViewModel mCardViewModel;

  protected FragmentAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, CardMultilineWidget cardMultilineWidget, EditText etCardHolder,
      CreditCardEditText etCardNumber, EditText etCvv, EditText etExpDate, EditText etPostcode,
      ImageView ivScan, RelativeLayout rlCountry, TextView tvCardExpiry, TextView tvCardHolder,
      TextView tvCardNumber, TextView tvCountryName, TextView tvLabelCardHolder,
      TextView tvLabelExpiry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.cardMultilineWidget = cardMultilineWidget;
    this.etCardHolder = etCardHolder;
    this.etCardNumber = etCardNumber;
    this.etCvv = etCvv;
    this.etExpDate = etExpDate;
    this.etPostcode = etPostcode;
    this.ivScan = ivScan;
    this.rlCountry = rlCountry;
    this.tvCardExpiry = tvCardExpiry;
    this.tvCardHolder = tvCardHolder;
    this.tvCardNumber = tvCardNumber;
    this.tvCountryName = tvCountryName;
    this.tvLabelCardHolder = tvLabelCardHolder;
    this.tvLabelExpiry = tvLabelExpiry;
  }

  /**
   * Left abstract so the concrete binding can store the value, set its dirty bit, notify and
   * request a rebind in one place.
   */
  public abstract void setCardViewModel(@Nullable AddCardViewModel cardViewModel);

  @Nullable
  public AddCardViewModel getCardViewModel() {
    return mCardViewModel;
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters for the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id tells the library which binding to build; the result is cast to this
    // type.
    return ViewDataBinding.<FragmentAddCardBinding>inflateInternal(inflater, R.layout.fragment_add_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new view has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<FragmentAddCardBinding>inflateInternal(inflater, R.layout.fragment_add_card, null, false, component);
  }

  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_add_card; the layout id selects the binding
    // class, and the cast assumes it is this type.
    return (FragmentAddCardBinding)bind(component, view, R.layout.fragment_add_card);
  }
}
