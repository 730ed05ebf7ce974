/*
 * Connects the restaurant-selection layout to its view model by routing a tap on the user-name
 * view through one click callback. The constructor maps the inflated views into slots, then
 * invalidateAll sets flag 0x2 and requests a rebind. executeBindings takes and clears the dirty
 * flags under the object lock and attaches the callback only when 0x2 is set. On a tap,
 * _internalCallbackOnClick reads the current view model and its navigator and calls nameClick only
 * when both are non-null.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;
import com.alrovik.generated.callback.OnClickListener;

/**
 * Concrete binding for fragment_select_restaurant; its click sources call the view model's navigator.
 */
public class FragmentSelectRestaurantBindingImpl extends FragmentSelectRestaurantBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys each view id to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackArrow, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.rvChatRestaurant, 5);
        sViewsWithIds.put(R.id.btnSelectOrder, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback84;

    public FragmentSelectRestaurantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root LinearLayout in slot 0 and the six keyed views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSelectRestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so a later bind on the same view returns
        // it.
        setRootTag(root);
        // listeners
        mCallback84 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is replaced by the
                // listener flag alone.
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
        // Only variable id 41 is handled; any other id returns false so the caller can tell this
        // layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (41 == variableId) {
            setSelectViewModels((com.alrovik.ui.restaurant_details.RestaurantDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectViewModels(@Nullable com.alrovik.ui.restaurant_details.RestaurantDetailsViewModel SelectViewModels) {
        this.mSelectViewModels = SelectViewModels;
        synchronized(this) {
            // Flag 0x1 alone does not re-attach the listener in executeBindings; a new model still
            // takes effect because the click handler reads mSelectViewModels when each tap
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any flag raised while the bindings run for the
        // next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrovik.ui.restaurant_details.RestaurantDetailsViewModel selectViewModels = mSelectViewModels;

        // Example: after construction the flags are 0x2; setting a view model makes them 0x3; this
        // pass takes 0x3, sees bit 0x2 and attaches the listener, leaving 0; a later setter call
        // raises only 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvUserName.setOnClickListener(mCallback84);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // selectViewModels != null
                boolean selectViewModelsJavaLangObjectNull = false;
                // selectViewModels.navigator
                com.alrovik.ui.restaurant_details.RestaurantDetailsNavigator selectViewModelsNavigator = null;
                // selectViewModels
                com.alrovik.ui.restaurant_details.RestaurantDetailsViewModel selectViewModels = mSelectViewModels;

                // A null view model or a null navigator makes the tap do nothing rather than
                // throw.
                selectViewModelsJavaLangObjectNull = (selectViewModels) != (null);
                if (selectViewModelsJavaLangObjectNull) {

                    selectViewModelsNavigator = selectViewModels.getNavigator();

                    if (selectViewModelsNavigator != null) {
                        selectViewModelsNavigator.nameClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectViewModels
        flag 1 (0x2L): null
    flag mapping end*/
}
