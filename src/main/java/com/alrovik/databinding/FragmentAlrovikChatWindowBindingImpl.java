/*
 * Concrete chat-window binding that locates each view once, hands them to the base constructor and
 * tracks whether a rebind is pending. A static table maps view ids to slots in the array that
 * mapBindings fills, and the private constructor reads those slots by index. The view-model setter
 * only stores the model. executeBindings writes nothing to the views; it just resets the dirty
 * flags that invalidateAll sets.
 */
package com.alrovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

public class FragmentAlrovikChatWindowBindingImpl extends FragmentAlrovikChatWindowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 holds the root
     * layout, so the 14 ids use slots 1 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final android.widget.LinearLayout rootLayout;

    public FragmentAlrovikChatWindowBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: slot 0 for the root plus the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAlrovikChatWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, matching onFieldChange
        // always returning false. Each cast reads a fixed slot: for example slot 8 becomes
        // chronometer and slot 11 becomes etMessage. Slot 1 is wrapped with
        // CustomToolbarWithUserAndBackBinding.bind when it holds a view, and null is passed
        // otherwise.
        super(bindingComponent, root, 0
            , (android.widget.Chronometer) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (bindings[1] != null) ? com.alrovik.databinding.CustomToolbarWithUserAndBackBinding.bind((android.view.View) bindings[1]) : null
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
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout, and setRootTag then ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so requestRebind schedules a first binding pass.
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
            // Any nonzero flag means a pass is pending. The lock pairs with the writes in
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 47 is the only variable this binding accepts; any other id returns false and changes
        // no state.
        if (47 == variableId) {
            setAlrovikChatViewModel((com.alrovik.ui.alrovik_chat.AlrovikChatViewModels) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlrovikChatViewModel(@Nullable com.alrovik.ui.alrovik_chat.AlrovikChatViewModels AlrovikChatViewModel) {
        // Only stores the model; it neither sets a dirty flag nor requests a rebind.
        this.mAlrovikChatViewModel = AlrovikChatViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view property is set from the model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
