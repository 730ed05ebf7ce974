/*
 * Builds the fragment_home binding by locating its 43 views in one pass, handing them to
 * FragmentHomeBinding, and wiring eight of them to click handlers. Each handler is a callback
 * object tagged with a source ID from 1 to 8 that reports back to _internalCallbackOnClick. That
 * method looks up the current HomeViewModel's navigator and calls the method for that source.
 * Pending work is tracked in mDirtyFlags, where bit 0x1 marks a new view model and bit 0x2 marks a
 * full rebind; executeBindings reads and clears the flags under the object lock. Listeners are
 * attached only on a full rebind, while the model is read at click time, so replacing the model
 * needs no rewiring.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;

/**
 * Implements the callback Listener interface so the eight OnClickListener objects created in the
 * constructor can call back into _internalCallbackOnClick.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array, covering slots 9 to 42. Slots 0 to
        // 8 are absent because mapBindings finds those views by their tags; they are exactly the
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.customToolbar, 10);
        sViewsWithIds.put(R.id.tvAppName, 11);
        sViewsWithIds.put(R.id.llDineIn, 12);
        sViewsWithIds.put(R.id.dinein_animation_view, 13);
        sViewsWithIds.put(R.id.tvLocation, 14);
        sViewsWithIds.put(R.id.tvChangeLocation, 15);
        sViewsWithIds.put(R.id.llPostcode, 16);
        sViewsWithIds.put(R.id.etPostcode, 17);
        sViewsWithIds.put(R.id.animationPostcode, 18);
        sViewsWithIds.put(R.id.llLoading, 19);
        sViewsWithIds.put(R.id.animation_view, 20);
        sViewsWithIds.put(R.id.tvMessage, 21);
        sViewsWithIds.put(R.id.llData, 22);
        sViewsWithIds.put(R.id.filterAppbar, 23);
        sViewsWithIds.put(R.id.collapsingLayout, 24);
        sViewsWithIds.put(R.id.llFilter, 25);
        sViewsWithIds.put(R.id.etSearch, 26);
        sViewsWithIds.put(R.id.ivSearchMenu, 27);
        sViewsWithIds.put(R.id.horizontal, 28);
        sViewsWithIds.put(R.id.rlCuisines, 29);
        sViewsWithIds.put(R.id.rbAll, 30);
        sViewsWithIds.put(R.id.rvCuisine, 31);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 32);
        sViewsWithIds.put(R.id.nestedScrollView, 33);
        sViewsWithIds.put(R.id.rvBanner, 34);
        sViewsWithIds.put(R.id.llBanners, 35);
        sViewsWithIds.put(R.id.vpBanners, 36);
        sViewsWithIds.put(R.id.dotsBannerIndicator, 37);
        sViewsWithIds.put(R.id.rvRestaurant, 38);
        sViewsWithIds.put(R.id.tvNoData, 39);
        sViewsWithIds.put(R.id.llMiniSnippet, 40);
        sViewsWithIds.put(R.id.recyclerIndicator, 41);
        sViewsWithIds.put(R.id.rvSnippetItems, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * Each callback field is paired with one view in executeBindings, and the number in its name
     * is not its source ID. For example, mCallback23 carries source ID 2 and is set on llLocation.
     */
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback22;

    /**
     * mapBindings walks root and fills a 43-slot array, one slot per index 0 to 42, before the
     * private constructor consumes it.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is cast from a fixed index, so slot numbers must agree with sViewsWithIds and
     * the tags. For example, slot 18 is looked up from R.id.animationPostcode and becomes the
     * first view argument.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because this binding observes no observable fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.make.dots.dotsindicator.DotsIndicator) bindings[37]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[26]
            , (com.google.android.material.appbar.AppBarLayout) bindings[23]
            , (android.widget.HorizontalScrollView) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[33]
            , (android.widget.CheckBox) bindings[30]
            , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[41]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[36]
            );
        // The views bound by tag have their tags cleared after lookup, leaving setTag free for
        // other use. Slot 0 is kept in the private mboundView0 because the base class declares no
        // field for it.
        this.ivBackArrow.setTag(null);
        this.ivCloseMenu.setTag(null);
        this.ivClosePostcode.setTag(null);
        this.ivCurrentLocation.setTag(null);
        this.ivFilter.setTag(null);
        this.ivSearch.setTag(null);
        this.llLocation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserName.setTag(null);
        // setRootTag records this binding on the root view, so the runtime can later map that view
        // back to this binding.
        setRootTag(root);
        // listeners
        mCallback27 = new com.alrovik.generated.callback.OnClickListener(this, 6);
        // Callbacks are created after super() returns and before invalidateAll, so they already
        // exist when executeBindings first attaches them.
        mCallback23 = new com.alrovik.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.alrovik.generated.callback.OnClickListener(this, 7);
        mCallback24 = new com.alrovik.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.alrovik.generated.callback.OnClickListener(this, 4);
        mCallback29 = new com.alrovik.generated.callback.OnClickListener(this, 8);
        mCallback26 = new com.alrovik.generated.callback.OnClickListener(this, 5);
        mCallback22 = new com.alrovik.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which is the one that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped and only the
                // full-rebind bit remains. During construction this also replaces the all-ones
                // initial value, which the field initializer set after super() returned.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, for example right after setHomeViewModel leaves 0x1 pending.
        // False only once executeBindings has cleared the flags and nothing has set them since.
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
        // 19 is the property ID this class uses for homeViewModel, the same value it passes to
        // notifyPropertyChanged. Any other ID returns false and leaves the binding unchanged. A
        // non-null value that is not a HomeViewModel throws ClassCastException at the cast.
        if (19 == variableId) {
            setHomeViewModel((com.alrovik.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable com.alrovik.ui.home.HomeViewModel HomeViewModel) {
        // The model is stored before the bit is set under the lock, so a binding pass that sees
        // bit 0x1 also reads the new model.
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so bits set by another thread during the
        // pass are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrovik.ui.home.HomeViewModel homeViewModel = mHomeViewModel;

        // Only the full-rebind bit attaches listeners; a pass with just 0x1, as after
        // setHomeViewModel, changes nothing. For example, construction leaves 0x2, so the first
        // pass sets all eight listeners, and a later model change leaves 0x1 with the listeners
        // untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            // Source IDs by view: tvUserName 1, llLocation 2, ivBackArrow 3, ivClosePostcode 4,
            // ivSearch 5, ivCurrentLocation 6, ivCloseMenu 7, ivFilter 8. The number in each
            // callback's name is its source ID plus 21.
            this.ivBackArrow.setOnClickListener(mCallback24);
            this.ivCloseMenu.setOnClickListener(mCallback28);
            this.ivClosePostcode.setOnClickListener(mCallback25);
            this.ivCurrentLocation.setOnClickListener(mCallback27);
            this.ivFilter.setOnClickListener(mCallback29);
            this.ivSearch.setOnClickListener(mCallback26);
            this.llLocation.setOnClickListener(mCallback23);
            this.tvUserName.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // homeViewModel != null
        boolean homeViewModelJavaLangObjectNull = false;
        // homeViewModel
        com.alrovik.ui.home.HomeViewModel homeViewModel = mHomeViewModel;


        // The model is read into a local once, so one click uses a single model object even if the
        // field changes meanwhile. With no model set, every click is ignored.
        homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
        if (homeViewModelJavaLangObjectNull) {




            // Each case fetches the navigator afresh and skips the call when it is null. For
            // example, tapping ivFilter runs mCallback29, whose source ID 8 selects the case that
            // calls ivFilterClick.
            switch(sourceId) {
                case 6: {
                    // homeViewModel.navigator
                    com.alrovik.ui.home.HomeNavigator homeViewModelNavigator = homeViewModel.getNavigator();


                    if ((homeViewModelNavigator) != (null)) {


                        // homeViewModel.navigator.ivCurrentLocationClick()
                        homeViewModelNavigator.ivCurrentLocationClick();
                    }
                    break;
                }
                case 2: {
                    // homeViewModel.navigator
                    com.alrovik.ui.home.HomeNavigator homeViewModelNavigator = homeViewModel.getNavigator();


                    if ((homeViewModelNavigator) != (null)) {


                        // homeViewModel.navigator.llLocationClick()
                        homeViewModelNavigator.llLocationClick();
                    }
                    break;
                }
                // Source 7 comes from ivCloseMenu.
                case 7: {
                    // homeViewModel.navigator
                    com.alrovik.ui.home.HomeNavigator homeViewModelNavigator = homeViewModel.getNavigator();


                    if ((homeViewModelNavigator) != (null)) {


                        // homeViewModel.navigator.ivCloseSearchMenu()
                        homeViewModelNavigator.ivCloseSearchMenu();
                    }
                    break;
                }
                // Source 3 comes from ivBackArrow, so that view triggers ivLocationBackClick.
                case 3: {
                    // homeViewModel.navigator
                    com.alrovik.ui.home.HomeNavigator homeViewModelNavigator = homeViewModel.getNavigator();


                    if ((homeViewModelNavigator) != (null)) {


                        // homeViewModel.navigator.ivLocationBackClick()
                        homeViewModelNavigator.ivLocationBackClick();
                    }
                    break;
                }
                case 4: {
                    // homeViewModel.navigator
                    com.alrovik.ui.home.HomeNavigator homeViewModelNavigator = homeViewModel.getNavigator();


                    if ((homeViewModelNavigator) != (null)) {


                        // homeViewModel.navigator.ivCloseSearchPostcode()
                        homeViewModelNavigator.ivCloseSearchPostcode();
                    }
                    break;
                }
                case 8: {
                    // homeViewModel.navigator
                    com.alrovik.ui.home.HomeNavigator homeViewModelNavigator = homeViewModel.getNavigator();


                    if ((homeViewModelNavigator) != (null)) {


                        // homeViewModel.navigator.ivFilterClick()
                        homeViewModelNavigator.ivFilterClick();
                    }
                    break;
                }
                // Source 5 comes from ivSearch, so that view triggers ivSearchPostcodeClick.
                case 5: {
                    // homeViewModel.navigator
                    com.alrovik.ui.home.HomeNavigator homeViewModelNavigator = homeViewModel.getNavigator();


                    if ((homeViewModelNavigator) != (null)) {


                        // homeViewModel.navigator.ivSearchPostcodeClick()
                        homeViewModelNavigator.ivSearchPostcodeClick();
                    }
                    break;
                }
                // Source 1 comes from tvUserName.
                case 1: {
                    // homeViewModel.navigator
                    com.alrovik.ui.home.HomeNavigator homeViewModelNavigator = homeViewModel.getNavigator();


                    if ((homeViewModelNavigator) != (null)) {


                        // homeViewModel.navigator.userNameClick()
                        homeViewModelNavigator.userNameClick();
                    }
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
