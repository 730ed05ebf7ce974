/*
 * Routes taps on the refresh button to the current NoInternetViewModel's navigator through one
 * shared listener. The constructor creates that listener with source id 1, and the first
 * executeBindings pass attaches it. Each click comes back through _internalCallbackOnClick, which
 * looks the view model up at click time. Setting a new view model raises flag 0x1, notifies
 * property 24 and requests a rebind, but the listener stays as it is because nothing about it
 * depends on the model.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;
import com.alrovik.generated.callback.OnClickListener;

/**
 * Binds the no-internet layout so that the refresh button calls the navigator's btnRefresh.
 */
public class FragmentNoInternetBindingImpl extends FragmentNoInternetBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only btnRefresh needs a slot. The root takes slot 0, giving the 2 passed to mapBindings.
        sViewsWithIds.put(R.id.btnRefresh, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback94;

    public FragmentNoInternetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentNoInternetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new OnClickListener(this, 1);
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
        if (24 == variableId) {
            setNoInternetViewModel((com.alrovik.ui.no_internet.NoInternetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoInternetViewModel(@Nullable com.alrovik.ui.no_internet.NoInternetViewModel NoInternetViewModel) {
        this.mNoInternetViewModel = NoInternetViewModel;
        synchronized(this) {
            // Raises the view-model flag under the lock, then notifies observers of property 24
            // (the same id setVariable accepts) and schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
        com.alrovik.ui.no_internet.NoInternetViewModel noInternetViewModel = mNoInternetViewModel;

        // After construction only invalidateAll sets 0x2, so the listener is attached on the first
        // pass and after full invalidations. A pass caused only by a new view model skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnRefresh.setOnClickListener(mCallback94);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 1 is mCallback94, the refresh button; any other source id does nothing.
            case 1: {
                // localize variables for thread safety
                // noInternetViewModel != null
                boolean noInternetViewModelJavaLangObjectNull = false;
                // noInternetViewModel.navigator
                com.alrovik.ui.no_internet.NoInternetNavigator noInternetViewModelNavigator = null;
                // noInternetViewModel
                com.alrovik.ui.no_internet.NoInternetViewModel noInternetViewModel = mNoInternetViewModel;

                // The field was copied into a local, so the null check and the navigator call act
                // on the same object even if the model is swapped meanwhile. A null view model or
                // a null navigator turns the tap into a no-op.
                noInternetViewModelJavaLangObjectNull = (noInternetViewModel) != (null);
                if (noInternetViewModelJavaLangObjectNull) {

                    noInternetViewModelNavigator = noInternetViewModel.getNavigator();

                    if (noInternetViewModelNavigator != null) {
                        noInternetViewModelNavigator.btnRefresh();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noInternetViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
