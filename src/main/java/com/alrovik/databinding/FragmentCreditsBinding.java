/*
 * Gives typed access to the views of the fragment_credits layout and carries one bindable
 * CreditViewModel variable. A caller gets an instance from one of the static inflate or bind
 * factories. Each factory hands the layout id to the data binding library, which builds the
 * concrete subclass. That subclass's constructor passes the views it found up to this constructor,
 * which stores them in the public final fields. From then on the fields are read directly, and the
 * view model is set through the abstract setter and read back through the getter.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;
import com.alrovik.ui.credit.CreditViewModel;

public abstract class FragmentCreditsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout cvCard;

  /**
   * A nested binding for the included toolbar, built from the include's root view, so the
   * toolbar's views are reached through it rather than as fields here.
   */
  @NonNull
  public final CustomToolbarRestaurantDetailsBinding included;

  @NonNull
  public final ImageView ivMethod;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final RadioButton rb10;

  @NonNull
  public final RadioButton rb20;

  @NonNull
  public final RadioButton rb30;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbEdit;

  @NonNull
  public final RadioGroup rgAmount;

  @NonNull
  public final RecyclerView rvTransactionHistory;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvRecentTransactionLabel;

  /**
   * Holds whatever the last setCreditViewModel call stored; it is null until one is made.
   */
  @Bindable
  protected CreditViewModel mCreditViewModel;

  /**
   * Receives the views already found in the inflated hierarchy. Several parameters share a type
   * (five RadioButtons, two LinearLayouts, three TextViews), so the order must match what the
   * subclass passes: a swap would still compile but fill the wrong fields.
   */
  protected FragmentCreditsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, LinearLayout cvCard, CustomToolbarRestaurantDetailsBinding included,
      ImageView ivMethod, LinearLayout llLoading, LottieAnimationView lodingView, RadioButton rb10,
      RadioButton rb20, RadioButton rb30, RadioButton rbCustom, RadioButton rbEdit,
      RadioGroup rgAmount, RecyclerView rvTransactionHistory, TextView tvBalance,
      TextView tvCardNumber, TextView tvRecentTransactionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.cvCard = cvCard;
    this.included = included;
    this.ivMethod = ivMethod;
    this.llLoading = llLoading;
    this.lodingView = lodingView;
    this.rb10 = rb10;
    this.rb20 = rb20;
    this.rb30 = rb30;
    this.rbCustom = rbCustom;
    this.rbEdit = rbEdit;
    this.rgAmount = rgAmount;
    this.rvTransactionHistory = rvTransactionHistory;
    this.tvBalance = tvBalance;
    this.tvCardNumber = tvCardNumber;
    this.tvRecentTransactionLabel = tvRecentTransactionLabel;
  }

  public abstract void setCreditViewModel(@Nullable CreditViewModel creditViewModel);

  @Nullable
  public CreditViewModel getCreditViewModel() {
    return mCreditViewModel;
  }

  @NonNull
  public static FragmentCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentCreditsBinding>inflateInternal(inflater, R.layout.fragment_credits, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<FragmentCreditsBinding>inflateInternal(inflater, R.layout.fragment_credits, null, false, component);
  }

  public static FragmentCreditsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditsBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library to build the binding registered for fragment_credits over an already
    // inflated view; the cast relies on that layout id mapping to this type.
    return (FragmentCreditsBinding)bind(component, view, R.layout.fragment_credits);
  }
}
