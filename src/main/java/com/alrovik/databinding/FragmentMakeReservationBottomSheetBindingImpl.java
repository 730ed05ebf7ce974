/*
 * Builds the reservation sheet's binding from an inflated view tree: seventeen view ids get slots
 * 1 to 17, and mapBindings fills an 18-slot array with the root at slot 0. The private constructor
 * then casts each slot to the type its superclass parameter expects. Apart from the view model
 * field, the only mutable state is the dirty-flag word. invalidateAll sets its
 * variable-independent bit, and executeBindings reads and clears it under the lock without
 * updating any view.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

/**
 * Concrete binding for fragment_make_reservation_bottom_sheet; the view model is only stored.
 */
public class FragmentMakeReservationBottomSheetBindingImpl extends FragmentMakeReservationBottomSheetBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvChange, 2);
        sViewsWithIds.put(R.id.tvEmail, 3);
        sViewsWithIds.put(R.id.tvPhone, 4);
        sViewsWithIds.put(R.id.rgNumberOfPeople, 5);
        sViewsWithIds.put(R.id.rbOne, 6);
        sViewsWithIds.put(R.id.rbTwo, 7);
        sViewsWithIds.put(R.id.rbThree, 8);
        sViewsWithIds.put(R.id.rbFour, 9);
        sViewsWithIds.put(R.id.rbFive, 10);
        sViewsWithIds.put(R.id.rbSixPlus, 11);
        sViewsWithIds.put(R.id.cvReservationDate, 12);
        sViewsWithIds.put(R.id.tvReservationDate, 13);
        sViewsWithIds.put(R.id.cvReservationTime, 14);
        sViewsWithIds.put(R.id.tvReservationTime, 15);
        sViewsWithIds.put(R.id.etInstructions, 16);
        sViewsWithIds.put(R.id.btnConfirm, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMakeReservationBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: one for the root plus the 17 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMakeReservationBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. Slot 17
        // (btnConfirm) comes first, then slot 12 (cvReservationDate), and the RadioButtons go 10,
        // 9, 6, 11, 8, 7 to match rbFive, rbFour, rbOne, rbSixPlus, rbThree and rbTwo.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag now that the slots are filled, then setRootTag attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run last: the field initializer leaves every flag bit set, and this call replaces
        // them with flag 0x2 and schedules a rebind.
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
        // Id 34 is the only variable this binding takes; any other id returns false and changes
        // nothing.
        if (34 == variableId) {
            setReservationHistoryViewModel((com.alrovik.ui.reservation_history.ReservationHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReservationHistoryViewModel(@Nullable com.alrovik.ui.reservation_history.ReservationHistoryViewModel ReservationHistoryViewModel) {
        // Only assigns the field. No flag, property notification or rebind follows, so no view is
        // refreshed by this call.
        this.mReservationHistoryViewModel = ReservationHistoryViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset share one lock. A concurrent invalidateAll either lands
            // before and is consumed here, or lands after and requests its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reservationHistoryViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
