/*
 * Implements the update-app binding: it maps the button into slot 1, builds one click listener
 * with source id 1, and attaches it on the first full rebind. A click reads the current
 * CountryViewModel, fetches its navigator and calls nextClick, stopping if either value is null.
 * Setting the view model stores it, ORs in dirty bit 0x1, notifies property 50 and requests a
 * rebind. The dirty flags are only touched inside synchronized blocks.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;
import com.alrovik.generated.callback.OnClickListener;

/**
 * Concrete binding for fragment_update_app; its click sources call the view model's navigator.
 */
public class FragmentUpdateAppBindingImpl extends FragmentUpdateAppBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnUpdateApp, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback93;

    public FragmentUpdateAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root LinearLayout and 1 for the button mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared so setRootTag can store this binding on it instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback93 = new OnClickListener(this, 1);
        // The listener has to be created before this call, because the rebind it requests attaches
        // mCallback93 to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending view-model bit, leaving only 0x2, the full-rebind bit
                // executeBindings tests.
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
        // Variable id 50 is the only one accepted. Other ids return false, and a value that is not
        // a CountryViewModel throws ClassCastException.
        if (50 == variableId) {
            setUpdateAppViewModel((com.alrovik.ui.country.CountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdateAppViewModel(@Nullable com.alrovik.ui.country.CountryViewModel UpdateAppViewModel) {
        // Stored before the dirty bit is set, so the rebind requested below sees the new model.
        this.mUpdateAppViewModel = UpdateAppViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks on this binding that property 50 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(50);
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
            // Snapshot and clear share one lock, so a bit set during this pass stays set for the
            // next one.
            mDirtyFlags = 0;
        }
        com.alrovik.ui.country.CountryViewModel updateAppViewModel = mUpdateAppViewModel;

        // Only the full-rebind bit 0x2 attaches the listener. A view-model change alone (0x1)
        // needs no reattachment, because the click handler reads mUpdateAppViewModel when it
        // fires.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnUpdateApp.setOnClickListener(mCallback93);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 1 is handled; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // updateAppViewModel != null
                boolean updateAppViewModelJavaLangObjectNull = false;
                // updateAppViewModel.navigator
                com.alrovik.ui.country.CountryNavigator updateAppViewModelNavigator = null;
                // updateAppViewModel
                com.alrovik.ui.country.CountryViewModel updateAppViewModel = mUpdateAppViewModel;

                // With no view model, or with a view model whose getNavigator returns null, the
                // click is dropped without effect.
                updateAppViewModelJavaLangObjectNull = (updateAppViewModel) != (null);
                if (updateAppViewModelJavaLangObjectNull) {

                    updateAppViewModelNavigator = updateAppViewModel.getNavigator();

                    if (updateAppViewModelNavigator != null) {
                        updateAppViewModelNavigator.nextClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): updateAppViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
