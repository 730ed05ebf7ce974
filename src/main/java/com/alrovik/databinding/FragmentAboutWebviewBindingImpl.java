/*
 * Completes the web-view binding for the about screen. The constructor lets mapBindings collect
 * the tree into an array, passes the web view to the parent, tags the root and marks the binding
 * dirty. setAboutWebViewModel only stores the model and executeBindings only clears the dirty
 * bits, so nothing in this class writes to a view. hasPendingBindings is true from construction
 * until the first executeBindings.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

/**
 * Concrete binding for fragment_about_webview; the view model is only stored.
 */
public class FragmentAboutWebviewBindingImpl extends FragmentAboutWebviewBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array is the root, so the web view takes slot 1 and the array
        // needs 2 entries.
        sViewsWithIds.put(R.id.webView, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAboutWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 passed here must exceed the highest slot in sViewsWithIds, or the read of index 1
        // in the private constructor would be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAboutWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2 alone, so a pending rebind is
                // recorded.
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
        // Only variable id 2 is taken; for any other id nothing changes, and false tells the
        // caller the variable does not belong to this layout.
        if (2 == variableId) {
            setAboutWebViewModel((com.alrovik.ui.about_web_view.AboutWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutWebViewModel(@Nullable com.alrovik.ui.about_web_view.AboutWebViewModel AboutWebViewModel) {
        // No dirty bit is set and no rebind is requested, so storing a model schedules no work.
        this.mAboutWebViewModel = AboutWebViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock shared with hasPendingBindings makes that method report
            // false once this runs.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutWebViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
