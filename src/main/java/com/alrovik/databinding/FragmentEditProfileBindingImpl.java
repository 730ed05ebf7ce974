/*
 * Binds the edit-profile layout: eighteen id-tagged views plus the root ConstraintLayout are found
 * in one pass and handed to the parent, with one slot turned into an included toolbar binding. The
 * id table fixes each view's slot, and the constructor reads those slots in the parent's parameter
 * order. An EditProfileViewModel can be set through setVariable or its setter, and rebinding only
 * clears the dirty flags without writing to any view.
 */
package com.alrovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots run 1 to 18 and slot 0 is
        // kept for the root, which is why mapBindings is asked for 19 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.included, 1);
        sViewsWithIds.put(R.id.progress_edit_profile, 2);
        sViewsWithIds.put(R.id.rlUSerImage, 3);
        sViewsWithIds.put(R.id.pbPercentage, 4);
        sViewsWithIds.put(R.id.ivUserImage, 5);
        sViewsWithIds.put(R.id.ll_EditProfile, 6);
        sViewsWithIds.put(R.id.tvEditProfile, 7);
        sViewsWithIds.put(R.id.tvUserNameSub, 8);
        sViewsWithIds.put(R.id.tvProfileCompletion, 9);
        sViewsWithIds.put(R.id.etFirstName, 10);
        sViewsWithIds.put(R.id.etLastName, 11);
        sViewsWithIds.put(R.id.etPhone, 12);
        sViewsWithIds.put(R.id.tvVerifyPhone, 13);
        sViewsWithIds.put(R.id.etEmail, 14);
        sViewsWithIds.put(R.id.tvVerifyEmail, 15);
        sViewsWithIds.put(R.id.btnUpdate, 16);
        sViewsWithIds.put(R.id.tvChangePassword, 17);
        sViewsWithIds.put(R.id.tvSkip, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 16
        // (btnUpdate) comes first and slot 14 (etEmail) second; moving an id in the table above
        // means changing the matching cast here. Slot 1 is an include, so it is wrapped by
        // CustomToolbarRestaurantDetailsBinding.bind, or passed as null when that view was not
        // found.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (bindings[1] != null) ? com.alrovik.databinding.CustomToolbarRestaurantDetailsBinding.bind((android.view.View) bindings[1]) : null
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs after the field initializer set every dirty bit, leaving the flags at
        // 0x2 and asking for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: hasPendingBindings only tests for non-zero and
                // executeBindings clears every bit.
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
        // Variable id 13 is the only one accepted; the cast throws ClassCastException if the
        // object is not an EditProfileViewModel.
        if (13 == variableId) {
            setEditProfileViewModel((com.alrovik.ui.edit_profile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditProfileViewModel(@Nullable com.alrovik.ui.edit_profile.EditProfileViewModel EditProfileViewModel) {
        this.mEditProfileViewModel = EditProfileViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observable field is tracked and no
        // change is handled here.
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
