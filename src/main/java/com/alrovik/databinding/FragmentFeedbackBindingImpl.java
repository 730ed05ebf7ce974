/*
 * Binds the feedback layout: an included toolbar, a subject row shown two ways, a text field, a
 * counter and a send button. The private constructor fills the parent binding from eight id-mapped
 * slots plus the root. Dirty flags in one long, guarded by the instance lock, drive the rebind
 * cycle. The constructor's invalidateAll starts it, and executeBindings ends it by clearing the
 * flags without writing to any view.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

/**
 * Concrete binding for fragment_feedback; the view model is only stored.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot. The root takes slot 0, the toolbar slot 1, and btnSend the
     * last slot, 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included, 1);
        sViewsWithIds.put(R.id.rlTextSubject, 2);
        sViewsWithIds.put(R.id.tvSubject, 3);
        sViewsWithIds.put(R.id.rlEditextSubject, 4);
        sViewsWithIds.put(R.id.etFeedbackSubject, 5);
        sViewsWithIds.put(R.id.etFeedback, 6);
        sViewsWithIds.put(R.id.tvWordcounter, 7);
        sViewsWithIds.put(R.id.btnSend, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root plus eight mapped ids. Mapping a new id without raising it would
        // put a slot past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters. For example, btnSend comes from
        // slot 8 and goes first, while the toolbar from slot 1 goes fourth, bound only when that
        // slot is present.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , bindings[1] != null ? com.alrovik.databinding.CustomToolbarWithUserAndBackBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed last so the requested rebind sees every view field set. The bits end at 0x2 after
        // the initializer's all-ones value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment leaves exactly the 0x2 bit set, whatever bits were there
                // before.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock makes a flag set on another thread visible here. The result
            // stays true from invalidateAll until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 stores the model; any other id yields false. The cast throws
        // ClassCastException for an object that is not a FeedbackViewModel.
        if (16 == variableId) {
            setFeedbackViewModel((com.alrovik.ui.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackViewModel(@Nullable com.alrovik.ui.feedback.FeedbackViewModel FeedbackViewModel) {
        // This leaves mDirtyFlags unchanged, so the call does not make hasPendingBindings true.
        this.mFeedbackViewModel = FeedbackViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so there is nothing observed. False means no rebind
        // follows from a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen in one locked step, so an invalidateAll racing with this
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedbackViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
