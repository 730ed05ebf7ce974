/*
 * Connects the notification settings layout to the FragmentNotificationBinding fields. These are a
 * toolbar include, the switchPush, switchEmail and switchSms toggles with seven checkboxes under
 * each, and btnUpdate. The public constructor collects the views with mapBindings. The private one
 * passes them to the parent, tags the root and calls invalidateAll to schedule a first pass. No
 * layout expression reads the view model, so executeBindings only reads and clears mDirtyFlags.
 * That reset is what makes hasPendingBindings return false again. invalidateAll,
 * hasPendingBindings and executeBindings each hold the lock on this while touching the flags.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

/**
 * Concrete binding for fragment_notification; the view model is only stored.
 */
public class FragmentNotificationBindingImpl extends FragmentNotificationBinding  {

    /**
     * There is no table of included layouts. The toolbar at slot 1 is wrapped by hand in the
     * private constructor instead.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Indexes run from 1 to 26 because
        // slot 0 is kept for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included, 1);
        sViewsWithIds.put(R.id.switchPush, 2);
        sViewsWithIds.put(R.id.cbPushPlaced, 3);
        sViewsWithIds.put(R.id.cbPushAccepted, 4);
        sViewsWithIds.put(R.id.cbPushRejected, 5);
        sViewsWithIds.put(R.id.cbPushDelivered, 6);
        sViewsWithIds.put(R.id.cbPushBooked, 7);
        sViewsWithIds.put(R.id.cbPushReservation, 8);
        sViewsWithIds.put(R.id.cbPushUpdate, 9);
        sViewsWithIds.put(R.id.switchEmail, 10);
        sViewsWithIds.put(R.id.cbEmailplaced, 11);
        sViewsWithIds.put(R.id.cbEmailAccepted, 12);
        sViewsWithIds.put(R.id.cbEmailRejected, 13);
        sViewsWithIds.put(R.id.cbEmailDelivered, 14);
        sViewsWithIds.put(R.id.cbEmailBooked, 15);
        sViewsWithIds.put(R.id.cbEmailReservation, 16);
        sViewsWithIds.put(R.id.cbEmailUpdate, 17);
        sViewsWithIds.put(R.id.switchSms, 18);
        sViewsWithIds.put(R.id.cbSmsPlaced, 19);
        sViewsWithIds.put(R.id.cbSmsAccepted, 20);
        sViewsWithIds.put(R.id.cbSmsRejected, 21);
        sViewsWithIds.put(R.id.cbSmsDeliverd, 22);
        sViewsWithIds.put(R.id.cbSmsBooked, 23);
        sViewsWithIds.put(R.id.cbSmsResevration, 24);
        sViewsWithIds.put(R.id.cbSmsUpdate, 25);
        sViewsWithIds.put(R.id.btnUpdate, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 27 is slot 0 for the root plus the 26 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, btnUpdate
        // comes from slot 26 but is the first view passed, and the switches come last. The 0 means
        // no observable fields are registered. The toolbar binding is null when slot 1 held no
        // view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.CheckBox) bindings[25]
            , bindings[1] != null ? com.alrovik.databinding.CustomToolbarWithUserAndBackBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            );
        // Slot 0 is the layout root. Clearing its tag removes the marker that mapBindings used to
        // locate it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so a later bind of the same view can find it.
        setRootTag(root);
        // Runs last so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits, including the all-ones start value, with only the 0x2 bit.
                // That keeps hasPendingBindings true until the next pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this object's flags count here. The included toolbar binding is not consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 25 is accepted. Any other id returns false, so the caller knows this binding has
        // no such variable.
        if (25 == variableId) {
            setNotificationViewModel((com.alrovik.ui.notification.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationViewModel(@Nullable com.alrovik.ui.notification.InfoViewModel NotificationViewModel) {
        // Nothing in the layout reads the model, so no dirty bit is set and no rebind is
        // requested.
        this.mNotificationViewModel = NotificationViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable can report a change, so this is always
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so a flag set after the reset waits
            // for the next pass. For example, invalidateAll sets 0x2, this pass clears it to 0,
            // and hasPendingBindings then returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
