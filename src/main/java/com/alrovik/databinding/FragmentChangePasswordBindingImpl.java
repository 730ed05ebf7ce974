/*
 * Binds the change-password sheet's views to a ChangePasswordViewModel and forwards taps on its
 * three eye icons to that view model's navigator. Construction looks up 13 view slots and passes
 * them to the superclass. It then builds three click listeners with source ids 1 to 3 and calls
 * invalidateAll, so the next binding pass attaches them. Dirty flags guarded by this object's
 * monitor decide what a pass does: 0x2 wires the listeners, and 0x1, set with a new view model,
 * changes no view. _internalCallbackOnClick reads the current view model at tap time, so it may be
 * set after wiring.
 */
package com.alrovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

/**
 * Acts as the Listener for its own three OnClickListener objects, each of which calls
 * _internalCallbackOnClick with its source id.
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 4 to 12. Slots 0 to 3 hold the root and the three eye icons, which are
     * located by tag without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.standardBottomSheet, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
        sViewsWithIds.put(R.id.tvOldPassLabel, 7);
        sViewsWithIds.put(R.id.llOtpPassword, 8);
        sViewsWithIds.put(R.id.etOldPassword, 9);
        sViewsWithIds.put(R.id.etNewPassword, 10);
        sViewsWithIds.put(R.id.etConfirmNewPassword, 11);
        sViewsWithIds.put(R.id.btnUpdate, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Source ids are not the name suffixes: mCallback52 has id 1, mCallback53 has id 2 and
     * mCallback54 has id 3.
     */
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback53;

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, one more than the highest index, 12, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of tracked observable fields, so onFieldChange never handles a
        // change. Views follow the superclass parameter order, and each cast throws
        // ClassCastException if the layout puts a different widget type at that slot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags of the views found by tag, now that lookup is done.
        this.ivConfirmEyeOn.setTag(null);
        this.ivNewEyeOn.setTag(null);
        this.ivOldEyeOn.setTag(null);
        // Slot 0 is the root CoordinatorLayout; its tag is cleared too.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.alrovik.generated.callback.OnClickListener(this, 3);
        // The listeners must exist before invalidateAll, because the pass it schedules attaches
        // them.
        mCallback52 = new com.alrovik.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.alrovik.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it in, so any pending 0x1 is dropped. That loses
                // nothing, because the pass has no work for that bit.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including 0x1 alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the change-password view model. Other ids return false. A value of the
        // wrong class throws ClassCastException, and null clears the view model.
        if (7 == variableId) {
            setChangePasswordViewModel((com.alrovik.ui.change_password.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangePasswordViewModel(@Nullable com.alrovik.ui.change_password.ChangePasswordViewModel ChangePasswordViewModel) {
        this.mChangePasswordViewModel = ChangePasswordViewModel;
        synchronized(this) {
            // Bit 0x1 only keeps hasPendingBindings true until the next pass. Taps already read
            // the field written above.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every id falls through and the change is
        // reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Example: the flags are 0x2 after
        // construction and 0x3 once a view model is set. The pass sees 3, and 3 & 0x2 is 2, so the
        // listeners are attached.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrovik.ui.change_password.ChangePasswordViewModel changePasswordViewModel = mChangePasswordViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // ivConfirmEyeOn gets source id 3, ivNewEyeOn id 2 and ivOldEyeOn id 1.
            this.ivConfirmEyeOn.setOnClickListener(mCallback54);
            this.ivNewEyeOn.setOnClickListener(mCallback53);
            this.ivOldEyeOn.setOnClickListener(mCallback52);
        }
    }

    /**
     * Each case reads the view model once and calls a navigator method only if both the view model
     * and its navigator are non-null; otherwise the tap is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1, from ivOldEyeOn.
            case 1: {
                // localize variables for thread safety
                // changePasswordViewModel != null
                boolean changePasswordViewModelJavaLangObjectNull = false;
                // changePasswordViewModel.getNavigator()
                com.alrovik.ui.change_password.ChangePasswordNavigator changePasswordViewModelGetNavigator = null;
                // changePasswordViewModel
                com.alrovik.ui.change_password.ChangePasswordViewModel changePasswordViewModel = mChangePasswordViewModel;
                // changePasswordViewModel.getNavigator() != null
                boolean changePasswordViewModelGetNavigatorJavaLangObjectNull = false;



                // A null view model, whether never set or cleared, drops the tap without error.
                changePasswordViewModelJavaLangObjectNull = (changePasswordViewModel) != (null);
                if (changePasswordViewModelJavaLangObjectNull) {


                    changePasswordViewModelGetNavigator = changePasswordViewModel.getNavigator();

                    changePasswordViewModelGetNavigatorJavaLangObjectNull = (changePasswordViewModelGetNavigator) != (null);
                    if (changePasswordViewModelGetNavigatorJavaLangObjectNull) {




                        changePasswordViewModelGetNavigator.ivOldEyeOnClick();
                    }
                }
                break;
            }
            // Source id 2, from ivNewEyeOn.
            case 2: {
                // localize variables for thread safety
                // changePasswordViewModel != null
                boolean changePasswordViewModelJavaLangObjectNull = false;
                // changePasswordViewModel.getNavigator()
                com.alrovik.ui.change_password.ChangePasswordNavigator changePasswordViewModelGetNavigator = null;
                // changePasswordViewModel
                com.alrovik.ui.change_password.ChangePasswordViewModel changePasswordViewModel = mChangePasswordViewModel;
                // changePasswordViewModel.getNavigator() != null
                boolean changePasswordViewModelGetNavigatorJavaLangObjectNull = false;



                changePasswordViewModelJavaLangObjectNull = (changePasswordViewModel) != (null);
                if (changePasswordViewModelJavaLangObjectNull) {


                    changePasswordViewModelGetNavigator = changePasswordViewModel.getNavigator();

                    changePasswordViewModelGetNavigatorJavaLangObjectNull = (changePasswordViewModelGetNavigator) != (null);
                    if (changePasswordViewModelGetNavigatorJavaLangObjectNull) {




                        changePasswordViewModelGetNavigator.ivNewEyeOnClick();
                    }
                }
                break;
            }
            // Source id 3, from ivConfirmEyeOn.
            case 3: {
                // localize variables for thread safety
                // changePasswordViewModel != null
                boolean changePasswordViewModelJavaLangObjectNull = false;
                // changePasswordViewModel.getNavigator()
                com.alrovik.ui.change_password.ChangePasswordNavigator changePasswordViewModelGetNavigator = null;
                // changePasswordViewModel
                com.alrovik.ui.change_password.ChangePasswordViewModel changePasswordViewModel = mChangePasswordViewModel;
                // changePasswordViewModel.getNavigator() != null
                boolean changePasswordViewModelGetNavigatorJavaLangObjectNull = false;



                changePasswordViewModelJavaLangObjectNull = (changePasswordViewModel) != (null);
                if (changePasswordViewModelJavaLangObjectNull) {


                    changePasswordViewModelGetNavigator = changePasswordViewModel.getNavigator();

                    changePasswordViewModelGetNavigatorJavaLangObjectNull = (changePasswordViewModelGetNavigator) != (null);
                    if (changePasswordViewModelGetNavigatorJavaLangObjectNull) {




                        changePasswordViewModelGetNavigator.ivConfirmEyeOnClick();
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): changePasswordViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
