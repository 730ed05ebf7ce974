/*
 * Builds the sign-up binding from an inflated view tree and wires the sign-up button to the view
 * model's navigator. A static table maps nine ids to slots 1 to 9, mapBindings gathers them into a
 * ten-entry array, and the constructor passes them in base-class order. One click listener,
 * created with source id 1, is set on the button during the pass flagged by 0x2. When clicked, it
 * routes back into _internalCallbackOnClick, which looks up the current view model and its
 * navigator. Flags are read and written under this object's lock.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;
import com.alrovik.generated.callback.OnClickListener;

/**
 * Concrete binding for fragment_signup; its click sources call the view model's navigator.
 */
public class FragmentSignupBindingImpl extends FragmentSignupBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include with bound variables is registered, so the toolbar include is found by its id
        // and wrapped separately.
        sIncludes = null;
        // Slot 0 stays for the root; the ids take slots 1 to 9, so mapBindings is asked for 10
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included, 1);
        sViewsWithIds.put(R.id.etFirstName, 2);
        sViewsWithIds.put(R.id.etLastName, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
        sViewsWithIds.put(R.id.etMobile, 5);
        sViewsWithIds.put(R.id.etPassword, 6);
        sViewsWithIds.put(R.id.etConfirmPassword, 7);
        sViewsWithIds.put(R.id.etReferral, 8);
        sViewsWithIds.put(R.id.btnSignup, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback92;

    public FragmentSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array indexed by those slots; for example, the view with id
        // btnSignup ends up in bindings[9].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameters: the button from slot 9 comes first, then the
        // fields by name order. Slot 1 becomes a nested toolbar binding, or null when nothing was
        // found there.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , bindings[1] != null ? com.alrovik.databinding.CustomToolbarWithUserAndBackBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used on the root LinearLayout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on that view returns this instance.
        setRootTag(root);
        // listeners
        mCallback92 = new OnClickListener(this, 1);
        // The listener must exist before this call, because the pass it schedules (flag 0x2) is
        // the one that sets it on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; a pending 0x1 bit is dropped, which is harmless
                // because executeBindings only acts on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43 is the only accepted id. Another id returns false, and a value of the wrong type
        // fails the cast.
        if (43 == variableId) {
            setSignupViewModel((com.alrovik.ui.signup.SignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignupViewModel(@Nullable com.alrovik.ui.signup.SignupViewModel SignupViewModel) {
        this.mSignupViewModel = SignupViewModel;
        synchronized(this) {
            // Marks bit 0x1 under the lock so the next executeBindings sees a view-model change.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding that property 43 changed, then schedules a pass.
        notifyPropertyChanged(43);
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
        // Read but never used: the click path reads the field again when the click happens.
        com.alrovik.ui.signup.SignupViewModel signupViewModel = mSignupViewModel;

        // Only the 0x2 pass attaches the listener, so setting a view model (bit 0x1 alone) leaves
        // the button untouched. For example, flags 0x1 & 0x2 give 0 and the block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSignup.setOnClickListener(mCallback92);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 1, the button listener made in the constructor, is handled; other ids
        // fall through and nothing happens.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // signupViewModel != null
                boolean signupViewModelJavaLangObjectNull = false;
                // signupViewModel.navigator
                com.alrovik.ui.signup.SignupNavigator signupViewModelNavigator = null;
                // signupViewModel
                com.alrovik.ui.signup.SignupViewModel signupViewModel = mSignupViewModel;

                signupViewModelJavaLangObjectNull = (signupViewModel) != (null);
                // If no view model has been set, the click is ignored.
                if (signupViewModelJavaLangObjectNull) {

                    signupViewModelNavigator = signupViewModel.getNavigator();

                    // A view model without a navigator also makes the click do nothing.
                    if (signupViewModelNavigator != null) {
                        signupViewModelNavigator.onSignupClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signupViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
