/*
 * Connects the add-card layout to an AddCardViewModel and forwards taps on the scan icon, the
 * country row and the save button to the view model's navigator. The constructor gathers sixteen
 * view slots through mapBindings, passes fifteen of them to FragmentAddCardBinding and keeps the
 * root LinearLayout itself. It also builds three click wrappers numbered 1 to 3. executeBindings
 * attaches those wrappers once bit 0x2 of mDirtyFlags is set, and _internalCallbackOnClick reads
 * the view model at tap time, so a new view model needs no rebinding of listeners. The setters and
 * executeBindings change mDirtyFlags under a lock on this object.
 */
package com.alrovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;

public class FragmentAddCardBindingImpl extends FragmentAddCardBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 15 are found by these ids; slots 0 to 3, not listed, come from the layout's
        // binding tags. Example: R.id.card_multiline_widget fills slot 9, which the constructor
        // passes on as cardMultilineWidget.
        sViewsWithIds.put(R.id.tvCardNumber, 4);
        sViewsWithIds.put(R.id.tvLabelCardHolder, 5);
        sViewsWithIds.put(R.id.tvCardHolder, 6);
        sViewsWithIds.put(R.id.tvLabelExpiry, 7);
        sViewsWithIds.put(R.id.tvCardExpiry, 8);
        sViewsWithIds.put(R.id.card_multiline_widget, 9);
        sViewsWithIds.put(R.id.etCardNumber, 10);
        sViewsWithIds.put(R.id.etCardHolder, 11);
        sViewsWithIds.put(R.id.etExpDate, 12);
        sViewsWithIds.put(R.id.etCvv, 13);
        sViewsWithIds.put(R.id.tvCountryName, 14);
        sViewsWithIds.put(R.id.etPostcode, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback40;

    public FragmentAddCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15; a view missing from the layout leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAddCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of FragmentAddCardBinding, not slot order: btnSave
        // is slot 3, ivScan slot 1, rlCountry slot 2. The leading 0 says no observable fields are
        // watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.stripe.android.view.CardMultilineWidget) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (com.alrovik.ui.ccwatchers.CreditCardEditText) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Only the tagged views in slots 0 to 3 carry binding tags, so only they are cleared; the
        // root then gets this binding as its tag.
        this.btnSave.setTag(null);
        this.ivScan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCountry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.alrovik.generated.callback.OnClickListener(this, 1);
        // Numbers pair with the cases of _internalCallbackOnClick: 1 scanCard, 2 selectCountry, 3
        // btnsaveCard. The field names do not follow this order.
        mCallback41 = new com.alrovik.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.alrovik.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones field initializer with 0x2 so the first pass attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, which loses nothing since executeBindings
                // acts only on 0x2.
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
        // 5 is the same id notified in setCardViewModel. Any other id returns false without
        // touching state, and a value of another type fails the cast with ClassCastException.
        if (5 == variableId) {
            setCardViewModel((com.alrovik.ui.cards.AddCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardViewModel(@Nullable com.alrovik.ui.cards.AddCardViewModel CardViewModel) {
        // Click handlers read this field directly, so the new view model applies to the next tap
        // even before the rebind runs.
        this.mCardViewModel = CardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Taking and clearing the flags in one locked step lets a change made during this pass
            // request a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrovik.ui.cards.AddCardViewModel cardViewModel = mCardViewModel;
        // Example: a new binding holds 0x2, setCardViewModel raises it to 0x3, and this pass
        // attaches the three listeners and drops the flags to 0. A later setCardViewModel alone
        // (0x1) changes no view.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSave.setOnClickListener(mCallback41);
            this.ivScan.setOnClickListener(mCallback39);
            this.rlCountry.setOnClickListener(mCallback40);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A number outside 1 to 3 matches no case, and a null view model or navigator makes the
        // tap do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // cardViewModel != null
                boolean cardViewModelJavaLangObjectNull = false;
                // cardViewModel
                com.alrovik.ui.cards.AddCardViewModel cardViewModel = mCardViewModel;



                cardViewModelJavaLangObjectNull = (cardViewModel) != (null);
                if (cardViewModelJavaLangObjectNull) {




                    // cardViewModel.getNavigator()
                    com.alrovik.ui.cards.AddCardNavigator cardViewModelNavigator = cardViewModel.getNavigator();

                    if (cardViewModelNavigator != null) {
                        cardViewModelNavigator.scanCard();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // cardViewModel != null
                boolean cardViewModelJavaLangObjectNull = false;
                // cardViewModel
                com.alrovik.ui.cards.AddCardViewModel cardViewModel = mCardViewModel;



                cardViewModelJavaLangObjectNull = (cardViewModel) != (null);
                if (cardViewModelJavaLangObjectNull) {




                    // cardViewModel.getNavigator()
                    com.alrovik.ui.cards.AddCardNavigator cardViewModelNavigator = cardViewModel.getNavigator();

                    if (cardViewModelNavigator != null) {
                        cardViewModelNavigator.selectCountry();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // cardViewModel != null
                boolean cardViewModelJavaLangObjectNull = false;
                // cardViewModel
                com.alrovik.ui.cards.AddCardViewModel cardViewModel = mCardViewModel;



                cardViewModelJavaLangObjectNull = (cardViewModel) != (null);
                if (cardViewModelJavaLangObjectNull) {




                    // cardViewModel.getNavigator()
                    com.alrovik.ui.cards.AddCardNavigator cardViewModelNavigator = cardViewModel.getNavigator();

                    if (cardViewModelNavigator != null) {
                        cardViewModelNavigator.btnsaveCard();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
