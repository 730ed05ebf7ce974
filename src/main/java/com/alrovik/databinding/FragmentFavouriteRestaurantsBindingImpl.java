/*
 * Binds the favourite-restaurants layout: an included toolbar, an empty-state block with an
 * animation, and a refreshable list. The private constructor turns five id-mapped slots into the
 * parent binding's fields, and it binds the included toolbar through that toolbar's own binding
 * class. A long of dirty flags, guarded by the instance lock, tracks pending rebinds.
 * invalidateAll sets the flags, hasPendingBindings reads them and executeBindings clears them.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

/**
 * Concrete binding for fragment_favourite_restaurants; the view model is only stored.
 */
public class FragmentFavouriteRestaurantsBindingImpl extends FragmentFavouriteRestaurantsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot. R.id.included at slot 1 is the root view of the included
     * toolbar, not a plain widget.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included, 1);
        sViewsWithIds.put(R.id.llNoData, 2);
        sViewsWithIds.put(R.id.animation_view, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.rvRestaurants, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFavouriteRestaurantsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root plus five mapped ids. Slot 5, rvRestaurants, is the highest
        // index the array must hold.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFavouriteRestaurantsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar slot is checked before binding. When slot 1 is empty, the included field
        // receives null rather than a binding.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , bindings[1] != null ? com.alrovik.databinding.CustomToolbarWithUserAndBackBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This comes after every field is assigned, because it requests a rebind. It also
        // overwrites the initializer's all-ones flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any other bit present is dropped and only the
                // 0x2 bit remains set.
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
        // Only id 15 stores the model. Any other id returns false, and an object of another type
        // fails the cast with ClassCastException.
        if (15 == variableId) {
            setFavouriteRestaurantsViewModel((com.alrovik.ui.favourite_restaurants.FavouriteRestaurantsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavouriteRestaurantsViewModel(@Nullable com.alrovik.ui.favourite_restaurants.FavouriteRestaurantsViewModel FavouriteRestaurantsViewModel) {
        // This stores the reference only; mDirtyFlags stays unchanged, so no rebind is scheduled
        // by this call.
        this.mFavouriteRestaurantsViewModel = FavouriteRestaurantsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Once the bits are copied and zeroed, hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): favouriteRestaurantsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
