/*
 * Binds the fragment_recent_orders layout: mapBindings collects the root and four id-tagged views
 * into a five-slot array, and the private constructor casts each slot to the view type the base
 * class stores. The constructor then tags the root and calls invalidateAll, which sets a dirty bit
 * and requests a rebind. executeBindings clears the bits and hasPendingBindings reads them, all
 * under the binding's own monitor. The view model passed in is kept but drives no view.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

/**
 * Concrete binding for fragment_recent_orders; the view model is only stored.
 */
public class FragmentRecentOrdersBindingImpl extends FragmentRecentOrdersBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 stays for the root, so 4 ids need
        // an array of 5 entries.
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.tvRecentOrders, 2);
        sViewsWithIds.put(R.id.lodingView, 3);
        sViewsWithIds.put(R.id.rvRecentOrders, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRecentOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRecentOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the field's all-ones initial value with 0x2, so hasPendingBindings is true
        // until the first executeBindings pass.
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
        // Only id 32 is accepted; any other id returns false and leaves the binding unchanged.
        if (32 == variableId) {
            setRecentOrderViewModel((com.alrovik.ui.recent_orders.RecentOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecentOrderViewModel(@Nullable com.alrovik.ui.recent_orders.RecentOrdersViewModel RecentOrderViewModel) {
        this.mRecentOrderViewModel = RecentOrderViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a bit set by a concurrent
            // invalidateAll is either cleared here or still set afterwards, never half-lost.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recentOrderViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
