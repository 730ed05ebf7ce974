/*
 * Concrete binding for the restaurant-details layout. A static table maps ten view ids to slots 1
 * to 10 of an 11-element array that mapBindings fills, and slot 0 holds the root RelativeLayout.
 * The constructor hands those slots to the abstract parent, tags the root with this binding and
 * marks itself dirty so a rebind is requested. Nothing reads the view model in executeBindings,
 * which only clears the dirty flags.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;

@SuppressWarnings("unchecked")
public class FragmentRestaurantDetailsBindingImpl extends FragmentRestaurantDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included, 1);
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.id_appbar, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.vpRestaurant, 5);
        sViewsWithIds.put(R.id.llToastMessage, 6);
        sViewsWithIds.put(R.id.tvToastMessage, 7);
        sViewsWithIds.put(R.id.llLoading, 8);
        sViewsWithIds.put(R.id.animation_view, 9);
        sViewsWithIds.put(R.id.tvMessage, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentRestaurantDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers slot 0 for the root plus the ten id slots; each slot number must
        // match the index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRestaurantDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is consistent with
        // onFieldChange always returning false. The included toolbar in slot 1 is wrapped in its
        // own binding, or passed as null when the slot is empty.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (bindings[1] != null) ? CustomToolbarRestaurantDetailsBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.alrovik.ui.utils.ViewPagerTouchFixed) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be fetched back from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer has already run before the constructor calls this, so this
                // nonzero value stands until executeBindings resets it to 0.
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
        // Only id 37 is handled. It is cast and forwarded, so an object of another type throws
        // ClassCastException, and any other id returns false and changes nothing.
        if (37 == variableId) {
            setRestaurantViewModel((com.alrovik.ui.restaurant_details.RestaurantDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRestaurantViewModel(@Nullable com.alrovik.ui.restaurant_details.RestaurantDetailsViewModel RestaurantViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mRestaurantViewModel = RestaurantViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
