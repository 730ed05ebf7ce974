/*
 * Wires the search icon, the current-location icon and the confirm button of the postcode layout
 * to the postcode view model's navigator through three click callbacks. The constructor maps the
 * inflated views into slots, creates the callbacks with source ids 1 to 3, then invalidateAll sets
 * flag 0x2 and requests a rebind. executeBindings takes and clears the dirty flags under the
 * object lock and attaches the three listeners only when 0x2 is set. On a tap,
 * _internalCallbackOnClick calls the navigator method chosen by source id, but only when the view
 * model and its navigator are both non-null.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;
import com.alrovik.generated.callback.OnClickListener;

/**
 * Concrete binding for fragment_set_postcode; its click sources call the view model's navigator.
 */
public class FragmentSetPostcodeBindingImpl extends FragmentSetPostcodeBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys the six view ids to slots 1 to 6 of the bindings array; slot 0 holds the root.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.dotsIndicator, 2);
        sViewsWithIds.put(R.id.etPostcode, 3);
        sViewsWithIds.put(R.id.ivSearch, 4);
        sViewsWithIds.put(R.id.ivCurrentLocation, 5);
        sViewsWithIds.put(R.id.btnConfirm, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback89;
    private final View.OnClickListener mCallback90;
    private final View.OnClickListener mCallback91;

    public FragmentSetPostcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root LinearLayout in slot 0 and the six keyed views after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSetPostcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent constructor's parameter order: ivCurrentLocation comes from slot
        // 5 and ivSearch from slot 4, matching the keys above.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.make.dots.dotsindicator.DotsIndicator) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new OnClickListener(this, 1);
        mCallback90 = new OnClickListener(this, 2);
        mCallback91 = new OnClickListener(this, 3);
        // Called after the callbacks are created so the first pass has listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is replaced by the
                // listener flag alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set; with no observed fields the flags are the only pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is handled; other ids return false, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (29 == variableId) {
            setPostcodeViewModel((com.alrovik.ui.postcode.PostcodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostcodeViewModel(@Nullable com.alrovik.ui.postcode.PostcodeViewModel PostcodeViewModel) {
        this.mPostcodeViewModel = PostcodeViewModel;
        synchronized(this) {
            // Flag 0x1 alone does not re-run the listener block; the new model is used because
            // each click reads mPostcodeViewModel at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps flags raised during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrovik.ui.postcode.PostcodeViewModel postcodeViewModel = mPostcodeViewModel;

        // Example: construction leaves 0x2; setPostcodeViewModel raises it to 0x3; this pass takes
        // 0x3, attaches the three listeners and leaves 0; a later setter call sets only 0x1 and
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            // btnConfirm gets mCallback91, source 3, btnConfirm(); ivCurrentLocation gets
            // mCallback90, source 2, ivCurrentLocationClick(); ivSearch gets mCallback89, source
            // 1, ivSearch().
            this.btnConfirm.setOnClickListener(mCallback91);
            this.ivCurrentLocation.setOnClickListener(mCallback90);
            this.ivSearch.setOnClickListener(mCallback89);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 3 matches no case and the tap is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // postcodeViewModel != null
                boolean postcodeViewModelJavaLangObjectNull = false;
                // postcodeViewModel.navigator
                com.alrovik.ui.postcode.PostcodeNavigator postcodeViewModelNavigator = null;
                // postcodeViewModel
                com.alrovik.ui.postcode.PostcodeViewModel postcodeViewModel = mPostcodeViewModel;

                // A null view model or navigator turns the search tap into a no-op instead of an
                // exception.
                postcodeViewModelJavaLangObjectNull = (postcodeViewModel) != (null);
                if (postcodeViewModelJavaLangObjectNull) {

                    postcodeViewModelNavigator = postcodeViewModel.getNavigator();

                    if (postcodeViewModelNavigator != null) {
                        postcodeViewModelNavigator.ivSearch();
                    }
                }
                break;
            }
            // Reached from ivCurrentLocation through mCallback90.
            case 2: {
                // localize variables for thread safety
                // postcodeViewModel != null
                boolean postcodeViewModelJavaLangObjectNull = false;
                // postcodeViewModel.navigator
                com.alrovik.ui.postcode.PostcodeNavigator postcodeViewModelNavigator = null;
                // postcodeViewModel
                com.alrovik.ui.postcode.PostcodeViewModel postcodeViewModel = mPostcodeViewModel;

                postcodeViewModelJavaLangObjectNull = (postcodeViewModel) != (null);
                if (postcodeViewModelJavaLangObjectNull) {

                    postcodeViewModelNavigator = postcodeViewModel.getNavigator();

                    if (postcodeViewModelNavigator != null) {
                        postcodeViewModelNavigator.ivCurrentLocationClick();
                    }
                }
                break;
            }
            // Reached from btnConfirm through mCallback91; it likewise does nothing when the model
            // or navigator is null.
            case 3: {
                // localize variables for thread safety
                // postcodeViewModel != null
                boolean postcodeViewModelJavaLangObjectNull = false;
                // postcodeViewModel.navigator
                com.alrovik.ui.postcode.PostcodeNavigator postcodeViewModelNavigator = null;
                // postcodeViewModel
                com.alrovik.ui.postcode.PostcodeViewModel postcodeViewModel = mPostcodeViewModel;

                postcodeViewModelJavaLangObjectNull = (postcodeViewModel) != (null);
                if (postcodeViewModelJavaLangObjectNull) {

                    postcodeViewModelNavigator = postcodeViewModel.getNavigator();

                    if (postcodeViewModelNavigator != null) {
                        postcodeViewModelNavigator.btnConfirm();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): postcodeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
