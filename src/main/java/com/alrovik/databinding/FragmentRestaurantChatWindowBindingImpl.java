/*
 * Concrete binding for fragment_restaurant_chat_window. mapBindings walks the root tree into a
 * 15-slot array. The private constructor casts each slot to its view type, wraps the include's
 * root in its own binding, and passes them all to the parent. A dirty-flag word drives rebinding,
 * but executeBindings writes nothing to the views and only clears the flags. The view model setter
 * only stores the reference.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;

public class FragmentRestaurantChatWindowBindingImpl extends FragmentRestaurantChatWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 follow the order in which the ids are put here. Slot 0 is kept for the
        // root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        // The include gets an ordinary slot, and the constructor turns that slot's view into a
        // nested binding.
        sViewsWithIds.put(R.id.included, 1);
        sViewsWithIds.put(R.id.rvMessages, 2);
        sViewsWithIds.put(R.id.record_view, 3);
        sViewsWithIds.put(R.id.llInput, 4);
        sViewsWithIds.put(R.id.llRecordingView, 5);
        sViewsWithIds.put(R.id.ivRecordingStatus, 6);
        sViewsWithIds.put(R.id.tvRecordingTime, 7);
        sViewsWithIds.put(R.id.chronometer, 8);
        sViewsWithIds.put(R.id.llInputMain, 9);
        sViewsWithIds.put(R.id.ivCamera, 10);
        sViewsWithIds.put(R.id.etMessage, 11);
        sViewsWithIds.put(R.id.ivSend, 12);
        sViewsWithIds.put(R.id.ivRecord, 13);
        sViewsWithIds.put(R.id.record_button, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentRestaurantChatWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRestaurantChatWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the slot assigned above. For example, chronometer was put at
        // 8, so bindings[8] is read as a Chronometer. Slot 1 holds the include's root, which is
        // bound as a CustomToolbarWithUserAndBackBinding when present and passed as null
        // otherwise.
        super(bindingComponent, root, 0
            , (android.widget.Chronometer) bindings[8]
            , (android.widget.EditText) bindings[11]
            , bindings[1] != null ? CustomToolbarWithUserAndBackBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.devlomi.record_view.RecordButton) bindings[14]
            , (com.devlomi.record_view.RecordView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag, then setRootTag attaches this binding to the view, then
        // invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending. requestRebind schedules executeBindings.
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
        // Only id 36 maps to this layout's view model. Every other id returns false so the caller
        // can try elsewhere.
        if (36 == variableId) {
            setRestaurantChatViewModel((com.alrovik.ui.restaurant_chat.RestaurantChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRestaurantChatViewModel(@Nullable com.alrovik.ui.restaurant_chat.RestaurantChatViewModel RestaurantChatViewModel) {
        // Stores the reference only. No flag is set and no rebind is requested.
        this.mRestaurantChatViewModel = RestaurantChatViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock that invalidateAll and hasPendingBindings also take.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
