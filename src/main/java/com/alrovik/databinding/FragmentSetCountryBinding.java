/*
 * Exposes the nine views of the country-selection layout as final fields and holds one bindable
 * view-model variable, whose setter the concrete subclass implements. Instances come from the
 * static inflate or bind factories. The overloads without a component look up DataBindingUtil's
 * default component and forward to the deprecated overloads, which give ViewDataBinding the layout
 * id.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.country.CountryViewModel;

/**
 * Binding for R.layout.fragment_set_country. The country card, the two countries and Next
 * call the view model's navigator.
 */
public abstract class FragmentSetCountryBinding extends ViewDataBinding {
  /**
   * The view fields are set once by the constructor and stay fixed, so callers can keep references
   * to them.
   */
  @NonNull
  public final CardView cvCountry;

  @NonNull
  public final ImageView ivIndiaMap;

  @NonNull
  public final ImageView ivUKMap;

  @NonNull
  public final LinearLayout llIndia;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llUk;

  @NonNull
  public final TextView tvIndia;

  @NonNull
  public final TextView tvSelectedCountry;

  @NonNull
  public final TextView tvUk;

  /**
   * Null until setCountryViewModel is called; the click handler reads it fresh on each tap.
   */
  @Bindable
  protected CountryViewModel mCountryViewModel;

  /**
   * _localFieldCount is the count of observable fields the base class tracks; the implementation
   * passes 0.
   */
  protected FragmentSetCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCountry, ImageView ivIndiaMap, ImageView ivUKMap, LinearLayout llIndia,
      LinearLayout llNext, LinearLayout llUk, TextView tvIndia, TextView tvSelectedCountry,
      TextView tvUk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCountry = cvCountry;
    this.ivIndiaMap = ivIndiaMap;
    this.ivUKMap = ivUKMap;
    this.llIndia = llIndia;
    this.llNext = llNext;
    this.llUk = llUk;
    this.tvIndia = tvIndia;
    this.tvSelectedCountry = tvSelectedCountry;
    this.tvUk = tvUk;
  }

  /**
   * Left abstract so the implementation can flag the binding dirty and schedule a rebind after
   * storing the model.
   */
  public abstract void setCountryViewModel(@Nullable CountryViewModel countryViewModel);

  @Nullable
  public CountryViewModel getCountryViewModel() {
    return mCountryViewModel;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false only takes layout parameters from
   * root.
   */
  @NonNull
  public static FragmentSetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetCountryBinding>inflateInternal(inflater, R.layout.fragment_set_country, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the inflated root has no parent-derived layout parameters until it is
   * attached.
   */
  @NonNull
  public static FragmentSetCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetCountryBinding>inflateInternal(inflater, R.layout.fragment_set_country, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_set_country instead of inflating again.
   */
  public static FragmentSetCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it to this binding.
    return (FragmentSetCountryBinding)bind(component, view, R.layout.fragment_set_country);
  }
}
