/*
 * Declares the binding for the explore-category layout: an EditText, an ImageView, a RecyclerView
 * and a TextView, plus a bindable ExploreTabViewModel slot. Static inflate and bind methods create
 * or attach instances for R.layout.fragment_explore_category. The overloads without a component
 * fetch the default binding component and delegate to the deprecated ones that take it explicitly.
 * Subclasses decide how the view model is stored.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;
import com.alrovik.ui.explore.ExploreTabViewModel;

public abstract class FragmentExploreCategoryBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClosePostcode;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvNoData;

  /**
   * Read by getExploreTabViewModel and assigned by implementations of the abstract setter below;
   * null until one is set.
   */
  @Bindable
  protected ExploreTabViewModel mExploreTabViewModel;

  protected FragmentExploreCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivClosePostcode, RecyclerView rvCategory,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClosePostcode = ivClosePostcode;
    this.rvCategory = rvCategory;
    this.tvNoData = tvNoData;
  }

  public abstract void setExploreTabViewModel(@Nullable ExploreTabViewModel exploreTabViewModel);

  @Nullable
  public ExploreTabViewModel getExploreTabViewModel() {
    return mExploreTabViewModel;
  }

  @NonNull
  public static FragmentExploreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add the returned root
    // to a container itself.
    return ViewDataBinding.<FragmentExploreCategoryBinding>inflateInternal(inflater, R.layout.fragment_explore_category, null, false, component);
  }

  @NonNull
  public static FragmentExploreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExploreCategoryBinding>inflateInternal(inflater, R.layout.fragment_explore_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExploreCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated; the cast assumes the view came
    // from R.layout.fragment_explore_category.
    return (FragmentExploreCategoryBinding)bind(component, view, R.layout.fragment_explore_category);
  }
}
