/*
 * Binds the login layout's views to a LoginViewModel and keeps them in step with it through a bit
 * mask of dirty flags. Construction maps the layout into a 25-slot view array, clears the bound
 * views' tags, creates one click listener per source id and then invalidates, so the first pass
 * attaches every listener. Setting the view model, or a change in either of its two observed
 * LiveData values, ORs a flag into the mask. executeBindings takes and clears the mask under the
 * object's lock and redoes only the parts whose masks overlap it: the send-OTP enable state and
 * tint, the timer text, and the listeners. Clicks arrive in _internalCallbackOnClick by source id
 * and are passed to the view model's navigator, with nothing done when either one is null.
 */
package com.alrovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;
import com.alrovik.generated.callback.OnClickListener;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivMap, 11);
        sViewsWithIds.put(R.id.tvCountry, 12);
        sViewsWithIds.put(R.id.tabLayout, 13);
        sViewsWithIds.put(R.id.tilPhone, 14);
        sViewsWithIds.put(R.id.etPhone, 15);
        sViewsWithIds.put(R.id.labelVerification, 16);
        sViewsWithIds.put(R.id.otpView, 17);
        sViewsWithIds.put(R.id.tilEmail, 18);
        sViewsWithIds.put(R.id.etEmail, 19);
        sViewsWithIds.put(R.id.tilPassword, 20);
        sViewsWithIds.put(R.id.etPassword, 21);
        sViewsWithIds.put(R.id.cvRemember, 22);
        sViewsWithIds.put(R.id.tvOr, 23);
        sViewsWithIds.put(R.id.btnFacebook, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback8;
    /**
     * Each listener field wraps one source id, and that number, not the field's name, picks the
     * branch in _internalCallbackOnClick. For example, mCallback3 carries id 3 and is attached to
     * btnSendOtp.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root view and fills a 25-slot array by tag and by the ids in
     * sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed-field slots. It matches the LiveData slots 0
     * and 1 used by updateLiveDataRegistration and onFieldChange. A layout whose view at a slot
     * has another type fails here with ClassCastException.
     */
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.facebook.login.widget.LoginButton) bindings[24]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (com.mukeshsolanki.OtpView) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on each view this class binds, then setRootTag links the root view to
        // this binding.
        this.btnSendOtp.setTag(null);
        this.btnSignin.setTag(null);
        this.fbButton.setTag(null);
        this.gplusButton.setTag(null);
        this.llCountry.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signupButton.setTag(null);
        this.tvForgotPass.setTag(null);
        this.tvResendOtp.setTag(null);
        this.tvResendOtpStatic.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 10);
        mCallback9 = new OnClickListener(this, 9);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // The first pass runs even with no view model: the enable state unboxes to false, so the
        // OTP controls start disabled and grey.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (20 == variableId) {
            setLoginViewModel((com.alrovik.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.alrovik.ui.login.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelIsEnableSendOtpBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelTimerCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. Flag 0x1 falls in mask 0xd but not 0xe, so a toggle
     * reruns the enable and tint step and leaves the text alone.
     */
    private boolean onChangeLoginViewModelIsEnableSendOtpBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginViewModelIsEnableSendOtpBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2 falls in 0xe but not 0xd. For example, a timer tick with mask 0x2 gives 0x2 & 0xe =
     * 2, so the texts update, while 0x2 & 0xd = 0 leaves the enabled state and tint untouched.
     */
    private boolean onChangeLoginViewModelTimerCount(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelTimerCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelTimerCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelTimerCount = null;
        boolean loginViewModelIsEnableSendOtpBtnGetValue = false;
        int loginViewModelIsEnableSendOtpBtnGetValueViewTvResendOtpAndroidColorBlackViewTvResendOtpAndroidColorDarkGreyColor = 0;
        com.alrovik.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginViewModelIsEnableSendOtpBtn = null;
        java.lang.String loginViewModelTimerCountGetValueLoginViewModelTvResendOtpAndroidStringEmpty = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is flags 0, 2 and 3: the enable LiveData changed, the view model changed,
            // or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                // read loginViewModel.isEnableSendOtpBtn()
                loginViewModelIsEnableSendOtpBtn = (loginViewModel != null) ? loginViewModel.isEnableSendOtpBtn() : null;
                // Moves observation in slot 0 to the current LiveData, or drops it when that is
                // null, so later value changes reach onFieldChange with slot 0.
                updateLiveDataRegistration(0, loginViewModelIsEnableSendOtpBtn);

                // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.isEnableSendOtpBtn().getValue())
                loginViewModelIsEnableSendOtpBtnGetValue = androidx.databinding.ViewDataBinding.safeUnbox((loginViewModelIsEnableSendOtpBtn != null) ? loginViewModelIsEnableSendOtpBtn.getValue() : null);

                if(loginViewModelIsEnableSendOtpBtnGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read loginViewModelIsEnableSendOtpBtnGetValue ? @color/black : @color/dark_grey_color
                loginViewModelIsEnableSendOtpBtnGetValueViewTvResendOtpAndroidColorBlackViewTvResendOtpAndroidColorDarkGreyColor = ((loginViewModelIsEnableSendOtpBtnGetValue) ? (getColorFromResource(btnSendOtp, R.color.black)) : (getColorFromResource(btnSendOtp, R.color.dark_grey_color)));
            }
        }
        // Mask 0xe is flags 1, 2 and 3: the timer LiveData changed, the view model changed, or
        // everything was invalidated.
        if ((dirtyFlags & 0xeL) != 0) {

                // read loginViewModel != null ? loginViewModel.getTimerCount() : null
                loginViewModelTimerCount = (loginViewModel != null) ? loginViewModel.getTimerCount() : null;
                // Observes the timer in slot 1, so its changes arrive as onFieldChange(1, ...).
                updateLiveDataRegistration(1, loginViewModelTimerCount);


                if (loginViewModelTimerCount != null) {
                    // read loginViewModel.timerCount.getValue()
                    loginViewModelTimerCountGetValue = loginViewModelTimerCount.getValue();
                }


                // read ("" + loginViewModel.timerCount.getValue())
                loginViewModelTimerCountGetValueLoginViewModelTvResendOtpAndroidStringEmpty = ("" + loginViewModelTimerCountGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setBackgroundTintList exists only from platform level 21. Below that the tint is
            // skipped, but the enabled state is still applied.
            if (getBuildSdkInt() >= 21) {
                this.btnSendOtp.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList((loginViewModelIsEnableSendOtpBtnGetValueViewTvResendOtpAndroidColorBlackViewTvResendOtpAndroidColorDarkGreyColor)));
            }
            // The send button and both resend texts share one enabled state taken from the same
            // value.
            this.btnSendOtp.setEnabled(loginViewModelIsEnableSendOtpBtnGetValue);
            this.tvResendOtp.setEnabled(loginViewModelIsEnableSendOtpBtnGetValue);
            this.tvResendOtpStatic.setEnabled(loginViewModelIsEnableSendOtpBtnGetValue);
        }
        // Listeners never change, so they are attached only on a full invalidation (flag 0x8).
        // Setting a new view model does not reattach them, because each click reads
        // mLoginViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSendOtp.setOnClickListener(mCallback3);
            this.btnSignin.setOnClickListener(mCallback7);
            this.fbButton.setOnClickListener(mCallback8);
            this.gplusButton.setOnClickListener(mCallback9);
            this.llCountry.setOnClickListener(mCallback1);
            this.signupButton.setOnClickListener(mCallback10);
            this.tvForgotPass.setOnClickListener(mCallback6);
            this.tvResendOtp.setOnClickListener(mCallback5);
            this.tvResendOtpStatic.setOnClickListener(mCallback4);
            this.tvSkip.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // btnSendOtp shows the timer value as it is, while tvResendOtp gets it through string
            // concatenation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSendOtp, loginViewModelTimerCountGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResendOtp, loginViewModelTimerCountGetValueLoginViewModelTvResendOtpAndroidStringEmpty);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 8 belongs to fbButton.
            case 8: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                com.alrovik.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel.navigator
                com.alrovik.ui.login.LoginNavigator loginViewModelNavigator = null;

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModelNavigator = loginViewModel.getNavigator();

                    if (loginViewModelNavigator != null) {
                        loginViewModelNavigator.onFbButtonClicked();
                    }
                }
                break;
            }
            // Id 6 belongs to tvForgotPass.
            case 6: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                com.alrovik.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel.navigator
                com.alrovik.ui.login.LoginNavigator loginViewModelNavigator = null;

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModelNavigator = loginViewModel.getNavigator();

                    if (loginViewModelNavigator != null) {
                        loginViewModelNavigator.onForgotPasswordClick();
                    }
                }
                break;
            }
            // Id 4 belongs to tvResendOtpStatic. It goes to the same navigator call as ids 3 and
            // 5.
            case 4: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                com.alrovik.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel.navigator
                com.alrovik.ui.login.LoginNavigator loginViewModelNavigator = null;

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModelNavigator = loginViewModel.getNavigator();

                    if (loginViewModelNavigator != null) {
                        loginViewModelNavigator.onSendOtpClicked();
                    }
                }
                break;
            }
            // Id 2 belongs to tvSkip.
            case 2: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                com.alrovik.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel.navigator
                com.alrovik.ui.login.LoginNavigator loginViewModelNavigator = null;

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModelNavigator = loginViewModel.getNavigator();

                    if (loginViewModelNavigator != null) {
                        loginViewModelNavigator.onSkipTextClicked();
                    }
                }
                break;
            }
            // Id 10 belongs to signupButton.
            case 10: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                com.alrovik.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel.navigator
                com.alrovik.ui.login.LoginNavigator loginViewModelNavigator = null;

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModelNavigator = loginViewModel.getNavigator();

                    if (loginViewModelNavigator != null) {
                        loginViewModelNavigator.onSignUpClicked();
                    }
                }
                break;
            }
            // Id 9 belongs to gplusButton.
            case 9: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                com.alrovik.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel.navigator
                com.alrovik.ui.login.LoginNavigator loginViewModelNavigator = null;

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModelNavigator = loginViewModel.getNavigator();

                    if (loginViewModelNavigator != null) {
                        loginViewModelNavigator.onGoogleButtonClicked();
                    }
                }
                break;
            }
            // Id 7 belongs to btnSignin.
            case 7: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                com.alrovik.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel.navigator
                com.alrovik.ui.login.LoginNavigator loginViewModelNavigator = null;

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModelNavigator = loginViewModel.getNavigator();

                    if (loginViewModelNavigator != null) {
                        loginViewModelNavigator.onSignInClicked();
                    }
                }
                break;
            }
            // Id 5 belongs to tvResendOtp.
            case 5: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                com.alrovik.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel.navigator
                com.alrovik.ui.login.LoginNavigator loginViewModelNavigator = null;

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModelNavigator = loginViewModel.getNavigator();

                    if (loginViewModelNavigator != null) {
                        loginViewModelNavigator.onSendOtpClicked();
                    }
                }
                break;
            }
            // Id 3 belongs to btnSendOtp.
            case 3: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                com.alrovik.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel.navigator
                com.alrovik.ui.login.LoginNavigator loginViewModelNavigator = null;

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModelNavigator = loginViewModel.getNavigator();

                    if (loginViewModelNavigator != null) {
                        loginViewModelNavigator.onSendOtpClicked();
                    }
                }
                break;
            }
            // Id 1 belongs to llCountry.
            case 1: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                com.alrovik.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel.navigator
                com.alrovik.ui.login.LoginNavigator loginViewModelNavigator = null;

                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {

                    loginViewModelNavigator = loginViewModel.getNavigator();

                    if (loginViewModelNavigator != null) {
                        loginViewModelNavigator.onCountryClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.isEnableSendOtpBtn
        flag 1 (0x2L): loginViewModel.timerCount
        flag 2 (0x4L): loginViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.isEnableSendOtpBtn.getValue()) ? @color/black : @color/dark_grey_color
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.isEnableSendOtpBtn.getValue()) ? @color/black : @color/dark_grey_color
    flag mapping end*/
}
