/*
 * Binds the address book layout's views into FragmentAddressBookBinding without wiring any
 * listeners or expressions. The constructor pulls eighteen slots from mapBindings and wraps the
 * included toolbar at slot 2 in its own binding. It keeps the root CoordinatorLayout and a Toolbar
 * privately and marks the binding dirty. Setting the view model only stores it, and
 * executeBindings only clears mDirtyFlags, so hasPendingBindings is true just between
 * invalidateAll and the next binding pass.
 */
package com.alrovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;

public class FragmentAddressBookBindingImpl extends FragmentAddressBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 17 are found by id; slots 0 and 1, not listed, are the root and the Toolbar
        // found through binding tags.
        sViewsWithIds.put(R.id.included_layout, 2);
        sViewsWithIds.put(R.id.pbLoading, 3);
        sViewsWithIds.put(R.id.lodingView, 4);
        sViewsWithIds.put(R.id.cvCurrentLocation, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvCurrentLocation, 7);
        sViewsWithIds.put(R.id.ivSelect, 8);
        sViewsWithIds.put(R.id.llAddAddress, 9);
        sViewsWithIds.put(R.id.tvSavedLocations, 10);
        sViewsWithIds.put(R.id.tvAddAddress, 11);
        sViewsWithIds.put(R.id.llNoData, 12);
        sViewsWithIds.put(R.id.animation_view, 13);
        sViewsWithIds.put(R.id.tvMessage, 14);
        sViewsWithIds.put(R.id.rvAddress, 15);
        sViewsWithIds.put(R.id.llToastMessage, 16);
        sViewsWithIds.put(R.id.tvToastMessage, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView1;

    public FragmentAddressBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots cover indices 0 to 17; a view missing from the layout leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAddressBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange always returns false.
        // When slot 2 is missing, null is passed as includedLayout instead of a nested binding.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (bindings[2] != null) ? CustomToolbarWithUserAndBackBinding.bind((View) bindings[2]) : null
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            );
        // The root and the Toolbar are kept only as private fields, not exposed through
        // FragmentAddressBookBinding; their binding tags are cleared before the root is tagged
        // with this binding.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2 and requests the first pass.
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
        // 3 is this layout's id for the view model. Any other id returns false, and a value of the
        // wrong type fails the cast.
        if (3 == variableId) {
            setAddressBookViewModel((com.alrovik.ui.address_book.AddressBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressBookViewModel(@Nullable com.alrovik.ui.address_book.AddressBookViewModel AddressBookViewModel) {
        // Only stores the reference, with no dirty bit, no notifyPropertyChanged and no rebind
        // afterwards, so observers and hasPendingBindings see no change.
        this.mAddressBookViewModel = AddressBookViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing is the whole pass: nothing here reads the flags or the view model to update
            // a view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressBookViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
