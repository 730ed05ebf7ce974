/*
 * Binds the payment layout's views and routes two clicks to the PaymentViewModel's navigator. The
 * constructor collects the root and twelve id-mapped views with mapBindings. It then builds two
 * OnClickListener objects with source ids 1 and 2 and calls invalidateAll. The pass that follows
 * attaches them to ivCloseSplit and llPlaceOrder. Each click comes back through
 * _internalCallbackOnClick, which reads the view model and navigator at click time. Setting a new
 * view model marks bit 0x1 and notifies observers but does not reattach the listeners, which see
 * the new model on their next click anyway.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;
import com.alrovik.generated.callback.OnClickListener;

/**
 * Binds the payment layout so that closing the wallet split and placing the order call the
 * navigator.
 */
public class FragmentPaymentMethodBindingImpl extends FragmentPaymentMethodBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts table. The toolbar in slot 1 is wrapped by hand in the private
        // constructor.
        sIncludes = null;
        // The ids fill slots 1 to 12, leaving slot 0 for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included, 1);
        sViewsWithIds.put(R.id.lodingView, 2);
        sViewsWithIds.put(R.id.rvMethods, 3);
        sViewsWithIds.put(R.id.llSplitWalletMethod, 4);
        sViewsWithIds.put(R.id.ivWalletSplit, 5);
        sViewsWithIds.put(R.id.tvWalletSplitName, 6);
        sViewsWithIds.put(R.id.tvSplitWalletInfo, 7);
        sViewsWithIds.put(R.id.ivCloseSplit, 8);
        sViewsWithIds.put(R.id.llPlaceOrder, 9);
        sViewsWithIds.put(R.id.ivBasket, 10);
        sViewsWithIds.put(R.id.tvOrderTotal, 11);
        sViewsWithIds.put(R.id.tvPlaceOrder, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback95;
    /**
     * Both listeners forward to this object with a fixed source id set in the constructor: 1 for
     * the split close image and 2 for the place order row.
     */
    private final View.OnClickListener mCallback96;

    public FragmentPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not slot order. The toolbar binding is
        // null when slot 1 held no view. The 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.alrovik.databinding.CustomToolbarWithUserAndBackBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so a later bind of the same view finds it.
        setRootTag(root);
        // listeners
        mCallback95 = new OnClickListener(this, 1);
        // Created before invalidateAll so both listeners exist when the pass it requests attaches
        // them.
        mCallback96 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that executeBindings checks before attaching the click listeners.
                // Setting only this bit drops any other pending bits.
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
        // Only id 27 is accepted, and the setter notifies observers under the same id. Other ids
        // return false.
        if (27 == variableId) {
            setPaymentViewModel((com.alrovik.ui.payment.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentViewModel(@Nullable com.alrovik.ui.payment.PaymentViewModel PaymentViewModel) {
        this.mPaymentViewModel = PaymentViewModel;
        synchronized(this) {
            // Marks the model bit only. A pass started just by this bit skips the listener block,
            // which is keyed on 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know property 27 changed before the rebind is scheduled.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a flag set after this point
            // triggers a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrovik.ui.payment.PaymentViewModel paymentViewModel = mPaymentViewModel;

        // Worked case: the constructor leaves 0x2, so the first pass attaches both listeners. A
        // later setPaymentViewModel leaves 0x1, and 0x1 & 0x2 is 0, so that pass leaves the
        // listeners as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivCloseSplit.setOnClickListener(mCallback95);
            this.llPlaceOrder.setOnClickListener(mCallback96);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the value given to each OnClickListener in the constructor. There is no
        // default branch, so any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // paymentViewModel != null
                boolean paymentViewModelJavaLangObjectNull = false;
                // paymentViewModel.navigator
                com.alrovik.ui.payment.PaymentNavigator paymentViewModelNavigator = null;
                // paymentViewModel
                com.alrovik.ui.payment.PaymentViewModel paymentViewModel = mPaymentViewModel;

                // With no view model assigned, the click is dropped.
                paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
                if (paymentViewModelJavaLangObjectNull) {

                    paymentViewModelNavigator = paymentViewModel.getNavigator();

                    // A model with no navigator also drops the click.
                    if (paymentViewModelNavigator != null) {
                        // Source 1 comes from the ivCloseSplit listener.
                        paymentViewModelNavigator.ivCloseSplit();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // paymentViewModel != null
                boolean paymentViewModelJavaLangObjectNull = false;
                // paymentViewModel.navigator
                com.alrovik.ui.payment.PaymentNavigator paymentViewModelNavigator = null;
                // paymentViewModel
                com.alrovik.ui.payment.PaymentViewModel paymentViewModel = mPaymentViewModel;

                paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
                if (paymentViewModelJavaLangObjectNull) {

                    paymentViewModelNavigator = paymentViewModel.getNavigator();

                    if (paymentViewModelNavigator != null) {
                        // Source 2 comes from the llPlaceOrder listener.
                        paymentViewModelNavigator.placeOrderClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
