/*
 * Holds typed references to the views of the fragment_menu_logo layout, along with a bindable
 * BecomePartnerViewModel. Instances come from the static inflate methods, which inflate that
 * layout, or from bind, which wraps a view that is already inflated. Every one of these routes
 * goes through ViewDataBinding with R.layout.fragment_menu_logo. The view model goes in through
 * the abstract setter, which a concrete subclass must implement, and comes back out through the
 * getter.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.become_partner.BecomePartnerViewModel;

public abstract class FragmentMenuLogoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivEditLogo;

  @NonNull
  public final ImageView ivEditMenu;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvBrowseLogo;

  @NonNull
  public final TextView tvBrowseMenu;

  @NonNull
  public final TextView tvEditLogo;

  @NonNull
  public final TextView tvEditMenu;

  @NonNull
  public final TextView tvMenu;

  /**
   * This is what the getter returns. It stays null until a subclass's setter assigns it, and it is
   * protected so that subclass can write it.
   */
  @Bindable
  protected BecomePartnerViewModel mBecomePartnerViewModel;

  protected FragmentMenuLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button btnBack,
      @NonNull Button btnNext, @NonNull ImageView ivEditLogo, @NonNull ImageView ivEditMenu,
      @NonNull LinearLayout llLogo, @NonNull LinearLayout llMenu, @NonNull TextView tvBrowseLogo,
      @NonNull TextView tvBrowseMenu, @NonNull TextView tvEditLogo, @NonNull TextView tvEditMenu,
      @NonNull TextView tvMenu) {
    // Java requires the super call first. It hands ViewDataBinding the binding component, the root
    // view and the count of local observable fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.ivEditLogo = ivEditLogo;
    this.ivEditMenu = ivEditMenu;
    this.llLogo = llLogo;
    this.llMenu = llMenu;
    this.tvBrowseLogo = tvBrowseLogo;
    this.tvBrowseMenu = tvBrowseMenu;
    this.tvEditLogo = tvEditLogo;
    this.tvEditMenu = tvEditMenu;
    this.tvMenu = tvMenu;
  }

  public abstract void setBecomePartnerViewModel(
      @Nullable BecomePartnerViewModel becomePartnerViewModel);

  @Nullable
  public BecomePartnerViewModel getBecomePartnerViewModel() {
    return mBecomePartnerViewModel;
  }

  @NonNull
  public static FragmentMenuLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Identical to the four-argument overload called with DataBindingUtil.getDefaultComponent() as
    // the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuLogoBinding>inflateInternal(inflater, R.layout.fragment_menu_logo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentMenuLogoBinding>inflateInternal(inflater, R.layout.fragment_menu_logo, null, false, component);
  }

  public static FragmentMenuLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuLogoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The base bind is told the layout is
    // fragment_menu_logo, and its result is cast to this type.
    return (FragmentMenuLogoBinding)bind(component, view, R.layout.fragment_menu_logo);
  }
}
