/*
 * Connects the sort dialog's six clickable views to a SortViewModel's navigator. The constructor
 * finds the views through mapBindings, creates six click callbacks numbered 1 to 6 and marks the
 * binding dirty, so the first executeBindings pass attaches those callbacks. On a click,
 * _internalCallbackOnClick uses the callback's number to pick the navigator method and reads the
 * current model at that moment, so replacing the model never requires reattaching listeners.
 * mDirtyFlags, guarded by synchronizing on this binding, records pending work between setters and
 * executeBindings.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.generated.callback.OnClickListener;
import com.alrovik.ui.sort_restaurant.SortNavigator;
import com.alrovik.ui.sort_restaurant.SortViewModel;

public class FragmentSortDialogBindingImpl extends FragmentSortDialogBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    /**
     * This dialog has no included layouts, so mapBindings has nothing to resolve here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array. Views found by id fill slots 7 to 16;
     * slots 0 to 6 hold the root, the four rows and the two buttons, which are found by their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.standardBottomSheet, 7);
        sViewsWithIds.put(R.id.ivClose, 8);
        sViewsWithIds.put(R.id.tvPopular, 9);
        sViewsWithIds.put(R.id.ivMostPopular, 10);
        sViewsWithIds.put(R.id.tvDistance, 11);
        sViewsWithIds.put(R.id.ivDistance, 12);
        sViewsWithIds.put(R.id.tvRating, 13);
        sViewsWithIds.put(R.id.ivRating, 14);
        sViewsWithIds.put(R.id.tvOrderValue, 15);
        sViewsWithIds.put(R.id.ivOrderValue, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Each listener forwards to _internalCallbackOnClick with the source number it was constructed
     * with.
     */
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback31;

    public FragmentSortDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover indices 0 to 16, the highest index placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSortDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // btnConfirm comes from slot 6 and btnReset from slot 5. A local field count of 0 means no
        // observable fields are watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the lookup tags on the views found by tag (slots 0 to 6) once they have been
        // captured in fields.
        this.btnConfirm.setTag(null);
        this.btnReset.setTag(null);
        this.llDistance.setTag(null);
        this.llMostPopular.setTag(null);
        this.llOrderValue.setTag(null);
        this.llRating.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback36 = new com.alrovik.generated.callback.OnClickListener(this, 6);
        // The source numbers are: 1 most popular row, 2 distance row, 3 rating row, 4 order value
        // row, 5 reset, 6 confirm. The switch in _internalCallbackOnClick must use the same
        // numbers.
        mCallback34 = new com.alrovik.generated.callback.OnClickListener(this, 4);
        mCallback35 = new com.alrovik.generated.callback.OnClickListener(this, 5);
        mCallback32 = new com.alrovik.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.alrovik.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.alrovik.generated.callback.OnClickListener(this, 1);
        // Sets the first dirty state so the listeners are attached on the next binding pass.
        invalidateAll();
    }

    /**
     * Replaces any pending flags with bit 0x2 alone, the bit executeBindings uses to attach
     * listeners, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, or after any setter or invalidation, until executeBindings
     * clears the flags.
     */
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
        if (44 == variableId) {
            setSortViewModel((com.alrovik.ui.sort_restaurant.SortViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, sets bit 0x1 and notifies observers of property 44. executeBindings
     * does no view work for bit 0x1 alone, because the callbacks read mSortViewModel when a click
     * arrives. Passing null turns every click into a no-op.
     */
    public void setSortViewModel(@Nullable com.alrovik.ui.sort_restaurant.SortViewModel SortViewModel) {
        this.mSortViewModel = SortViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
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
        com.alrovik.ui.sort_restaurant.SortViewModel SortViewModel = mSortViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnConfirm.setOnClickListener(mCallback36);
            this.btnReset.setOnClickListener(mCallback35);
            this.llDistance.setOnClickListener(mCallback32);
            this.llMostPopular.setOnClickListener(mCallback31);
            this.llOrderValue.setOnClickListener(mCallback34);
            this.llRating.setOnClickListener(mCallback33);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source number outside 1 to 6 matches no case and the click is ignored. In every case,
        // a null model or a model whose getNavigator returns null makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // sortViewModel
                com.alrovik.ui.sort_restaurant.SortViewModel SortViewModel = mSortViewModel;
                // sortViewModel.navigator
                com.alrovik.ui.sort_restaurant.SortNavigator SortViewModelNavigator = null;
                // sortViewModel != null
                boolean SortViewModelJavaLangObjectNull = false;



                SortViewModelJavaLangObjectNull = (SortViewModel) != (null);
                if (SortViewModelJavaLangObjectNull) {


                    // getNavigator is called on each click rather than cached, so a navigator the
                    // model returns later is still reached.
                    SortViewModelNavigator = SortViewModel.getNavigator();

                    if (SortViewModelNavigator != null) {
                        SortViewModelNavigator.llMostPopular();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // sortViewModel
                com.alrovik.ui.sort_restaurant.SortViewModel SortViewModel = mSortViewModel;
                // sortViewModel.navigator
                com.alrovik.ui.sort_restaurant.SortNavigator SortViewModelNavigator = null;
                // sortViewModel != null
                boolean SortViewModelJavaLangObjectNull = false;



                SortViewModelJavaLangObjectNull = (SortViewModel) != (null);
                if (SortViewModelJavaLangObjectNull) {


                    SortViewModelNavigator = SortViewModel.getNavigator();

                    if (SortViewModelNavigator != null) {
                        SortViewModelNavigator.llDistance();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // sortViewModel
                com.alrovik.ui.sort_restaurant.SortViewModel SortViewModel = mSortViewModel;
                // sortViewModel.navigator
                com.alrovik.ui.sort_restaurant.SortNavigator SortViewModelNavigator = null;
                // sortViewModel != null
                boolean SortViewModelJavaLangObjectNull = false;



                SortViewModelJavaLangObjectNull = (SortViewModel) != (null);
                if (SortViewModelJavaLangObjectNull) {


                    SortViewModelNavigator = SortViewModel.getNavigator();

                    if (SortViewModelNavigator != null) {
                        SortViewModelNavigator.llRating();
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // sortViewModel
                com.alrovik.ui.sort_restaurant.SortViewModel SortViewModel = mSortViewModel;
                // sortViewModel.navigator
                com.alrovik.ui.sort_restaurant.SortNavigator SortViewModelNavigator = null;
                // sortViewModel != null
                boolean SortViewModelJavaLangObjectNull = false;



                SortViewModelJavaLangObjectNull = (SortViewModel) != (null);
                if (SortViewModelJavaLangObjectNull) {


                    SortViewModelNavigator = SortViewModel.getNavigator();

                    if (SortViewModelNavigator != null) {
                        SortViewModelNavigator.llOrderValue();
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // sortViewModel
                com.alrovik.ui.sort_restaurant.SortViewModel SortViewModel = mSortViewModel;
                // sortViewModel.navigator
                com.alrovik.ui.sort_restaurant.SortNavigator SortViewModelNavigator = null;
                // sortViewModel != null
                boolean SortViewModelJavaLangObjectNull = false;



                SortViewModelJavaLangObjectNull = (SortViewModel) != (null);
                if (SortViewModelJavaLangObjectNull) {


                    SortViewModelNavigator = SortViewModel.getNavigator();

                    if (SortViewModelNavigator != null) {
                        // Reset and confirm go through the navigator just like the row clicks;
                        // this binding changes no view state itself.
                        SortViewModelNavigator.btnReset();
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // sortViewModel
                com.alrovik.ui.sort_restaurant.SortViewModel SortViewModel = mSortViewModel;
                // sortViewModel.navigator
                com.alrovik.ui.sort_restaurant.SortNavigator SortViewModelNavigator = null;
                // sortViewModel != null
                boolean SortViewModelJavaLangObjectNull = false;



                SortViewModelJavaLangObjectNull = (SortViewModel) != (null);
                if (SortViewModelJavaLangObjectNull) {


                    SortViewModelNavigator = SortViewModel.getNavigator();

                    if (SortViewModelNavigator != null) {
                        SortViewModelNavigator.btnConfirm();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
