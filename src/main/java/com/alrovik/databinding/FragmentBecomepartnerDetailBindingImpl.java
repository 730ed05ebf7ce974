/*
 * Resolves the views of fragment_becomepartner_detail into the parent class's fields and tracks
 * pending work in one dirty-flag word. The public constructor asks mapBindings to walk the
 * inflated tree into a 21-slot array, using sViewsWithIds to put each id'd view at a fixed index.
 * The private constructor then casts those slots into the superclass fields. Construction ends
 * with invalidateAll, which marks the binding dirty and schedules a rebind. executeBindings only
 * clears the flags and writes to no view.
 */
package com.alrovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

public class FragmentBecomepartnerDetailBindingImpl extends FragmentBecomepartnerDetailBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, so the ids take slots 1 through 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etBussinessName, 1);
        sViewsWithIds.put(R.id.etBuldingNumber, 2);
        sViewsWithIds.put(R.id.etPostcode, 3);
        sViewsWithIds.put(R.id.llAddress, 4);
        sViewsWithIds.put(R.id.tvAddress, 5);
        sViewsWithIds.put(R.id.btnLookup, 6);
        sViewsWithIds.put(R.id.etFirstName, 7);
        sViewsWithIds.put(R.id.etSurname, 8);
        sViewsWithIds.put(R.id.etEmail, 9);
        sViewsWithIds.put(R.id.etPhoneNumber, 10);
        sViewsWithIds.put(R.id.llCompany, 11);
        sViewsWithIds.put(R.id.tvComapnyType, 12);
        sViewsWithIds.put(R.id.llCuisine, 13);
        sViewsWithIds.put(R.id.tvTypeOfCuisine, 14);
        sViewsWithIds.put(R.id.llLocationCount, 15);
        sViewsWithIds.put(R.id.tvNumberOfLocation, 16);
        sViewsWithIds.put(R.id.llDelivery, 17);
        sViewsWithIds.put(R.id.tvIsDeliver, 18);
        sViewsWithIds.put(R.id.btnBack, 19);
        sViewsWithIds.put(R.id.btnNext, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBecomepartnerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: the root plus the 20 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentBecomepartnerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Each bindings index
        // must match sViewsWithIds; for example, R.id.btnBack was put at 19, so bindings[19]
        // becomes btnBack.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[20]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view so the
        // binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first binding pass, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, so any earlier bits are replaced.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. This holds from invalidateAll until
            // executeBindings resets the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the generated variable id of becomePartnerViewModel
        if (4 == variableId) {
            setBecomePartnerViewModel((com.alrovik.ui.become_partner.BecomePartnerViewModel) variable);
        }
        else {
            // Any other id is rejected without changing state. For example, setVariable(4, model)
            // stores the model and returns true, while setVariable(5, model) returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBecomePartnerViewModel(@Nullable com.alrovik.ui.become_partner.BecomePartnerViewModel BecomePartnerViewModel) {
        // Only stores the model for getBecomePartnerViewModel. No dirty bit is set and no rebind
        // is requested here.
        this.mBecomePartnerViewModel = BecomePartnerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the word to 0 ends the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The private constructor runs this initializer after super()
     * returns, and then its invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
