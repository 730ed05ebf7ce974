/*
 * Declares the data binding for the search menu layout. It holds twelve view references and the
 * bindable SearchMenuViewModel, and leaves setSearchViewModel abstract for a subclass to
 * implement. The static inflate and bind overloads all pass the fragment_search_menu layout id to
 * ViewDataBinding. The overloads without a component use DataBindingUtil.getDefaultComponent().
 * The ones taking an explicit component are marked deprecated.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;
import com.alrovik.ui.search_menu.SearchMenuViewModel;

public abstract class FragmentSearchMenuBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivBasket;

  @NonNull
  public final ImageView ivClosePostcode;

  @NonNull
  public final LinearLayout llBackArrow;

  @NonNull
  public final RelativeLayout llMiniSnippet;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvCheckout;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserName;

  /**
   * The model is only stored here. getSearchViewModel returns it as is, so it stays null until a
   * subclass setter assigns it.
   */
  @Bindable
  protected SearchMenuViewModel mSearchViewModel;

  /**
   * The superclass receives the component, root and observed-field count. The twelve views are
   * stored in the order given, so a caller must pass them in exactly this parameter order.
   */
  protected FragmentSearchMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBackArrow, ImageView ivBasket, ImageView ivClosePostcode,
      LinearLayout llBackArrow, RelativeLayout llMiniSnippet, RecyclerView rvMenu,
      TextView tvCheckout, TextView tvNoData, TextView tvScreenTitle, TextView tvTotal,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBackArrow = ivBackArrow;
    this.ivBasket = ivBasket;
    this.ivClosePostcode = ivClosePostcode;
    this.llBackArrow = llBackArrow;
    this.llMiniSnippet = llMiniSnippet;
    this.rvMenu = rvMenu;
    this.tvCheckout = tvCheckout;
    this.tvNoData = tvNoData;
    this.tvScreenTitle = tvScreenTitle;
    this.tvTotal = tvTotal;
    this.tvUserName = tvUserName;
  }

  /**
   * The implementing subclass is expected to store the model and schedule the view updates that
   * depend on it.
   */
  public abstract void setSearchViewModel(@Nullable SearchMenuViewModel searchViewModel);

  @Nullable
  public SearchMenuViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  @NonNull
  public static FragmentSearchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload only fills in the default component before delegating to the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step for the fragment_search_menu layout. attachToRoot
    // and a null root are handled by the library call.
    return ViewDataBinding.<FragmentSearchMenuBinding>inflateInternal(inflater, R.layout.fragment_search_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated view is never attached; the caller must
    // add binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentSearchMenuBinding>inflateInternal(inflater, R.layout.fragment_search_menu, null, false, component);
  }

  @NonNull
  public static FragmentSearchMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call picks the binding for fragment_search_menu and returns a general binding,
    // which this cast narrows to the search menu type.
    return (FragmentSearchMenuBinding)bind(component, view, R.layout.fragment_search_menu);
  }
}
