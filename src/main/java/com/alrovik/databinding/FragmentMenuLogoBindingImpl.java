/*
 * Connects a layout of two Buttons, two ImageViews, two LinearLayouts and five TextViews to a
 * binding. Eleven view ids get slots 1 to 11, mapBindings fills a 12-slot array with the root at
 * slot 0, and the constructor hands the typed views to the superclass. A BecomePartnerViewModel
 * arrives through setVariable with id 4. invalidateAll and executeBindings only set and clear the
 * flag word, so no view is updated from the model.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

/**
 * Concrete binding for fragment_menu_logo; the view model is only stored.
 */
public class FragmentMenuLogoBindingImpl extends FragmentMenuLogoBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_menu, 1);
        sViewsWithIds.put(R.id.tvBrowseMenu, 2);
        sViewsWithIds.put(R.id.tvEditMenu, 3);
        sViewsWithIds.put(R.id.ivEditMenu, 4);
        sViewsWithIds.put(R.id.ll_logo, 5);
        sViewsWithIds.put(R.id.tvBrowseLogo, 6);
        sViewsWithIds.put(R.id.tvEditLogo, 7);
        sViewsWithIds.put(R.id.ivEditLogo, 8);
        sViewsWithIds.put(R.id.btnBack, 9);
        sViewsWithIds.put(R.id.btnNext, 10);
        sViewsWithIds.put(R.id.tvMenu, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMenuLogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven ids in sViewsWithIds, with R.id.tvMenu taking the
        // highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMenuLogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the parent's, not the slot order. The Buttons from slots 9 and 10
        // (btnBack, btnNext) come first, then the ImageViews from slots 8 and 4 (ivEditLogo,
        // ivEditMenu), then the LinearLayouts 5 and 1, then the TextViews 6, 2, 7, 3 and 11.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and queues the first rebind.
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
        // Any id other than 4 returns false, signalling that the variable is not part of this
        // layout. A value of the wrong type for id 4 throws a ClassCastException at the cast.
        if (4 == variableId) {
            setBecomePartnerViewModel((com.alrovik.ui.become_partner.BecomePartnerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBecomePartnerViewModel(@Nullable com.alrovik.ui.become_partner.BecomePartnerViewModel BecomePartnerViewModel) {
        this.mBecomePartnerViewModel = BecomePartnerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): becomePartnerViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
