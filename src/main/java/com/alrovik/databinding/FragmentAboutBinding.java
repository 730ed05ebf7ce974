/*
 * Keeps final references to the about screen's views, including a nested toolbar binding, plus a
 * bindable AboutViewModel slot. Callers get an instance from the static inflate or bind methods,
 * and each one resolves to R.layout.fragment_about through ViewDataBinding. The overloads without
 * a component fall back to DataBindingUtil's default. The subclass's setAboutViewModel writes the
 * model, and getAboutViewModel reads it back unchanged.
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

import com.alrovik.R;
import com.alrovik.ui.about.AboutViewModel;

/**
 * Binding for R.layout.fragment_about: the website, privacy, terms and copyright rows under
 * the restaurant-details toolbar.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  /**
   * All four cv fields are typed LinearLayout despite the prefix, so code must not cast them to a
   * card view.
   */
  @NonNull
  public final LinearLayout cvCopyright;

  @NonNull
  public final LinearLayout cvPrivacyPolicy;

  @NonNull
  public final LinearLayout cvTermCondition;

  @NonNull
  public final LinearLayout cvVisitwebsite;

  /**
   * Binding object for the included toolbar layout; the toolbar's views are reached through this
   * field, not as fields of this class.
   */
  @NonNull
  public final CustomToolbarRestaurantDetailsBinding included;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermCondition;

  @NonNull
  public final TextView tvVisitWebsite;

  /**
   * Null until the subclass setter stores a model; getAboutViewModel returns it as is, so callers
   * must handle null.
   */
  @Bindable
  protected AboutViewModel mAboutViewModel;

  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cvCopyright, LinearLayout cvPrivacyPolicy, LinearLayout cvTermCondition,
      LinearLayout cvVisitwebsite, CustomToolbarRestaurantDetailsBinding included,
      TextView tvCopyright, TextView tvPrivacyPolicy, TextView tvTermCondition,
      TextView tvVisitWebsite) {
    // Each view argument is copied into its same-named final field, so these references never
    // change; the subclass relies on this argument order when it passes views by position.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCopyright = cvCopyright;
    this.cvPrivacyPolicy = cvPrivacyPolicy;
    this.cvTermCondition = cvTermCondition;
    this.cvVisitwebsite = cvVisitwebsite;
    this.included = included;
    this.tvCopyright = tvCopyright;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermCondition = tvTermCondition;
    this.tvVisitWebsite = tvVisitWebsite;
  }

  public abstract void setAboutViewModel(@Nullable AboutViewModel aboutViewModel);

  @Nullable
  public AboutViewModel getAboutViewModel() {
    return mAboutViewModel;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_about into root, attaching it only when attachToRoot is true, and returns
    // the binding built for that layout.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and without layout params
    // from any parent.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_about layout, since this layout id is what bind is
    // given to pick the binding.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
