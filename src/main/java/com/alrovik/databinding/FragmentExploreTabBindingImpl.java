/*
 * Supplies the concrete explore-tab binding: a static id table assigns eight views to slots 1 to
 * 8, mapBindings fills a nine-slot array in one walk of the root, and the constructor hands the
 * slots to the parent with slot 1 wrapped as an included toolbar binding. The root LinearLayout
 * sits in slot 0. An ExploreTabViewModel can be set through variable id 14, and dirty flags are
 * set on creation and cleared when bindings execute, without writing a value into any view.
 */
package com.alrovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

public class FragmentExploreTabBindingImpl extends FragmentExploreTabBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.include_profile, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.pbLoading, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
    sViewsWithIds.put(R.id.lodingView, 5);
    sViewsWithIds.put(R.id.llError, 6);
    sViewsWithIds.put(R.id.animation_view, 7);
    sViewsWithIds.put(R.id.tvMessage, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentExploreTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentExploreTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are read in the parent's parameter order, so slot 7 (animationView) comes first;
      // slot 1 yields null rather than a toolbar binding when that view was not found.
      super(bindingComponent, root, 0
          , (com.airbnb.lottie.LottieAnimationView) bindings[7]
          , (bindings[1] != null) ? com.alrovik.databinding.CustomToolbarWithUserAndBackBinding.bind((android.view.View) bindings[1]) : null
          , (android.widget.LinearLayout) bindings[6]
          , (com.airbnb.lottie.LottieAnimationView) bindings[5]
          , (android.widget.ProgressBar) bindings[3]
          , (com.google.android.material.tabs.TabLayout) bindings[2]
          , (android.widget.TextView) bindings[8]
          , (androidx.viewpager.widget.ViewPager) bindings[4]
          );
      this.mboundView0 = (android.widget.LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      // By now the field initializer has set all 64 dirty bits; invalidateAll replaces them with
      // 0x2 and requests a rebind.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Any id other than 14 returns false without touching the view model.
      if (14 == variableId) {
          setExploreTabViewModel((com.alrovik.ui.explore.ExploreTabViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setExploreTabViewModel(@Nullable com.alrovik.ui.explore.ExploreTabViewModel ExploreTabViewModel) {
      this.mExploreTabViewModel = ExploreTabViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          // Clearing the flags is the whole rebind, so hasPendingBindings reports false afterwards
          // until invalidateAll is called again.
          mDirtyFlags = 0;
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
