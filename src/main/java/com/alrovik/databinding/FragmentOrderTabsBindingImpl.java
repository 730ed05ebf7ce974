/*
 * Concrete tabs binding that only locates views. executeBindings sets no view values and only
 * clears the dirty flags, and no listeners are attached. The model is stored by
 * setOrderTabViewModel and is never read in this class.
 */
package com.alrovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

public class FragmentOrderTabsBindingImpl extends FragmentOrderTabsBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each view id maps to its slot in the bindings array. Slot 0, the root layout, is filled by
    // mapBindings without an entry here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.included, 1);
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

  public FragmentOrderTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots cover indices 0 to 8, which the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentOrderTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked, so onFieldChange returns false. The toolbar binding is
    // created only if its view was found.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[7]
        , bindings[1] != null ? com.alrovik.databinding.CustomToolbarWithUserAndBackBinding.bind((android.view.View) bindings[1]) : null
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
    // Leaves only bit 1 set and schedules a pass; hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0b10L;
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
    // 26 is the id this class accepts for the tabs model; any other id returns false.
    if (26 == variableId) {
      setOrderTabViewModel((com.alrovik.ui.order_history_tabs.OrderHistoryTabsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOrderTabViewModel(@Nullable com.alrovik.ui.order_history_tabs.OrderHistoryTabsViewModel OrderTabViewModel) {
    // Sets no dirty bit and requests no rebind, since executeBindings reads no model value.
    this.mOrderTabViewModel = OrderTabViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the lock ends the pending state that hasPendingBindings reports.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
