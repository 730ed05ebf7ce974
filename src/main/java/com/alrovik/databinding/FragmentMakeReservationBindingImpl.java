/*
 * Connects the reservation form's views to a binding object: a static table gives each view id a
 * slot, mapBindings fills those slots from the inflated tree, and the private constructor passes
 * them to the superclass as typed fields. The ReservationViewModel arrives through setVariable or
 * its setter, and neither raises a dirty flag. As a result executeBindings only consumes the flag
 * set by invalidateAll and updates no view.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

/**
 * Concrete binding for fragment_make_reservation; the view model is only stored.
 */
public class FragmentMakeReservationBindingImpl extends FragmentMakeReservationBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root LinearLayout, so the ids start at 1. These 22 entries plus
        // the root give the 23 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.standardBottomSheet, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvChange, 3);
        sViewsWithIds.put(R.id.tvEmail, 4);
        sViewsWithIds.put(R.id.tvPhone, 5);
        sViewsWithIds.put(R.id.rgNumberOfPeople, 6);
        sViewsWithIds.put(R.id.rbOne, 7);
        sViewsWithIds.put(R.id.rbTwo, 8);
        sViewsWithIds.put(R.id.rbThree, 9);
        sViewsWithIds.put(R.id.rbFour, 10);
        sViewsWithIds.put(R.id.rbFive, 11);
        sViewsWithIds.put(R.id.rbSixPlus, 12);
        sViewsWithIds.put(R.id.rvGuest, 13);
        sViewsWithIds.put(R.id.cvReservationDate, 14);
        sViewsWithIds.put(R.id.tvReservationDate, 15);
        sViewsWithIds.put(R.id.cvReservationTime, 16);
        sViewsWithIds.put(R.id.tvReservationTime, 17);
        sViewsWithIds.put(R.id.etInstructions, 18);
        sViewsWithIds.put(R.id.view, 19);
        sViewsWithIds.put(R.id.tvCartTotal, 20);
        sViewsWithIds.put(R.id.txt_booking_amount, 21);
        sViewsWithIds.put(R.id.btnConfirm, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMakeReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMakeReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are tracked. The casts follow the
        // superclass parameter order, not slot order: for example slot 22, recorded for
        // R.id.btnConfirm, is passed first as a Button, and slot 19 for R.id.view goes last as a
        // plain View.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.EditText) bindings[18]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root now that mapBindings has read it; setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last: the field initializer left every flag bit set, and this call replaces
        // them with flag 0x2 and schedules the first rebind.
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
            // True from invalidateAll until the next executeBindings; setting the view model alone
            // never makes it true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35 is accepted, and it is routed to the reservation view model setter. Any other
        // id returns false, and a value of another type under id 35 fails the cast with a
        // ClassCastException.
        if (35 == variableId) {
            setReservationViewModel((com.alrovik.ui.reservation.ReservationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReservationViewModel(@Nullable com.alrovik.ui.reservation.ReservationViewModel ReservationViewModel) {
        this.mReservationViewModel = ReservationViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so a flag raised during this pass
            // is kept for the next one; nothing is bound afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reservationViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
