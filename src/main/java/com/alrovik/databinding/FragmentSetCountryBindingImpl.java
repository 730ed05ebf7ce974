/*
 * Wires four tappable views of the country-selection layout to the country view model's navigator
 * through four click callbacks, each with its own source id. The constructor maps the inflated
 * views into slots, creates the callbacks, then invalidateAll sets flag 0x2 and requests a rebind.
 * executeBindings takes and clears the dirty flags under the object lock and attaches all four
 * listeners only when 0x2 is set. On a tap, _internalCallbackOnClick picks the navigator method by
 * source id and calls it only when the view model and its navigator are both non-null.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;
import com.alrovik.generated.callback.OnClickListener;

/**
 * Concrete binding for fragment_set_country; its click sources call the view model's navigator.
 */
public class FragmentSetCountryBindingImpl extends FragmentSetCountryBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys the nine view ids to slots 1 to 9 of the bindings array; slot 0 is kept for the
        // root.
        sViewsWithIds.put(R.id.tvSelectedCountry, 1);
        sViewsWithIds.put(R.id.cvCountry, 2);
        sViewsWithIds.put(R.id.llUk, 3);
        sViewsWithIds.put(R.id.ivUKMap, 4);
        sViewsWithIds.put(R.id.tvUk, 5);
        sViewsWithIds.put(R.id.llIndia, 6);
        sViewsWithIds.put(R.id.ivIndiaMap, 7);
        sViewsWithIds.put(R.id.tvIndia, 8);
        sViewsWithIds.put(R.id.llNext, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback85;
    private final View.OnClickListener mCallback86;
    private final View.OnClickListener mCallback87;
    private final View.OnClickListener mCallback88;

    public FragmentSetCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root LinearLayout in slot 0 and the nine keyed views after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSetCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent constructor's parameter order, not slot order: cvCountry
        // comes from slot 2, tvSelectedCountry from slot 1.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new OnClickListener(this, 1);
        mCallback86 = new OnClickListener(this, 2);
        mCallback87 = new OnClickListener(this, 3);
        mCallback88 = new OnClickListener(this, 4);
        // Runs last, after all four callbacks exist, so the first binding pass has listeners to
        // attach.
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
            // True while any flag is set; with no observed fields or child bindings, the flags are
            // the only pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted; other ids return false, and a value of another type
        // fails the cast with ClassCastException.
        if (10 == variableId) {
            setCountryViewModel((com.alrovik.ui.country.CountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountryViewModel(@Nullable com.alrovik.ui.country.CountryViewModel CountryViewModel) {
        this.mCountryViewModel = CountryViewModel;
        synchronized(this) {
            // Flag 0x1 does not re-run the listener block in executeBindings; a new model is
            // picked up because each click reads mCountryViewModel at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any flag raised during the pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrovik.ui.country.CountryViewModel countryViewModel = mCountryViewModel;

        // Bit 0x2 is set only by invalidateAll or the all-ones start, so the listeners are
        // attached on the first pass and after each invalidateAll, not on model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cvCountry.setOnClickListener(mCallback85);
            // Listener order differs from callback numbering: llIndia gets mCallback87, source 3,
            // indiaClick; llUk gets mCallback86, source 2, ukClick; llNext gets mCallback88,
            // source 4, nextClick.
            this.llIndia.setOnClickListener(mCallback87);
            this.llNext.setOnClickListener(mCallback88);
            this.llUk.setOnClickListener(mCallback86);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id outside 1 to 4 matches no case and the tap is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // countryViewModel != null
                boolean countryViewModelJavaLangObjectNull = false;
                // countryViewModel.navigator
                com.alrovik.ui.country.CountryNavigator countryViewModelNavigator = null;
                // countryViewModel
                com.alrovik.ui.country.CountryViewModel countryViewModel = mCountryViewModel;

                // A null view model or navigator makes the card tap a no-op rather than an
                // exception.
                countryViewModelJavaLangObjectNull = (countryViewModel) != (null);
                if (countryViewModelJavaLangObjectNull) {

                    countryViewModelNavigator = countryViewModel.getNavigator();

                    if (countryViewModelNavigator != null) {
                        countryViewModelNavigator.cvCountryClick();
                    }
                }
                break;
            }
            // Reached from llUk through mCallback86.
            case 2: {
                // localize variables for thread safety
                // countryViewModel != null
                boolean countryViewModelJavaLangObjectNull = false;
                // countryViewModel.navigator
                com.alrovik.ui.country.CountryNavigator countryViewModelNavigator = null;
                // countryViewModel
                com.alrovik.ui.country.CountryViewModel countryViewModel = mCountryViewModel;

                countryViewModelJavaLangObjectNull = (countryViewModel) != (null);
                if (countryViewModelJavaLangObjectNull) {

                    countryViewModelNavigator = countryViewModel.getNavigator();

                    if (countryViewModelNavigator != null) {
                        countryViewModelNavigator.ukClick();
                    }
                }
                break;
            }
            // Reached from llIndia through mCallback87.
            case 3: {
                // localize variables for thread safety
                // countryViewModel != null
                boolean countryViewModelJavaLangObjectNull = false;
                // countryViewModel.navigator
                com.alrovik.ui.country.CountryNavigator countryViewModelNavigator = null;
                // countryViewModel
                com.alrovik.ui.country.CountryViewModel countryViewModel = mCountryViewModel;

                countryViewModelJavaLangObjectNull = (countryViewModel) != (null);
                if (countryViewModelJavaLangObjectNull) {

                    countryViewModelNavigator = countryViewModel.getNavigator();

                    if (countryViewModelNavigator != null) {
                        countryViewModelNavigator.indiaClick();
                    }
                }
                break;
            }
            // Reached from llNext through mCallback88; like the other cases, it does nothing when
            // the model or navigator is null.
            case 4: {
                // localize variables for thread safety
                // countryViewModel != null
                boolean countryViewModelJavaLangObjectNull = false;
                // countryViewModel.navigator
                com.alrovik.ui.country.CountryNavigator countryViewModelNavigator = null;
                // countryViewModel
                com.alrovik.ui.country.CountryViewModel countryViewModel = mCountryViewModel;

                countryViewModelJavaLangObjectNull = (countryViewModel) != (null);
                if (countryViewModelJavaLangObjectNull) {

                    countryViewModelNavigator = countryViewModel.getNavigator();

                    if (countryViewModelNavigator != null) {
                        countryViewModelNavigator.nextClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countryViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
