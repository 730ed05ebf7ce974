/*
 * Connects a layout's views to an AboutViewModel and forwards taps on four LinearLayout containers
 * to that view model's navigator. The constructor collects the views through mapBindings and hands
 * them to FragmentAboutBinding. It then builds four click wrappers numbered 1 to 4 and marks the
 * binding dirty, and executeBindings later attaches the wrappers when it sees bit 0x2. Each tap
 * comes back through _internalCallbackOnClick, which reads the view model at that moment, so
 * swapping the view model never requires reattaching listeners. mDirtyFlags is the state shared by
 * these steps, and the setters and executeBindings change it under a lock on this object.
 */
package com.alrovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;

/**
 * Implementing the callback Listener lets this binding be passed as the target of its own click
 * wrappers in the constructor.
 */
public class FragmentAboutBindingImpl extends FragmentAboutBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots of the bindings array. Slots 5 to 9 are found by id, while
        // slots 0 to 4, absent here, are found through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.included, 5);
        sViewsWithIds.put(R.id.tvVisitWebsite, 6);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 7);
        sViewsWithIds.put(R.id.tvTermCondition, 8);
        sViewsWithIds.put(R.id.tvCopyright, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback72;
    private final View.OnClickListener mCallback73;
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback71;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for ten slots, one for each index 0 to 9 used below; a slot whose view is not in
        // the layout stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // has nothing to handle. The included toolbar in slot 5 gets its own binding only when
        // that view exists; otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (bindings[5] != null) ? CustomToolbarRestaurantDetailsBinding.bind((View) bindings[5]) : null
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags the layout put on the four containers and the root LinearLayout;
        // the root view then carries this binding as its tag through setRootTag.
        this.cvCopyright.setTag(null);
        this.cvPrivacyPolicy.setTag(null);
        this.cvTermCondition.setTag(null);
        this.cvVisitwebsite.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.alrovik.generated.callback.OnClickListener(this, 3);
        mCallback73 = new com.alrovik.generated.callback.OnClickListener(this, 4);
        mCallback70 = new com.alrovik.generated.callback.OnClickListener(this, 1);
        mCallback71 = new com.alrovik.generated.callback.OnClickListener(this, 2);
        // Java runs the all-ones field initializer of mDirtyFlags as soon as super returns; this
        // call then replaces it with 0x2 so the first binding pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 bit is dropped; nothing is lost
                // because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id passed to notifyPropertyChanged in setAboutViewModel. Any other id
        // returns false and leaves state untouched, while a value of the wrong type makes the cast
        // throw ClassCastException.
        if (1 == variableId) {
            setAboutViewModel((com.alrovik.ui.about.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutViewModel(@Nullable com.alrovik.ui.about.AboutViewModel AboutViewModel) {
        // Click handlers read this field directly, so a new view model is used from the next tap
        // even before the scheduled rebind runs.
        this.mAboutViewModel = AboutViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Reading and clearing in one locked step means a change made while this pass runs
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrovik.ui.about.AboutViewModel aboutViewModel = mAboutViewModel;
        // Bit 0x2 alone decides whether listeners are attached; a view-model change by itself
        // (0x1) updates no view. Example: after construction the flags are 0x2, setAboutViewModel
        // makes them 0x3, and one pass attaches all four listeners and leaves 0.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cvCopyright.setOnClickListener(mCallback73);
            this.cvPrivacyPolicy.setOnClickListener(mCallback71);
            this.cvTermCondition.setOnClickListener(mCallback72);
            this.cvVisitwebsite.setOnClickListener(mCallback70);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is a wrapper number from the constructor; a number outside 1 to 4 matches no
        // case and does nothing. In every case a null view model or a null navigator turns the tap
        // into a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // aboutViewModel != null
                boolean aboutViewModelJavaLangObjectNull = false;
                // aboutViewModel
                com.alrovik.ui.about.AboutViewModel aboutViewModel = mAboutViewModel;



                aboutViewModelJavaLangObjectNull = (aboutViewModel) != (null);
                if (aboutViewModelJavaLangObjectNull) {




                    // aboutViewModel.getNavigator()
                    com.alrovik.ui.about.AboutNavigator aboutViewModelNavigator = aboutViewModel.getNavigator();

                    if (aboutViewModelNavigator != null) {
                        aboutViewModelNavigator.visitWebsiteClick();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // aboutViewModel != null
                boolean aboutViewModelJavaLangObjectNull = false;
                // aboutViewModel
                com.alrovik.ui.about.AboutViewModel aboutViewModel = mAboutViewModel;



                aboutViewModelJavaLangObjectNull = (aboutViewModel) != (null);
                if (aboutViewModelJavaLangObjectNull) {




                    // aboutViewModel.getNavigator()
                    com.alrovik.ui.about.AboutNavigator aboutViewModelNavigator = aboutViewModel.getNavigator();

                    if (aboutViewModelNavigator != null) {
                        aboutViewModelNavigator.privacyClick();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // aboutViewModel != null
                boolean aboutViewModelJavaLangObjectNull = false;
                // aboutViewModel
                com.alrovik.ui.about.AboutViewModel aboutViewModel = mAboutViewModel;



                aboutViewModelJavaLangObjectNull = (aboutViewModel) != (null);
                if (aboutViewModelJavaLangObjectNull) {




                    // aboutViewModel.getNavigator()
                    com.alrovik.ui.about.AboutNavigator aboutViewModelNavigator = aboutViewModel.getNavigator();

                    if (aboutViewModelNavigator != null) {
                        aboutViewModelNavigator.termsConditionClick();
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // aboutViewModel != null
                boolean aboutViewModelJavaLangObjectNull = false;
                // aboutViewModel
                com.alrovik.ui.about.AboutViewModel aboutViewModel = mAboutViewModel;



                aboutViewModelJavaLangObjectNull = (aboutViewModel) != (null);
                if (aboutViewModelJavaLangObjectNull) {




                    // aboutViewModel.getNavigator()
                    com.alrovik.ui.about.AboutNavigator aboutViewModelNavigator = aboutViewModel.getNavigator();

                    if (aboutViewModelNavigator != null) {
                        aboutViewModelNavigator.copyrightClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
