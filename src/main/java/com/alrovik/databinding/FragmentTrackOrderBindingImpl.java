/*
 * Connects the track-order layout's 53 id'd views to the parent binding's fields and turns clicks
 * on the add-review and home cards into calls on the TrackOrderViewModel's navigator. The
 * constructor maps the views, tags the root, creates two click listeners with source ids 1 and 2,
 * and invalidates everything. executeBindings attaches those listeners only when the full-rebind
 * bit 0x2 is set. Each click then goes through _internalCallbackOnClick, which reads whatever view
 * model is current at click time. The dirty flags are read and written only inside
 * synchronized(this) blocks, shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;
import com.alrovik.generated.callback.OnClickListener;

/**
 * Binds the track-order layout so that the review and home cards call the navigator.
 */
public class FragmentTrackOrderBindingImpl extends FragmentTrackOrderBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the included toolbar layout. The constructor wraps it in its own nested
        // binding instead of casting it to a plain view.
        sViewsWithIds.put(R.id.included, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.cvHome, 4);
        sViewsWithIds.put(R.id.tvOrderTitle, 5);
        sViewsWithIds.put(R.id.tvOrderThankYouMessage, 6);
        sViewsWithIds.put(R.id.order_statusView, 7);
        sViewsWithIds.put(R.id.stateProgressBar, 8);
        sViewsWithIds.put(R.id.flBike, 9);
        sViewsWithIds.put(R.id.first, 10);
        sViewsWithIds.put(R.id.second, 11);
        sViewsWithIds.put(R.id.cvAddReview, 12);
        sViewsWithIds.put(R.id.llReservationDetails, 13);
        sViewsWithIds.put(R.id.tvReservationName, 14);
        sViewsWithIds.put(R.id.tvReservationEmail, 15);
        sViewsWithIds.put(R.id.tvReservationPhone, 16);
        sViewsWithIds.put(R.id.tvReservationDateTime, 17);
        sViewsWithIds.put(R.id.tvReservationGuest, 18);
        sViewsWithIds.put(R.id.tvReservationInstructions, 19);
        sViewsWithIds.put(R.id.llOrderDetails, 20);
        sViewsWithIds.put(R.id.tvTitle, 21);
        sViewsWithIds.put(R.id.rvCartItems, 22);
        sViewsWithIds.put(R.id.ll_SubTotal, 23);
        sViewsWithIds.put(R.id.tvSubtotal, 24);
        sViewsWithIds.put(R.id.llServiceCharge, 25);
        sViewsWithIds.put(R.id.tvServiceFee, 26);
        sViewsWithIds.put(R.id.llDelivery, 27);
        sViewsWithIds.put(R.id.tvDeliveryFee, 28);
        sViewsWithIds.put(R.id.llRewardDiscount, 29);
        sViewsWithIds.put(R.id.tvRewardDiscountLabel, 30);
        sViewsWithIds.put(R.id.tvRewardDiscount, 31);
        sViewsWithIds.put(R.id.llDiscount, 32);
        sViewsWithIds.put(R.id.tvDiscount, 33);
        sViewsWithIds.put(R.id.llTipAmount, 34);
        sViewsWithIds.put(R.id.tvTipAmount, 35);
        sViewsWithIds.put(R.id.llCharityAmount, 36);
        sViewsWithIds.put(R.id.tvCharityMessage, 37);
        sViewsWithIds.put(R.id.tvCharityAmount, 38);
        sViewsWithIds.put(R.id.llWalletAmount, 39);
        sViewsWithIds.put(R.id.tvWalletAmount, 40);
        sViewsWithIds.put(R.id.ll_Total, 41);
        sViewsWithIds.put(R.id.tvTotal, 42);
        sViewsWithIds.put(R.id.tvDeliveryInstructionsTitle, 43);
        sViewsWithIds.put(R.id.cvDeliveryInstruction, 44);
        sViewsWithIds.put(R.id.tvDeliveryInstructions, 45);
        sViewsWithIds.put(R.id.tvInstructionsTitle, 46);
        sViewsWithIds.put(R.id.cvInstruction, 47);
        sViewsWithIds.put(R.id.tvInstructions, 48);
        sViewsWithIds.put(R.id.ivMethod, 49);
        sViewsWithIds.put(R.id.tvPaymentMethodName, 50);
        sViewsWithIds.put(R.id.tvCardDetails, 51);
        sViewsWithIds.put(R.id.txtCard, 52);
        // The highest slot is 53, so mapBindings below is called with 54 to leave room for slot 0,
        // the root LinearLayout.
        sViewsWithIds.put(R.id.txtAmount, 53);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback97;
    /**
     * Built once in the constructor with source id 2, which the backHomeClick branch of
     * _internalCallbackOnClick handles. The listener with source id 1 goes to the add-review
     * branch.
     */
    private final View.OnClickListener mCallback98;

    public FragmentTrackOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentTrackOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the first is slot 12 (the add-review card) and the third is slot 4 (the home card), the
        // two views that get click listeners in executeBindings. If slot 1 is null, the included
        // toolbar binding passed in is null rather than a failed bind.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.LinearLayout) bindings[44]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , bindings[1] != null ? com.alrovik.databinding.CustomToolbarWithUserAndBackBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (com.alrovik.indicator.IndicatorView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker left on the root for mapBindings, so setRootTag can
        // store this binding there instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback97 = new OnClickListener(this, 1);
        // Both listeners must exist before invalidateAll, because the rebind it schedules attaches
        // them. They are created once and reused on every later rebind.
        mCallback98 = new OnClickListener(this, 2);
        // The field starts with every bit set, but invalidateAll narrows it to 0x2, the bit
        // executeBindings tests before attaching listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 from setTrackOrderViewModel is
                // dropped. That has no effect because executeBindings only acts on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set, including the view-model bit 0x1 alone, which on
            // its own leads to no view change in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is accepted. Other ids return false, and a value that is not a
        // TrackOrderViewModel throws ClassCastException at the cast.
        if (49 == variableId) {
            setTrackOrderViewModel((com.alrovik.ui.track_order.TrackOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrackOrderViewModel(@Nullable com.alrovik.ui.track_order.TrackOrderViewModel TrackOrderViewModel) {
        // The field is written before the dirty bit is set, so a rebind triggered below sees the
        // new view model. The click handlers read this field on every click, so the new model
        // governs clicks even though bit 0x1 alone does not reattach listeners.
        this.mTrackOrderViewModel = TrackOrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that property 49 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(49);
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
            // Snapshot and clear happen under one lock. A bit set by a concurrent setter is
            // therefore either handled in this pass or left set for the next pass, never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrovik.ui.track_order.TrackOrderViewModel trackOrderViewModel = mTrackOrderViewModel;

        // Worked case: after the constructor the flags are 0x2, and setting a view model ORs in
        // 0x1 to give 0x3. This pass reads 0x3 and clears the field to 0, and because 0x3 & 0x2 is
        // nonzero, both listeners are attached. A later setTrackOrderViewModel leaves only 0x1,
        // 0x1 & 0x2 is 0, and the listeners already in place are kept.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cvAddReview.setOnClickListener(mCallback97);
            this.cvHome.setOnClickListener(mCallback98);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was given in the constructor. An id other than 1
        // or 2 matches no case and the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // trackOrderViewModel != null
                boolean trackOrderViewModelJavaLangObjectNull = false;
                // trackOrderViewModel.navigator
                com.alrovik.ui.track_order.TrackOrderNavigator trackOrderViewModelNavigator = null;
                // trackOrderViewModel
                com.alrovik.ui.track_order.TrackOrderViewModel trackOrderViewModel = mTrackOrderViewModel;

                // If no view model has been set, the click is ignored; nothing is queued or
                // retried later.
                trackOrderViewModelJavaLangObjectNull = (trackOrderViewModel) != (null);
                if (trackOrderViewModelJavaLangObjectNull) {

                    // The navigator is fetched on each click, not cached at bind time, so a
                    // navigator set on the view model after binding is still reached.
                    trackOrderViewModelNavigator = trackOrderViewModel.getNavigator();

                    // A view model without a navigator also makes the click a no-op.
                    if (trackOrderViewModelNavigator != null) {
                        trackOrderViewModelNavigator.addReviewClick();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // trackOrderViewModel != null
                boolean trackOrderViewModelJavaLangObjectNull = false;
                // trackOrderViewModel.navigator
                com.alrovik.ui.track_order.TrackOrderNavigator trackOrderViewModelNavigator = null;
                // trackOrderViewModel
                com.alrovik.ui.track_order.TrackOrderViewModel trackOrderViewModel = mTrackOrderViewModel;

                // Same guards as the add-review case: a null view model or null navigator drops
                // the click.
                trackOrderViewModelJavaLangObjectNull = (trackOrderViewModel) != (null);
                if (trackOrderViewModelJavaLangObjectNull) {

                    trackOrderViewModelNavigator = trackOrderViewModel.getNavigator();

                    if (trackOrderViewModelNavigator != null) {
                        // Home card clicks end here, reached through the listener built with
                        // source id 2.
                        trackOrderViewModelNavigator.backHomeClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trackOrderViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
