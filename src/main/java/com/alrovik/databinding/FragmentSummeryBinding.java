/*
 * Typed holder for the summary layout that exposes back and next buttons and three text views as
 * public final fields. It carries a BecomePartnerViewModel, the same model type the thank-you
 * binding holds, which subclasses store through setBecomePartnerViewModel. Instances come from the
 * static inflate methods, which inflate the layout, or from bind, which wraps a view already
 * inflated from it.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.become_partner.BecomePartnerViewModel;

public abstract class FragmentSummeryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvPayOrFree;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvYouGetTitle;

  /**
   * Null until a subclass stores a model; the getter returns it unchanged.
   */
  @Bindable
  protected BecomePartnerViewModel mBecomePartnerViewModel;

  /**
   * The views are assigned once here and never replaced.
   */
  protected FragmentSummeryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, Button btnNext, TextView tvPayOrFree, TextView tvPayTitle,
      TextView tvYouGetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.tvPayOrFree = tvPayOrFree;
    this.tvPayTitle = tvPayTitle;
    this.tvYouGetTitle = tvYouGetTitle;
  }

  public abstract void setBecomePartnerViewModel(@Nullable BecomePartnerViewModel becomePartnerViewModel);

  @Nullable
  public BecomePartnerViewModel getBecomePartnerViewModel() {
    return mBecomePartnerViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload, marked deprecated, takes the component explicitly.
   */
  @NonNull
  @Deprecated
  public static FragmentSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSummeryBinding>inflateInternal(inflater, R.layout.fragment_summery, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSummeryBinding>inflateInternal(inflater, R.layout.fragment_summery, null, false, component);
  }

  public static FragmentSummeryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from the summary layout.
   */
  @Deprecated
  public static FragmentSummeryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSummeryBinding)bind(component, view, R.layout.fragment_summery);
  }
}
