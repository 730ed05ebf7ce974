/*
 * Gives typed access to the three views of the fragment_become_partner layout (a Button, a
 * DotsIndicator and a ViewPager) and holds the BecomePartnerViewModel bound to them. Callers get
 * an instance through the static inflate or bind overloads. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id, and the default
 * binding component is used when none is given. setBecomePartnerViewModel is abstract, so the
 * concrete binding decides how the model is stored.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.make.dots.dotsindicator.DotsIndicator;
import com.alrovik.R;
import com.alrovik.ui.become_partner.BecomePartnerViewModel;

public abstract class FragmentBecomePartnerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected BecomePartnerViewModel mBecomePartnerViewModel;

  /**
   * The views arrive already resolved from the inflated hierarchy, so the final fields are fixed
   * once built. _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FragmentBecomePartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, DotsIndicator dotsIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.dotsIndicator = dotsIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setBecomePartnerViewModel(@Nullable BecomePartnerViewModel becomePartnerViewModel);

  @Nullable
  public BecomePartnerViewModel getBecomePartnerViewModel() {
    return mBecomePartnerViewModel;
  }

  @NonNull
  public static FragmentBecomePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBecomePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_become_partner under root, attaches the result only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<FragmentBecomePartnerBinding>inflateInternal(inflater, R.layout.fragment_become_partner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBecomePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBecomePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new view detached, so the caller must add the returned
    // root to a container itself.
    return ViewDataBinding.<FragmentBecomePartnerBinding>inflateInternal(inflater, R.layout.fragment_become_partner, null, false, component);
  }

  @NonNull
  public static FragmentBecomePartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBecomePartnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_become_partner, because bind looks up
    // the binding by that layout id.
    return (FragmentBecomePartnerBinding)bind(component, view, R.layout.fragment_become_partner);
  }
}
