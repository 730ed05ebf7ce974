/*
 * Declares the typed view handles and the view-model slot for the wallet screen layout
 * R.layout.fragment_wallet, along with the static entry points that create or attach them. Each
 * inflate overload inflates that layout through the data binding library and returns a binding for
 * it, while bind wraps a view tree that already exists. The constructor receives every view
 * already located, so the view fields are assigned once and never change. The view model is held
 * in a separate mutable field that the subclass sets.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.make.dots.dotsindicator.DotsIndicator;
import com.alrovik.R;
import com.alrovik.ui.wallet.WalletViewModel;

/**
 * Abstract so that setting the view model is left to a subclass; this type only exposes the
 * handles callers use.
 */
public abstract class FragmentWalletBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cvCard;

  @NonNull
  public final LinearLayout cvCod;

  @NonNull
  public final LinearLayout cvPaypal;

  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * included is itself a binding for a nested toolbar layout, so that layout's views are reached
   * through it rather than through fields here.
   */
  @NonNull
  public final CustomToolbarRestaurantDetailsBinding included;

  @NonNull
  public final ImageView ivAddCard;

  @NonNull
  public final ImageView ivAddFirstCard;

  @NonNull
  public final ImageView ivSelectCard;

  @NonNull
  public final ImageView ivSelectCod;

  @NonNull
  public final ImageView ivSelectPaypal;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlFirstCard;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final RecyclerView rvHorizontalCards;

  @NonNull
  public final TextView tvAddFirstCard;

  @NonNull
  public final TextView tvCardDefault;

  @NonNull
  public final TextView tvCardsLabel;

  @NonNull
  public final TextView tvCashDefault;

  @NonNull
  public final TextView tvPaypalDefault;

  @NonNull
  public final TextView tvSwipeRemove;

  @NonNull
  public final ViewPager vpHorizontalCards;

  @Bindable
  protected WalletViewModel mWalletViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive in the order the subclass takes them from its bindings array, and each is stored
   * unchanged.
   */
  protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cvCard, LinearLayout cvCod, LinearLayout cvPaypal, DotsIndicator dotsIndicator,
      CustomToolbarRestaurantDetailsBinding included, ImageView ivAddCard, ImageView ivAddFirstCard,
      ImageView ivSelectCard, ImageView ivSelectCod, ImageView ivSelectPaypal,
      LottieAnimationView lodingView, ProgressBar pbLoading, RelativeLayout rlCard,
      RelativeLayout rlFirstCard, RecyclerView rvCards, RecyclerView rvHorizontalCards,
      TextView tvAddFirstCard, TextView tvCardDefault, TextView tvCardsLabel,
      TextView tvCashDefault, TextView tvPaypalDefault, TextView tvSwipeRemove,
      ViewPager vpHorizontalCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCard = cvCard;
    this.cvCod = cvCod;
    this.cvPaypal = cvPaypal;
    this.dotsIndicator = dotsIndicator;
    this.included = included;
    this.ivAddCard = ivAddCard;
    this.ivAddFirstCard = ivAddFirstCard;
    this.ivSelectCard = ivSelectCard;
    this.ivSelectCod = ivSelectCod;
    this.ivSelectPaypal = ivSelectPaypal;
    this.lodingView = lodingView;
    this.pbLoading = pbLoading;
    this.rlCard = rlCard;
    this.rlFirstCard = rlFirstCard;
    this.rvCards = rvCards;
    this.rvHorizontalCards = rvHorizontalCards;
    this.tvAddFirstCard = tvAddFirstCard;
    this.tvCardDefault = tvCardDefault;
    this.tvCardsLabel = tvCardsLabel;
    this.tvCashDefault = tvCashDefault;
    this.tvPaypalDefault = tvPaypalDefault;
    this.tvSwipeRemove = tvSwipeRemove;
    this.vpHorizontalCards = vpHorizontalCards;
  }

  /**
   * Implemented by the subclass; passing null clears the stored view model.
   */
  public abstract void setWalletViewModel(@Nullable WalletViewModel walletViewModel);

  @Nullable
  public WalletViewModel getWalletViewModel() {
    return mWalletViewModel;
  }

  /**
   * Uses the default binding component held by DataBindingUtil. attachToRoot follows
   * LayoutInflater rules: the tree is added to root only when root is non-null and the flag is
   * true.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_wallet and hands the result to the library's
    // lookup, which picks the binding class registered for that layout id.
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent-derived layout parameters are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_wallet tree, so the view must be the root of that layout.
   */
  public static FragmentWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the binding for this layout id and returns it as
    // ViewDataBinding, hence the cast.
    return (FragmentWalletBinding)bind(component, view, R.layout.fragment_wallet);
  }
}
