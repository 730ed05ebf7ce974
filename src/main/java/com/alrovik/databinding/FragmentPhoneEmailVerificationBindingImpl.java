/*
 * Connects the phone or email verification layout to a PhoneEmailVerificationViewModel using the
 * Android Data Binding library. The constructor maps the layout's views into an indexed array and
 * hands them to the parent binding. It then builds four click listeners and marks the binding
 * dirty. On the first rebind, executeBindings attaches those listeners to the send and verify
 * buttons and to the resend and skip texts. A click comes back through _internalCallbackOnClick,
 * which looks up the current view model's navigator and calls the matching action. The setter, the
 * rebind pass and hasPendingBindings share mDirtyFlags and touch it only while holding the lock on
 * this binding.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;
import com.alrovik.generated.callback.OnClickListener;

/**
 * Concrete binding for fragment_phone_email_verification; its click sources call the view model's navigator.
 */
public class FragmentPhoneEmailVerificationBindingImpl extends FragmentPhoneEmailVerificationBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    /**
     * Null: mapBindings is given no included layouts for this screen.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the top
        // LinearLayout, so R.id.btnSend at 5 later arrives as bindings[5] and becomes btnSend.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitile, 1);
        sViewsWithIds.put(R.id.tvInfo, 2);
        sViewsWithIds.put(R.id.tvLabel, 3);
        sViewsWithIds.put(R.id.etPhoneNumber, 4);
        sViewsWithIds.put(R.id.btnSend, 5);
        sViewsWithIds.put(R.id.llAfterOtpSend, 6);
        sViewsWithIds.put(R.id.etOtp, 7);
        sViewsWithIds.put(R.id.tvTimer, 8);
        sViewsWithIds.put(R.id.tvResendOtp, 9);
        sViewsWithIds.put(R.id.btnVerify, 10);
        sViewsWithIds.put(R.id.tvSkip, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback80;
    /**
     * Together with mCallback80, these listeners are built once in the constructor and reused on
     * every rebind, so executeBindings never has to create new ones.
     */
    private final View.OnClickListener mCallback81;
    private final View.OnClickListener mCallback82;
    private final View.OnClickListener mCallback83;

    public FragmentPhoneEmailVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the top layout at 0 plus the eleven ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneEmailVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to; the views follow the parent's parameter order, not slot order, so each cast
        // must match the index sViewsWithIds gave that id.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once it has been mapped; setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new OnClickListener(this, 1);
        // Source ids 1 to 4 must match the cases in _internalCallbackOnClick: 1 is send, 2 is
        // resend, 3 is verify and 4 is skip.
        mCallback81 = new OnClickListener(this, 2);
        mCallback82 = new OnClickListener(this, 3);
        mCallback83 = new OnClickListener(this, 4);
        // Field initialisers ran after super() and left mDirtyFlags at all ones; invalidateAll
        // narrows it to 0x2 and asks for the first rebind, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed, so a pending 0x1 from the setter is dropped;
        // nothing is lost, because clicks read mPhoneEmailVerificationViewModel when they happen.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag is set, that is from construction or a setter call until
        // executeBindings clears them.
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
        // 28 is the one variable id this binding accepts, and the setter reports changes under the
        // same id; any other id returns false so the caller can tell the variable was not used.
        if (28 == variableId) {
            setPhoneEmailVerificationViewModel((com.alrovik.ui.phone_email_verification.PhoneEmailVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoneEmailVerificationViewModel(@Nullable com.alrovik.ui.phone_email_verification.PhoneEmailVerificationViewModel PhoneEmailVerificationViewModel) {
        this.mPhoneEmailVerificationViewModel = PhoneEmailVerificationViewModel;
        // Flag 0x1 marks the view model as changed; before the first rebind it joins the pending
        // 0x2, giving 0x3.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change under id 28 before the rebind is requested.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running on another thread
        // during the pass raises fresh flags for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrovik.ui.phone_email_verification.PhoneEmailVerificationViewModel phoneEmailVerificationViewModel = mPhoneEmailVerificationViewModel;

        // Only flag 0x2 attaches listeners. With mask 0x3, 0x3 & 0x2 = 2 and they are set. After a
        // setter call alone the mask is 0x1, so this block is skipped, and the listeners already
        // in place pick up the new view model on the next click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSend.setOnClickListener(mCallback80);
            this.btnVerify.setOnClickListener(mCallback82);
            this.tvResendOtp.setOnClickListener(mCallback81);
            this.tvSkip.setOnClickListener(mCallback83);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mPhoneEmailVerificationViewModel once into a local, so the null check
        // and getNavigator use the same object even if the setter swaps it meanwhile; a null view
        // model or navigator makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // phoneEmailVerificationViewModel != null
                boolean phoneEmailVerificationViewModelJavaLangObjectNull = false;
                // phoneEmailVerificationViewModel.navigator
                com.alrovik.ui.phone_email_verification.PhoneEmailVerificationNavigator phoneEmailVerificationViewModelNavigator = null;
                // phoneEmailVerificationViewModel
                com.alrovik.ui.phone_email_verification.PhoneEmailVerificationViewModel phoneEmailVerificationViewModel = mPhoneEmailVerificationViewModel;

                phoneEmailVerificationViewModelJavaLangObjectNull = (phoneEmailVerificationViewModel) != (null);
                if (phoneEmailVerificationViewModelJavaLangObjectNull) {

                    // The navigator is fetched on every click, so one given to the view model
                    // after binding is still reached.
                    phoneEmailVerificationViewModelNavigator = phoneEmailVerificationViewModel.getNavigator();

                    if (phoneEmailVerificationViewModelNavigator != null) {
                        phoneEmailVerificationViewModelNavigator.btnSendOtpClick();
                    }
                }
                break;
            }
            // Source 2 comes from tvResendOtp and follows the same null guards as case 1.
            case 2: {
                // localize variables for thread safety
                // phoneEmailVerificationViewModel != null
                boolean phoneEmailVerificationViewModelJavaLangObjectNull = false;
                // phoneEmailVerificationViewModel.navigator
                com.alrovik.ui.phone_email_verification.PhoneEmailVerificationNavigator phoneEmailVerificationViewModelNavigator = null;
                // phoneEmailVerificationViewModel
                com.alrovik.ui.phone_email_verification.PhoneEmailVerificationViewModel phoneEmailVerificationViewModel = mPhoneEmailVerificationViewModel;

                phoneEmailVerificationViewModelJavaLangObjectNull = (phoneEmailVerificationViewModel) != (null);
                if (phoneEmailVerificationViewModelJavaLangObjectNull) {

                    phoneEmailVerificationViewModelNavigator = phoneEmailVerificationViewModel.getNavigator();

                    if (phoneEmailVerificationViewModelNavigator != null) {
                        phoneEmailVerificationViewModelNavigator.tvResendClick();
                    }
                }
                break;
            }
            // Source 3 comes from btnVerify.
            case 3: {
                // localize variables for thread safety
                // phoneEmailVerificationViewModel != null
                boolean phoneEmailVerificationViewModelJavaLangObjectNull = false;
                // phoneEmailVerificationViewModel.navigator
                com.alrovik.ui.phone_email_verification.PhoneEmailVerificationNavigator phoneEmailVerificationViewModelNavigator = null;
                // phoneEmailVerificationViewModel
                com.alrovik.ui.phone_email_verification.PhoneEmailVerificationViewModel phoneEmailVerificationViewModel = mPhoneEmailVerificationViewModel;

                phoneEmailVerificationViewModelJavaLangObjectNull = (phoneEmailVerificationViewModel) != (null);
                if (phoneEmailVerificationViewModelJavaLangObjectNull) {

                    phoneEmailVerificationViewModelNavigator = phoneEmailVerificationViewModel.getNavigator();

                    if (phoneEmailVerificationViewModelNavigator != null) {
                        phoneEmailVerificationViewModelNavigator.btnVerifyClick();
                    }
                }
                break;
            }
            // Source 4 comes from tvSkip.
            case 4: {
                // localize variables for thread safety
                // phoneEmailVerificationViewModel != null
                boolean phoneEmailVerificationViewModelJavaLangObjectNull = false;
                // phoneEmailVerificationViewModel.navigator
                com.alrovik.ui.phone_email_verification.PhoneEmailVerificationNavigator phoneEmailVerificationViewModelNavigator = null;
                // phoneEmailVerificationViewModel
                com.alrovik.ui.phone_email_verification.PhoneEmailVerificationViewModel phoneEmailVerificationViewModel = mPhoneEmailVerificationViewModel;

                phoneEmailVerificationViewModelJavaLangObjectNull = (phoneEmailVerificationViewModel) != (null);
                if (phoneEmailVerificationViewModelJavaLangObjectNull) {

                    phoneEmailVerificationViewModelNavigator = phoneEmailVerificationViewModel.getNavigator();

                    if (phoneEmailVerificationViewModelNavigator != null) {
                        phoneEmailVerificationViewModelNavigator.skipClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneEmailVerificationViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
