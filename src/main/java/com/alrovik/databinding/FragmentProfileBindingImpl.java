/*
 * Maps the profile layout's views into the typed fields of FragmentProfileBinding and accepts a
 * ProfileViewModel, but binds no data or listeners to the views. The constructor fills a
 * twelve-slot array through mapBindings, hands it to the parent and raises flag 0x2. The following
 * rebind pass only clears mDirtyFlags. The setter only stores the view model, so setting it
 * neither marks the binding dirty nor schedules a rebind.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

/**
 * Concrete binding for fragment_profile; the view model is only stored.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the root of the included toolbar, which the constructor wraps in its own
        // binding.
        sViewsWithIds.put(R.id.include_profile, 1);
        sViewsWithIds.put(R.id.llLoading, 2);
        sViewsWithIds.put(R.id.ll_EditProfile, 3);
        sViewsWithIds.put(R.id.ivUserImage, 4);
        sViewsWithIds.put(R.id.tvUserProfilename, 5);
        sViewsWithIds.put(R.id.tvProfileCompletion, 6);
        sViewsWithIds.put(R.id.pbTime, 7);
        sViewsWithIds.put(R.id.tvCompleteProfile, 8);
        sViewsWithIds.put(R.id.tvCurrency, 9);
        sViewsWithIds.put(R.id.tvPoints, 10);
        sViewsWithIds.put(R.id.rvProfile, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the top LinearLayout at 0 and the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, ivUserImage
        // comes from slot 4 and tvUserProfilename from slot 5, as sViewsWithIds assigns.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.alrovik.databinding.CustomToolbarWithUserBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialisers left mDirtyFlags at all ones after super(); invalidateAll sets it to
        // 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings reports true from here until the next pass clears this flag.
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
        // 30 is the one variable id this binding accepts; any other returns false.
        if (30 == variableId) {
            setProfileViewModel((com.alrovik.ui.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileViewModel(@Nullable com.alrovik.ui.profile.ProfileViewModel ProfileViewModel) {
        // Only stores the value: no flag, notification or rebind follows, and executeBindings
        // reads nothing from it.
        this.mProfileViewModel = ProfileViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is all a pass does, so afterwards hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
