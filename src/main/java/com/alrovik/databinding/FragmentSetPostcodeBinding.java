/*
 * Exposes the six views of the postcode layout as final fields and keeps one bindable view-model
 * variable, whose setter the concrete subclass provides. Instances come from the static inflate or
 * bind factories. The overloads without a component fetch DataBindingUtil's default component and
 * pass it on to the deprecated overloads, which supply the layout id to ViewDataBinding.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alrovik.R;
import com.alrovik.ui.postcode.PostcodeViewModel;
import com.make.dots.dotsindicator.DotsIndicator;

/**
 * Binding for R.layout.fragment_set_postcode. Search, current location and confirm call the
 * view model's navigator.
 */
public abstract class FragmentSetPostcodeBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never changed, like the other view fields.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until setPostcodeViewModel runs; the click handler reads it again on every tap.
   */
  @Bindable
  protected PostcodeViewModel mPostcodeViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the implementation
   * passes 0.
   */
  protected FragmentSetPostcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, DotsIndicator dotsIndicator, EditText etPostcode,
      ImageView ivCurrentLocation, ImageView ivSearch, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.dotsIndicator = dotsIndicator;
    this.etPostcode = etPostcode;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivSearch = ivSearch;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the implementation can mark the binding dirty and request a rebind after storing
   * the model.
   */
  public abstract void setPostcodeViewModel(@Nullable PostcodeViewModel postcodeViewModel);

  @Nullable
  public PostcodeViewModel getPostcodeViewModel() {
    return mPostcodeViewModel;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false only borrows root's layout
   * parameters.
   */
  @NonNull
  public static FragmentSetPostcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPostcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPostcodeBinding>inflateInternal(inflater, R.layout.fragment_set_postcode, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters until
   * attached.
   */
  @NonNull
  public static FragmentSetPostcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPostcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPostcodeBinding>inflateInternal(inflater, R.layout.fragment_set_postcode, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_set_postcode.
   */
  public static FragmentSetPostcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetPostcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding; the cast narrows it to this binding.
    return (FragmentSetPostcodeBinding)bind(component, view, R.layout.fragment_set_postcode);
  }
}
