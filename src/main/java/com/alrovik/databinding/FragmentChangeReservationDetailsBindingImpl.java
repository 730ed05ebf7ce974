/*
 * Connects the change-reservation form's views to a ChangeReservationViewModel and routes
 * confirm-button clicks to that view model's navigator. Setters and invalidateAll record changes
 * as bits in mDirtyFlags under the object's lock, then ask for a rebind. executeBindings later
 * takes and clears those bits, and it attaches the single click listener only when a view model is
 * present. On each click, _internalCallbackOnClick reads the view model current at that moment,
 * not one captured when the listener was attached.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;
import com.alrovik.generated.callback.OnClickListener;

/**
 * Concrete binding for fragment_change_reservation_details; its click sources call the view model's navigator.
 */
public class FragmentChangeReservationDetailsBindingImpl extends FragmentChangeReservationDetailsBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its slot in the bindings array. Slot 0 is the root, so the ids take slots 1
        // to 4, and the size 5 passed to mapBindings must cover the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etFirstName, 1);
        sViewsWithIds.put(R.id.etLastName, 2);
        sViewsWithIds.put(R.id.etPhone, 3);
        sViewsWithIds.put(R.id.btnConfirm, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback79;

    public FragmentChangeReservationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChangeReservationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot its id got in sViewsWithIds, for example btnConfirm from slot
        // 4. The 0 tells the base class that no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 1);
        // Runs last, so mCallback79, created with callback id 1, already exists when the first
        // rebind attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, not the view-model bit. executeBindings still acts on it
                // because 0x4 & 0x5 = 0x4, which is nonzero.
                mDirtyFlags = 0x4L;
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
        // Id 8 is the same id that setChangeReservationViewModel notifies with. A value of the
        // wrong type fails the cast with ClassCastException, and any other id returns false
        // without storing anything.
        if (8 == variableId) {
            setChangeReservationViewModel((com.alrovik.ui.change_reservation_details.ChangeReservationViewModel) variable);
        }
        else if (34 == variableId) {
            setReservationHistoryViewModel((com.alrovik.ui.reservation_history.ReservationHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangeReservationViewModel(@Nullable com.alrovik.ui.change_reservation_details.ChangeReservationViewModel ChangeReservationViewModel) {
        this.mChangeReservationViewModel = ChangeReservationViewModel;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x5 mask that executeBindings checks, so a new view model
            // leads to the listener being attached on the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setReservationHistoryViewModel(@Nullable com.alrovik.ui.reservation_history.ReservationHistoryViewModel ReservationHistoryViewModel) {
        // Only stores the view model. No dirty bit, notification or rebind follows, and
        // executeBindings never reads this field.
        this.mReservationHistoryViewModel = ReservationHistoryViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a setter running during
        // this pass sets fresh bits for the next pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrovik.ui.change_reservation_details.ChangeReservationViewModel changeReservationViewModel = mChangeReservationViewModel;

        if ((dirtyFlags & 0x5L) != 0) {

            // With a null view model, nothing is attached in this pass.
            if (changeReservationViewModel != null) {
                this.btnConfirm.setOnClickListener(mCallback79);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 matches the id given to mCallback79. Any other source id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // changeReservationViewModel != null
                boolean changeReservationViewModelJavaLangObjectNull = false;
                // changeReservationViewModel.navigator
                com.alrovik.ui.change_reservation_details.ChangeReservationNavigator changeReservationViewModelNavigator = null;
                // changeReservationViewModel
                com.alrovik.ui.change_reservation_details.ChangeReservationViewModel changeReservationViewModel = mChangeReservationViewModel;

                // The view model and its navigator are each null-checked at click time, so a click
                // before either is set does nothing.
                changeReservationViewModelJavaLangObjectNull = (changeReservationViewModel) != (null);
                if (changeReservationViewModelJavaLangObjectNull) {

                    changeReservationViewModelNavigator = changeReservationViewModel.getNavigator();

                    if (changeReservationViewModelNavigator != null) {
                        changeReservationViewModelNavigator.confirmClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changeReservationViewModel
        flag 1 (0x2L): reservationHistoryViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
