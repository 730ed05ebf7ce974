/*
 * Concrete binding for fragment_credits with no bound expressions: it locates the layout's views
 * once, hands them to the parent constructor, and otherwise only tracks whether a rebind is
 * pending. mapBindings walks the root with the id table below and puts each view in the array slot
 * mapped to its id, and the private constructor casts each slot to its field type. Dirty state
 * lives in one long guarded by the instance lock. invalidateAll marks it, hasPendingBindings tests
 * it and executeBindings clears it.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

public class FragmentCreditsBindingImpl extends FragmentCreditsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // 16 ids fill slots 1 to 16 and the array needs 17 entries, the count passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        // sIncludes stays null, so the toolbar include is found by its id like any other view and
        // wrapped into its own binding in the constructor.
        sViewsWithIds.put(R.id.included, 1);
        sViewsWithIds.put(R.id.llLoading, 2);
        sViewsWithIds.put(R.id.lodingView, 3);
        sViewsWithIds.put(R.id.tvBalance, 4);
        sViewsWithIds.put(R.id.rgAmount, 5);
        sViewsWithIds.put(R.id.rb10, 6);
        sViewsWithIds.put(R.id.rb20, 7);
        sViewsWithIds.put(R.id.rb30, 8);
        sViewsWithIds.put(R.id.rbCustom, 9);
        sViewsWithIds.put(R.id.rbEdit, 10);
        sViewsWithIds.put(R.id.cvCard, 11);
        sViewsWithIds.put(R.id.ivMethod, 12);
        sViewsWithIds.put(R.id.tvCardNumber, 13);
        sViewsWithIds.put(R.id.btnAdd, 14);
        sViewsWithIds.put(R.id.tvRecentTransactionLabel, 15);
        sViewsWithIds.put(R.id.rvTransactionHistory, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreditsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCreditsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable fields, in line with onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , bindings[1] != null ? CustomToolbarRestaurantDetailsBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag left on the root view after mapping; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run here, so this replaces the all-ones start value of
        // mDirtyFlags with 0x2 and schedules the first binding pass.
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
        // 11 selects the CreditViewModel variable. Any other id returns false, which tells the
        // caller the variable is not part of this layout. A value of another type throws
        // ClassCastException at the cast.
        if (11 == variableId) {
            setCreditViewModel((com.alrovik.ui.credit.CreditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreditViewModel(@Nullable com.alrovik.ui.credit.CreditViewModel CreditViewModel) {
        // Only stores the reference: no expression reads it, so nothing is marked dirty or
        // rebound.
        this.mCreditViewModel = CreditViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only clears the pending state
        synchronized(this) {
            // With nothing to push into views, a pass only resets the flags. hasPendingBindings
            // then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
