/*
 * Builds the settings binding from an inflated view tree. A static table maps each view id to a
 * slot, mapBindings fills an array of views by those slots, and the constructor passes the slots
 * to the base class in its parameter order. Pending work is tracked in a dirty-flag word guarded
 * by this object's monitor. invalidateAll marks bit 0x2, and executeBindings only clears the word,
 * so no view is written from the view model. Storing a view model changes neither the flags nor
 * the views.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

/**
 * Concrete binding for fragment_setting; the view model is only stored.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include with bound variables is registered, so the toolbar include is found by its id
        // like any other view and wrapped afterwards.
        sIncludes = null;
        // Slot 0 is kept for the root view and ids take slots 1 to 10, which is why mapBindings is
        // asked for 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included, 1);
        sViewsWithIds.put(R.id.cvNotifications, 2);
        sViewsWithIds.put(R.id.cvHelp, 3);
        sViewsWithIds.put(R.id.tvHelpCount, 4);
        sViewsWithIds.put(R.id.cvFeedback, 5);
        sViewsWithIds.put(R.id.cvBecomePartner, 6);
        sViewsWithIds.put(R.id.cvAbout, 7);
        sViewsWithIds.put(R.id.cvLogout, 8);
        sViewsWithIds.put(R.id.cvDeleteAccount, 9);
        sViewsWithIds.put(R.id.tvAppVersion, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an array of 11 entries indexed by the
        // slots above; for example, the view with id cvAbout lands in bindings[7].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: cvAbout comes first but
        // is read from slot 7. Slot 1 becomes a nested toolbar binding, or null when no view was
        // found there.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , bindings[1] != null ? com.alrovik.databinding.CustomToolbarWithUserBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read, leaving the root's tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns this instance
        // instead of building another one.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them, so a pending 0x1 bit is dropped;
                // nothing here reads either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag word counts as pending. After executeBindings the word reads zero until
        // invalidateAll runs again.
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
        // 42 is the only id this binding accepts. A value of another type fails the cast, and any
        // other id returns false so the caller learns the variable is not part of this layout.
        if (42 == variableId) {
            setSettingViewModel((com.alrovik.ui.settings.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingViewModel(@Nullable com.alrovik.ui.settings.SettingViewModel SettingViewModel) {
        // Only keeps the reference: no dirty bit is set and no rebind is requested, so the views
        // are not refreshed from the new view model.
        this.mSettingViewModel = SettingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a flag set by another thread after this point
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
