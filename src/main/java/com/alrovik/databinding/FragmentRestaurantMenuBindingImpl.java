/*
 * Connects the restaurant menu screen's views to a MenuViewModels instance and forwards five click
 * targets to that model's navigator. The static table assigns slots in the bindings array that
 * mapBindings fills. The constructor passes those slots to the superclass, clears view tags,
 * creates five click wrappers with source ids 1 to 5, and then calls invalidateAll.
 * executeBindings attaches the wrappers only when bit 0x2 is pending, and only invalidateAll sets
 * that bit; setting a new model sets bit 0x1 and does not rewire anything. Every click ends in
 * _internalCallbackOnClick, which reads the model at click time, so a model swapped in later still
 * gets the clicks.
 */
package com.alrovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

/**
 * Implementing Listener lets each wrapper created in the constructor call back into
 * _internalCallbackOnClick with its numeric source id. One method therefore serves all five click
 * targets.
 */
public class FragmentRestaurantMenuBindingImpl extends FragmentRestaurantMenuBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table lists slots 6 to 41 and leaves out slots 0 to 5. The constructor clears tags
        // on six views: the root and the five click targets. Any new id-only view needs an entry
        // here and a slot below 42.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llLoading, 6);
        sViewsWithIds.put(R.id.animation_view, 7);
        sViewsWithIds.put(R.id.tvMessage, 8);
        sViewsWithIds.put(R.id.appbar_layout, 9);
        sViewsWithIds.put(R.id.collapsingToolbar, 10);
        sViewsWithIds.put(R.id.ivRestaurantBanner, 11);
        sViewsWithIds.put(R.id.tvTotalReviews, 12);
        sViewsWithIds.put(R.id.rating, 13);
        sViewsWithIds.put(R.id.viewBottom, 14);
        sViewsWithIds.put(R.id.tvRestaurant, 15);
        sViewsWithIds.put(R.id.tvDiscount, 16);
        sViewsWithIds.put(R.id.tvClosed, 17);
        sViewsWithIds.put(R.id.tvPreOrder, 18);
        sViewsWithIds.put(R.id.ivRestaurantLogo, 19);
        sViewsWithIds.put(R.id.llMinOrder, 20);
        sViewsWithIds.put(R.id.tvMinOrder, 21);
        sViewsWithIds.put(R.id.llDistance, 22);
        sViewsWithIds.put(R.id.tvDistance, 23);
        sViewsWithIds.put(R.id.llDeliveryFee, 24);
        sViewsWithIds.put(R.id.tvDeliveryFee, 25);
        sViewsWithIds.put(R.id.ivFavourite, 26);
        sViewsWithIds.put(R.id.ivCustomDelivery, 27);
        sViewsWithIds.put(R.id.tvCustomDelivery, 28);
        sViewsWithIds.put(R.id.tvCustomSubDelivery, 29);
        sViewsWithIds.put(R.id.ivCustomPickup, 30);
        sViewsWithIds.put(R.id.tvCustomPickup, 31);
        sViewsWithIds.put(R.id.tvCustomSubPickup, 32);
        sViewsWithIds.put(R.id.llTopCustomDelivery, 33);
        sViewsWithIds.put(R.id.llTopCustomPickup, 34);
        sViewsWithIds.put(R.id.rvMenuCategory, 35);
        sViewsWithIds.put(R.id.pbLoading, 36);
        sViewsWithIds.put(R.id.lodingView, 37);
        sViewsWithIds.put(R.id.rvMenu, 38);
        sViewsWithIds.put(R.id.tvCheckout, 39);
        sViewsWithIds.put(R.id.ivBasket, 40);
        sViewsWithIds.put(R.id.tvTotal, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRestaurantMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the length of the bindings array. It covers slots 0 through 41, and 41 is the
        // highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentRestaurantMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to. Each cast takes a fixed slot from the bindings array, so the table indices and
        // these positions must change together.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (com.airbnb.lottie.LottieAnimationView) bindings[37]
            , (android.widget.ProgressBar) bindings[36]
            , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[14]
            );
        // After the lookup, this resets the tags on the root and on each view that later receives
        // a click listener, so these views carry no tag once bound.
        this.ivFavouriteImage.setTag(null);
        this.llCustomDelivery.setTag(null);
        this.llCustomPickup.setTag(null);
        this.llMiniSnippet.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReservation.setTag(null);
        // The root is tagged with this binding, so the binding can later be looked up from the
        // root view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.alrovik.generated.callback.OnClickListener(this, 4);
        // These source ids are the values _internalCallbackOnClick switches on. The field suffix
        // is 11 higher than the id: mCallback13 carries 2 and leads to favRestaurant, and
        // mCallback16 carries 5 and leads to llCheckoutClick.
        mCallback13 = new com.alrovik.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.alrovik.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.alrovik.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.alrovik.generated.callback.OnClickListener(this, 1);
        // This must run after the wrappers exist. It sets bit 0x2, and the first executeBindings
        // pass uses that bit to attach these fields to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value and drops any pending 0x1
                // bit. That is harmless, because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x1 from the setter, even though
            // executeBindings does no view work for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted. Any other id returns false and leaves the model
        // untouched. A value of another type fails the cast with ClassCastException.
        if (22 == variableId) {
            setMenuViewModel((com.alrovik.ui.restaurant_menu.MenuViewModels) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuViewModel(@Nullable com.alrovik.ui.restaurant_menu.MenuViewModels MenuViewModel) {
        // Click handlers read this field directly, so the new model receives clicks at once, even
        // before any rebind runs. A null model makes every click do nothing.
        this.mMenuViewModel = MenuViewModel;
        synchronized(this) {
            // Only bit 0x1 is set. executeBindings does not act on it, so the listeners attached
            // earlier stay in place.
            mDirtyFlags |= 0x1L;
        }
        // Registered property listeners are told that the bindable menu model with id 22 changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means a flag set by a concurrent setter is
        // either handled now or left for the next pass, never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrovik.ui.restaurant_menu.MenuViewModels menuViewModel = mMenuViewModel;
        // Example: after only setMenuViewModel, dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so nothing
        // is rewired. The first pass after construction sees 0x2 and attaches all five listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            // Mapping: the favourite image goes to source 2, custom delivery to 3, custom pickup
            // to 4, the mini snippet to 5, and the reservation text to 1.
            this.ivFavouriteImage.setOnClickListener(mCallback13);
            this.llCustomDelivery.setOnClickListener(mCallback14);
            this.llCustomPickup.setOnClickListener(mCallback15);
            this.llMiniSnippet.setOnClickListener(mCallback16);
            this.tvReservation.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mMenuViewModel into a local once, then checks both the model and its
        // navigator for null. A click with either one missing does nothing. A source id outside 1
        // to 5 matches no case and is ignored.
        switch(sourceId) {
            // Source 1 comes from tvReservation and ends in reservationClick.
            case 1: {
                // localize variables for thread safety
                // menuViewModel
                com.alrovik.ui.restaurant_menu.MenuViewModels menuViewModel = mMenuViewModel;
                // menuViewModel.navigator
                com.alrovik.ui.restaurant_menu.MenuNavigator menuViewModelNavigator = null;
                // menuViewModel != null
                boolean menuViewModelJavaLangObjectNull = false;

                menuViewModelJavaLangObjectNull = (menuViewModel) != (null);
                if (menuViewModelJavaLangObjectNull) {
                    menuViewModelNavigator = menuViewModel.getNavigator();
                    if (menuViewModelNavigator != null) {
                        menuViewModelNavigator.reservationClick();
                    }
                }
                break;
            }
            // Source 2 comes from ivFavouriteImage and ends in favRestaurant.
            case 2: {
                // localize variables for thread safety
                // menuViewModel
                com.alrovik.ui.restaurant_menu.MenuViewModels menuViewModel = mMenuViewModel;
                // menuViewModel.navigator
                com.alrovik.ui.restaurant_menu.MenuNavigator menuViewModelNavigator = null;
                // menuViewModel != null
                boolean menuViewModelJavaLangObjectNull = false;

                menuViewModelJavaLangObjectNull = (menuViewModel) != (null);
                if (menuViewModelJavaLangObjectNull) {
                    menuViewModelNavigator = menuViewModel.getNavigator();
                    if (menuViewModelNavigator != null) {
                        menuViewModelNavigator.favRestaurant();
                    }
                }
                break;
            }
            // Source 3 comes from llCustomDelivery and ends in llCustomDeliveryClick.
            case 3: {
                // localize variables for thread safety
                // menuViewModel
                com.alrovik.ui.restaurant_menu.MenuViewModels menuViewModel = mMenuViewModel;
                // menuViewModel.navigator
                com.alrovik.ui.restaurant_menu.MenuNavigator menuViewModelNavigator = null;
                // menuViewModel != null
                boolean menuViewModelJavaLangObjectNull = false;

                menuViewModelJavaLangObjectNull = (menuViewModel) != (null);
                if (menuViewModelJavaLangObjectNull) {
                    menuViewModelNavigator = menuViewModel.getNavigator();
                    if (menuViewModelNavigator != null) {
                        menuViewModelNavigator.llCustomDeliveryClick();
                    }
                }
                break;
            }
            // Source 4 comes from llCustomPickup and ends in llCustomPickupClick.
            case 4: {
                // localize variables for thread safety
                // menuViewModel
                com.alrovik.ui.restaurant_menu.MenuViewModels menuViewModel = mMenuViewModel;
                // menuViewModel.navigator
                com.alrovik.ui.restaurant_menu.MenuNavigator menuViewModelNavigator = null;
                // menuViewModel != null
                boolean menuViewModelJavaLangObjectNull = false;

                menuViewModelJavaLangObjectNull = (menuViewModel) != (null);
                if (menuViewModelJavaLangObjectNull) {
                    menuViewModelNavigator = menuViewModel.getNavigator();
                    if (menuViewModelNavigator != null) {
                        menuViewModelNavigator.llCustomPickupClick();
                    }
                }
                break;
            }
            // Source 5 comes from llMiniSnippet but calls llCheckoutClick, so tapping the mini
            // snippet counts as checkout.
            case 5: {
                // localize variables for thread safety
                // menuViewModel
                com.alrovik.ui.restaurant_menu.MenuViewModels menuViewModel = mMenuViewModel;
                // menuViewModel.navigator
                com.alrovik.ui.restaurant_menu.MenuNavigator menuViewModelNavigator = null;
                // menuViewModel != null
                boolean menuViewModelJavaLangObjectNull = false;

                menuViewModelJavaLangObjectNull = (menuViewModel) != (null);
                if (menuViewModelJavaLangObjectNull) {
                    menuViewModelNavigator = menuViewModel.getNavigator();
                    if (menuViewModelNavigator != null) {
                        menuViewModelNavigator.llCheckoutClick();
                    }
                }
                break;
            }
        }
    }

}
