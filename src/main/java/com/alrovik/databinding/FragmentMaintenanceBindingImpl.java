/*
 * Binds the maintenance layout to a MaintenanceViewModel whose only effect on the views is one
 * click target, btnRefresh, whose clicks go to the view model's navigator. Flag 0x1 marks a new
 * view model and flag 0x2 a full invalidation. Only the second attaches the listener, since
 * nothing in the layout shows view model data. No LiveData is observed, so onFieldChange has
 * nothing to report.
 */
package com.alrovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;
import com.alrovik.generated.callback.OnClickListener;

public class FragmentMaintenanceBindingImpl extends FragmentMaintenanceBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The progress bar is found by id into slot 2, after slot 0 for the root and slot 1 for
        // the refresh text view.
        sViewsWithIds.put(R.id.progress_maintenance, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback37;

    public FragmentMaintenanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed-field slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.btnRefresh.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2, the flag whose pass attaches the click listener.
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
        // Only variable id 21 is taken. Other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (21 == variableId) {
            setMaintenanceViewModel((com.alrovik.ui.maintenance.MaintenanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaintenanceViewModel(@Nullable com.alrovik.ui.maintenance.MaintenanceViewModel MaintenanceViewModel) {
        this.mMaintenanceViewModel = MaintenanceViewModel;
        synchronized(this) {
            // Flag 0x1 does not overlap the 0x2 test in executeBindings, so a new view model
            // changes no view. The listener picks up the new model when a click reads
            // mMaintenanceViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        com.alrovik.ui.maintenance.MaintenanceViewModel maintenanceViewModel = mMaintenanceViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnRefresh.setOnClickListener(mCallback37);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // maintenanceViewModel != null
        boolean maintenanceViewModelJavaLangObjectNull = false;
        // maintenanceViewModel
        com.alrovik.ui.maintenance.MaintenanceViewModel maintenanceViewModel = mMaintenanceViewModel;
        // maintenanceViewModel.navigator
        com.alrovik.ui.maintenance.MaintenanceNavigator maintenanceViewModelNavigator = null;

        maintenanceViewModelJavaLangObjectNull = (maintenanceViewModel) != (null);
        if (maintenanceViewModelJavaLangObjectNull) {

            maintenanceViewModelNavigator = maintenanceViewModel.getNavigator();

            if (maintenanceViewModelNavigator != null) {
                maintenanceViewModelNavigator.btnRefresh();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maintenanceViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
