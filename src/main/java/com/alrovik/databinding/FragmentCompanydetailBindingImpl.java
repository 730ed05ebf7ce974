/*
 * Fills the company detail binding's eight view references from one pass of mapBindings and keeps
 * a BecomePartnerViewModel that no view expression reads. invalidateAll marks bit 0x2 and requests
 * a rebind. executeBindings swaps the flags to zero under the same lock, and hasPendingBindings
 * reports whether any bits remain. Because nothing depends on the view model, setting it neither
 * marks a bit nor requests a rebind.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

/**
 * Concrete binding for fragment_companydetail; the view model is only stored.
 */
public class FragmentCompanydetailBindingImpl extends FragmentCompanydetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 go to the ids below and slot 0 goes to the root, matching the size 9 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etCompanyName, 1);
        sViewsWithIds.put(R.id.etBuldingNumber, 2);
        sViewsWithIds.put(R.id.etRegisterdPostcode, 3);
        sViewsWithIds.put(R.id.btnLookup, 4);
        sViewsWithIds.put(R.id.llAddress, 5);
        sViewsWithIds.put(R.id.tvAddress, 6);
        sViewsWithIds.put(R.id.btnBack, 7);
        sViewsWithIds.put(R.id.btnNext, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCompanydetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCompanydetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by id; for example, btnBack is slot 7 and etCompanyName is slot
        // 1. The values are passed in the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root LinearLayout. Its tag is cleared, and then setRootTag ties this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only id 4 is handled. The cast throws ClassCastException for an object of any other
        // type.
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
        // Always false, because with zero tracked fields no observable change can reach this
        // binding.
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
