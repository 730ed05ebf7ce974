/*
 * Concrete binding for the wallet layout. The constructor maps 25 view slots from the inflated
 * tree, passes the slots that have ids to the parent constructor, and keeps the two remaining
 * layouts privately. A single long of dirty flags, guarded by synchronized blocks, records whether
 * a rebind is pending: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 * The view model can be set through setWalletViewModel or through the generic setVariable.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;

public class FragmentWalletBindingImpl extends FragmentWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No nested layouts go through sIncludes; the toolbar in slot 2 is found by id like the
        // other views and is bound separately in the constructor.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry because
        // those views are not looked up by id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included, 2);
        sViewsWithIds.put(R.id.rl_Card, 3);
        sViewsWithIds.put(R.id.rvHorizontalCards, 4);
        sViewsWithIds.put(R.id.vpHorizontalCards, 5);
        sViewsWithIds.put(R.id.dotsIndicator, 6);
        sViewsWithIds.put(R.id.ivAddCard, 7);
        sViewsWithIds.put(R.id.rl_FirstCard, 8);
        sViewsWithIds.put(R.id.tvAddFirstCard, 9);
        sViewsWithIds.put(R.id.ivAddFirstCard, 10);
        sViewsWithIds.put(R.id.cvCod, 11);
        sViewsWithIds.put(R.id.ivSelectCod, 12);
        sViewsWithIds.put(R.id.tvCashDefault, 13);
        sViewsWithIds.put(R.id.cvPaypal, 14);
        sViewsWithIds.put(R.id.ivSelectPaypal, 15);
        sViewsWithIds.put(R.id.tvPaypalDefault, 16);
        sViewsWithIds.put(R.id.cvCard, 17);
        sViewsWithIds.put(R.id.ivSelectCard, 18);
        sViewsWithIds.put(R.id.tvCardDefault, 19);
        sViewsWithIds.put(R.id.tvCardsLabel, 20);
        sViewsWithIds.put(R.id.pbLoading, 21);
        sViewsWithIds.put(R.id.lodingView, 22);
        sViewsWithIds.put(R.id.rvCards, 23);
        sViewsWithIds.put(R.id.tvSwipeRemove, 24);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, covering slots 0 through 24; 24 is the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, which is why onFieldChange can ignore every
        // call. Slot 2 may be null if no view carries R.id.included, and in that case no toolbar
        // binding is created and null is passed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (com.make.dots.dotsindicator.DotsIndicator) bindings[6]
            , bindings[2] != null ? CustomToolbarRestaurantDetailsBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view is stored, because mapBindings has already used it to
        // place the view in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Associates this binding with the root view so the library can later return the same
        // binding for that view.
        setRootTag(root);
        // Marks the binding dirty straight away so a rebind is scheduled, even though no view
        // model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L replaces the all-ones starting value. hasPendingBindings therefore stays
                // true until executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        // Called after the flag is written, so the scheduled pass sees the binding as dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction mDirtyFlags is 0x2, so this returns true; after
            // executeBindings it is 0 and the method returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 52 is accepted and routed to setWalletViewModel; any other id is
        // reported back as not handled by returning false.
        if (52 == variableId) {
            setWalletViewModel((com.alrovik.ui.wallet.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference that getWalletViewModel returns; no view is touched here.
     */
    public void setWalletViewModel(@Nullable com.alrovik.ui.wallet.WalletViewModel WalletViewModel) {
        this.mWalletViewModel = WalletViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so every change
        // notification is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass: no binding expressions write to the views, so
            // only the pending state changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
