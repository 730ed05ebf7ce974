/*
 * Binds the restaurant-closed dialog layout to a RestaurantClosedViewModel and sends clicks on
 * tvOkey to that model's navigator. Dirty flags, guarded by the object lock, record what needs
 * rebinding. executeBindings takes and clears them, and attaches the single click listener when
 * the listener flag is set. The click handler reads the current view model only when a click
 * happens, so replacing the model takes effect without rebinding the listener.
 */
package com.alrovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;

public class DialogRestaurantClosedBindingImpl extends DialogRestaurantClosedBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The map sends view ids to slots in the bindings array: animation_view goes to slot 2 and
        // tvInfo to slot 3. Slots 0 and 1 are not listed in this map.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 2);
        sViewsWithIds.put(R.id.tvInfo, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;

    public DialogRestaurantClosedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, slots 0 to 3, before the private constructor runs.
        // The views must exist before the super call that receives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRestaurantClosedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor receives the views from slots 2, 3 and 1, in that order. The 0 is
        // the local field count, which matches onFieldChange watching no fields.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapped, the tags on the root and tvOkey are cleared, and setRootTag links the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.tvOkey.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new com.alrovik.generated.callback.OnClickListener(this, 1);
        // Schedules the first rebind, and that rebind attaches the click listener to tvOkey.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only flag 0x2 remains. A pending 0x1 is
                // dropped, and that has no effect because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, whether 0x1, 0x2 or both, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the only variable id handled here. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable was not taken.
        if (12 == variableId) {
            setDialogViewModel((com.alrovik.ui.restaurant_close_dialog.RestaurantClosedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogViewModel(@Nullable com.alrovik.ui.restaurant_close_dialog.RestaurantClosedViewModel DialogViewModel) {
        // The model is stored before the flag is set and the rebind is requested. Flag 0x1 alone
        // does not reattach the listener, so the new model is seen at the next click.
        this.mDialogViewModel = DialogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the view model never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the lock, so flags set by another thread while binding
            // runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrovik.ui.restaurant_close_dialog.RestaurantClosedViewModel dialogViewModel = mDialogViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs only when flag 0x2 is set, which happens through invalidateAll. The same
            // listener object is reused every time.
            this.tvOkey.setOnClickListener(mCallback78);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialogViewModel.getNavigator()
        com.alrovik.ui.restaurant_close_dialog.RestaurantClosedNavigation dialogViewModelNavigator = null;
        // dialogViewModel
        com.alrovik.ui.restaurant_close_dialog.RestaurantClosedViewModel dialogViewModel = mDialogViewModel;
        // dialogViewModel != null
        boolean dialogViewModelJavaLangObjectNull = false;
        // dialogViewModel.getNavigator() != null
        boolean dialogViewModelNavigatorJavaLangObjectNull = false;



        // With no view model, or with a model whose navigator is null, a click does nothing. With
        // both present, the click calls confirmClick. sourceId is not checked because this binding
        // registers only one callback.
        dialogViewModelJavaLangObjectNull = (dialogViewModel) != (null);
        if (dialogViewModelJavaLangObjectNull) {


            dialogViewModelNavigator = dialogViewModel.getNavigator();

            dialogViewModelNavigatorJavaLangObjectNull = (dialogViewModelNavigator) != (null);
            if (dialogViewModelNavigatorJavaLangObjectNull) {




                dialogViewModelNavigator.confirmClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
