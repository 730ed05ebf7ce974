/*
 * Binds the cart checkout screen's views to a CartViewModel and forwards taps on ten of its views
 * to that view model's navigator. Construction looks up 90 view slots in one pass and hands them
 * to the superclass. It then creates ten click listeners, each tagged with a small source id, and
 * calls invalidateAll so the next binding pass attaches them. Pass state is a dirty-flag bitmask
 * guarded by this object's monitor: bit 0x1 marks a newly set view model and bit 0x2 marks the
 * listener wiring. Every tap goes through _internalCallbackOnClick, which reads the current view
 * model at tap time, so the view model can be set or replaced after the listeners are in place.
 */
package com.alrovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

/**
 * Acts as the Listener for its own OnClickListener objects, so each of them calls back into
 * _internalCallbackOnClick with the source id it was built with.
 */
public class FragmentCartCheckoutBindingImpl extends FragmentCartCheckoutBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

    /**
     * Null, so no included layouts are declared through this table. The two included layouts, at
     * slots 13 and 14, are bound directly with their own bind methods in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings fills. Every id listed here lands
     * in slots 14 to 89, while slots 0 to 13 hold views that are located without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the index the private constructor reads. For example,
        // R.id.tvOrderTotal goes to slot 89, and the constructor casts bindings[89] to a TextView,
        // so renumbering one side alone hands the superclass the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 14 is the included toolbar layout. The constructor wraps that view with
        // CustomToolbarWithUserAndBackBinding.bind instead of passing the raw view, and passes
        // null when the slot is empty.
        sViewsWithIds.put(R.id.included, 14);
        sViewsWithIds.put(R.id.llNoData, 15);
        sViewsWithIds.put(R.id.animation_view, 16);
        sViewsWithIds.put(R.id.pbLoading, 17);
        sViewsWithIds.put(R.id.nestedScrollView, 18);
        sViewsWithIds.put(R.id.ivRestaurantLogo, 19);
        sViewsWithIds.put(R.id.pbAddress, 20);
        sViewsWithIds.put(R.id.tvNotDeliverable, 21);
        sViewsWithIds.put(R.id.llAddressBlock, 22);
        sViewsWithIds.put(R.id.map, 23);
        sViewsWithIds.put(R.id.llAddress, 24);
        sViewsWithIds.put(R.id.tvAddressUsername, 25);
        sViewsWithIds.put(R.id.tvAddress, 26);
        sViewsWithIds.put(R.id.tvZipcode, 27);
        sViewsWithIds.put(R.id.ivCustomDelivery, 28);
        sViewsWithIds.put(R.id.tvCustomDelivery, 29);
        sViewsWithIds.put(R.id.tvCustomSubDelivery, 30);
        sViewsWithIds.put(R.id.ivCustomPickup, 31);
        sViewsWithIds.put(R.id.tvCustomPickup, 32);
        sViewsWithIds.put(R.id.tvCustomSubPickup, 33);
        sViewsWithIds.put(R.id.llTopCustomDelivery, 34);
        sViewsWithIds.put(R.id.llTopCustomPickup, 35);
        sViewsWithIds.put(R.id.llDeliveryDate, 36);
        sViewsWithIds.put(R.id.tvOrderDateLabel, 37);
        sViewsWithIds.put(R.id.cvDeliveryInstructions, 38);
        sViewsWithIds.put(R.id.llDeliveryInstructions, 39);
        sViewsWithIds.put(R.id.tvDeliveryInstructions, 40);
        sViewsWithIds.put(R.id.etDeliveryInstructions, 41);
        sViewsWithIds.put(R.id.rvDeliveryInstructions, 42);
        sViewsWithIds.put(R.id.llTip, 43);
        sViewsWithIds.put(R.id.rgTip, 44);
        sViewsWithIds.put(R.id.rbNo, 45);
        sViewsWithIds.put(R.id.rb1, 46);
        sViewsWithIds.put(R.id.rb2, 47);
        sViewsWithIds.put(R.id.rbCustom, 48);
        sViewsWithIds.put(R.id.rbEdit, 49);
        sViewsWithIds.put(R.id.rvCartItems, 50);
        sViewsWithIds.put(R.id.tvSelectProducts, 51);
        sViewsWithIds.put(R.id.ivSelectProducts, 52);
        sViewsWithIds.put(R.id.etPromocode, 53);
        sViewsWithIds.put(R.id.animationRedeemLoading, 54);
        sViewsWithIds.put(R.id.llRedeem, 55);
        sViewsWithIds.put(R.id.cbRedeem, 56);
        sViewsWithIds.put(R.id.tvRedeemPoints, 57);
        sViewsWithIds.put(R.id.llCharity, 58);
        sViewsWithIds.put(R.id.cbCharity, 59);
        sViewsWithIds.put(R.id.tvCharityAmount, 60);
        sViewsWithIds.put(R.id.tvSubtotal, 61);
        sViewsWithIds.put(R.id.ll_ServiceCharge, 62);
        sViewsWithIds.put(R.id.tvServiceFee, 63);
        sViewsWithIds.put(R.id.llDeliveryFee, 64);
        sViewsWithIds.put(R.id.tvDeliveryFee, 65);
        sViewsWithIds.put(R.id.ll_DriverTip, 66);
        sViewsWithIds.put(R.id.tvDriverTip, 67);
        sViewsWithIds.put(R.id.tvDriverTipAmount, 68);
        sViewsWithIds.put(R.id.ll_Reward_Discount, 69);
        sViewsWithIds.put(R.id.tvRewardDiscount, 70);
        sViewsWithIds.put(R.id.ll_Discount, 71);
        sViewsWithIds.put(R.id.tvDiscountTitle, 72);
        sViewsWithIds.put(R.id.tvDiscount, 73);
        sViewsWithIds.put(R.id.llCharityTitle, 74);
        sViewsWithIds.put(R.id.tvCharityMessageTitle, 75);
        sViewsWithIds.put(R.id.tvCharityAmountTitle, 76);
        sViewsWithIds.put(R.id.tvTotal, 77);
        sViewsWithIds.put(R.id.llWalletSplit, 78);
        sViewsWithIds.put(R.id.ivWalletSplit, 79);
        sViewsWithIds.put(R.id.tvWalletSplitName, 80);
        sViewsWithIds.put(R.id.tvWalletSplitInfo, 81);
        sViewsWithIds.put(R.id.llPaymentMethod, 82);
        sViewsWithIds.put(R.id.ivPaymentMethod, 83);
        sViewsWithIds.put(R.id.tvPaymentMethodName, 84);
        sViewsWithIds.put(R.id.etOrderInstruction, 85);
        sViewsWithIds.put(R.id.llEarn, 86);
        sViewsWithIds.put(R.id.tvEarn, 87);
        sViewsWithIds.put(R.id.ivBasket, 88);
        sViewsWithIds.put(R.id.tvOrderTotal, 89);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding for the shimmer layout found in slot 13, or null when that slot holds no view.
     */
    @NonNull
    private final com.alrovik.databinding.ShimmerCartBinding mboundView1;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    /**
     * A callback's source id is its name suffix minus 41, not the suffix itself: mCallback42 has
     * id 1, mCallback43 has id 2, and so on up to mCallback51 with id 10. _internalCallbackOnClick
     * switches on that id.
     */
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    public FragmentCartCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns 90 slots, one more than the
        // highest index, 89, in sViewsWithIds. Adding a view with a new slot number means raising
        // this count too, or the new slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 90, sIncludes, sViewsWithIds));
    }
    /**
     * Only the public constructor calls this, passing the array from mapBindings. Each cast below
     * assumes the view at that slot is exactly that widget type, so a layout edit that changes a
     * widget's type throws ClassCastException here when the binding is created.
     */
    private FragmentCartCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // has no cases. The views after it must follow the superclass constructor's parameter
        // order exactly, since they are matched by position and not by name.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[54]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[59]
            , (android.widget.CheckBox) bindings[56]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[85]
            , (android.widget.EditText) bindings[53]
            , (bindings[14] != null) ? com.alrovik.databinding.CustomToolbarWithUserAndBackBinding.bind((android.view.View) bindings[14]) : null
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.RadioButton) bindings[46]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.RadioButton) bindings[48]
            , (android.widget.RadioButton) bindings[49]
            , (android.widget.RadioButton) bindings[45]
            , (android.widget.RadioGroup) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[27]
            );
        // These views come from slots below 14, which are located by tag rather than through
        // sViewsWithIds. Their tags are cleared here once lookup is done.
        this.btnApplyPromocode.setTag(null);
        this.ivCloseSplit.setTag(null);
        this.llCustomDelivery.setTag(null);
        this.llCustomPickup.setTag(null);
        this.llData.setTag(null);
        this.llLoading.setTag(null);
        this.llPlaceOrder.setTag(null);
        this.llSelectProducts.setTag(null);
        // Slot 0 is the root RelativeLayout; its tag is cleared the same way.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 13 holds the shimmer include. It is bound with ShimmerCartBinding.bind only when
        // the slot holds a view; otherwise the field stays null.
        this.mboundView1 = (bindings[13] != null) ? com.alrovik.databinding.ShimmerCartBinding.bind((android.view.View) bindings[13]) : null;
        this.tvChangeLocation.setTag(null);
        this.tvDeliveryDate.setTag(null);
        this.tvEditOrder.setTag(null);
        this.tvVoucherLists.setTag(null);
        // Stores this binding on the root view so that the root can later be mapped back to this
        // binding object.
        setRootTag(root);
        // listeners
        mCallback43 = new com.alrovik.generated.callback.OnClickListener(this, 2);
        // All ten listeners must exist before the invalidateAll call below, because the pass it
        // schedules attaches these fields to the views.
        mCallback42 = new com.alrovik.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.alrovik.generated.callback.OnClickListener(this, 3);
        mCallback49 = new com.alrovik.generated.callback.OnClickListener(this, 8);
        mCallback47 = new com.alrovik.generated.callback.OnClickListener(this, 6);
        mCallback50 = new com.alrovik.generated.callback.OnClickListener(this, 9);
        mCallback48 = new com.alrovik.generated.callback.OnClickListener(this, 7);
        mCallback51 = new com.alrovik.generated.callback.OnClickListener(this, 10);
        mCallback45 = new com.alrovik.generated.callback.OnClickListener(this, 4);
        mCallback46 = new com.alrovik.generated.callback.OnClickListener(this, 5);
        // Sets flag 0x2 and requests a rebind, so the first executeBindings attaches the listeners
        // even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same monitor guards setCartViewModel and the snapshot in executeBindings, so a flag
        // write can never interleave with the read-and-clear.
        synchronized(this) {
                // Assigns rather than ORs, which replaces the initial -1L during construction and
                // drops any pending 0x1. Dropping 0x1 loses nothing, because executeBindings has
                // no branch for that bit and clicks read the view model field directly.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true for any set bit, including 0x1 alone, even though a pass that sees only 0x1
        // changes no view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 6 is the cart view model. Any other id leaves the binding untouched and
        // returns false. A value of the wrong class throws ClassCastException from the cast, while
        // null is accepted and clears the view model.
        boolean variableSet = true;
        if (6 == variableId) {
            setCartViewModel((com.alrovik.ui.cart.CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartViewModel(@Nullable com.alrovik.ui.cart.CartViewModel CartViewModel) {
        // The field is written before any pass runs. Click handlers read this field at tap time,
        // so taps use the new view model without waiting for executeBindings.
        this.mCartViewModel = CartViewModel;
        synchronized(this) {
            // Sets bit 0x1. Because executeBindings does nothing for this bit, its only effect is
            // that hasPendingBindings reports true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 6 on this binding that the view model changed, then asks the
        // superclass for a binding pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every local field id falls through and the
        // change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a flag set during this pass is kept for
        // the next one. Example: after construction the flags are 0x2, and setCartViewModel makes
        // them 0x3. This pass copies 3 and resets to 0; 3 & 0x2 is 2, so the listeners are
        // attached. A later setCartViewModel alone gives 1, and 1 & 0x2 is 0, so the listeners are
        // left as they are.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrovik.ui.cart.CartViewModel cartViewModel = mCartViewModel;
        // Listeners are wired only when 0x2 is set, which happens after construction and on each
        // later invalidateAll, not on every view-model change.
        if ((dirtyFlags & 0x2L) != 0) {

            // The source id reached by each view is: btnApplyPromocode 6, ivCloseSplit 8,
            // llCustomDelivery 2, llCustomPickup 3, llPlaceOrder 10, llSelectProducts 5,
            // tvChangeLocation 1, tvDeliveryDate 4, tvEditOrder 9 and tvVoucherLists 7.
            this.btnApplyPromocode.setOnClickListener(mCallback47);
            this.ivCloseSplit.setOnClickListener(mCallback49);
            this.llCustomDelivery.setOnClickListener(mCallback43);
            this.llCustomPickup.setOnClickListener(mCallback44);
            this.llPlaceOrder.setOnClickListener(mCallback51);
            this.llSelectProducts.setOnClickListener(mCallback46);
            this.tvChangeLocation.setOnClickListener(mCallback42);
            this.tvDeliveryDate.setOnClickListener(mCallback45);
            this.tvEditOrder.setOnClickListener(mCallback50);
            this.tvVoucherLists.setOnClickListener(mCallback48);
        }
    }

    /**
     * Runs on each tap of a wired view, with the source id of the listener attached to it. Every
     * case reads mCartViewModel once and calls one navigator method, but only when both the view
     * model and its navigator are non-null. A tap before setCartViewModel, or while the navigator
     * is null, does nothing and throws nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1, from tvChangeLocation; asks the navigator to select an address.
            case 1: {
                // localize variables for thread safety
                // cartViewModel != null
                boolean cartViewModelJavaLangObjectNull = false;
                // cartViewModel.getNavigator()
                com.alrovik.ui.cart.CartNavigator cartViewModelGetNavigator = null;
                // cartViewModel
                com.alrovik.ui.cart.CartViewModel cartViewModel = mCartViewModel;
                // cartViewModel.getNavigator() != null
                boolean cartViewModelGetNavigatorJavaLangObjectNull = false;



                // The view model is null when none has been set or when null was passed to
                // setCartViewModel; in both cases the tap is dropped.
                cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
                if (cartViewModelJavaLangObjectNull) {


                    cartViewModelGetNavigator = cartViewModel.getNavigator();

                    // getNavigator is null-checked as well, so a view model that returns no
                    // navigator also drops the tap instead of throwing.
                    cartViewModelGetNavigatorJavaLangObjectNull = (cartViewModelGetNavigator) != (null);
                    if (cartViewModelGetNavigatorJavaLangObjectNull) {




                        cartViewModelGetNavigator.selectAddress();
                    }
                }
                break;
            }
            // Source id 2, from llCustomDelivery.
            case 2: {
                // localize variables for thread safety
                // cartViewModel != null
                boolean cartViewModelJavaLangObjectNull = false;
                // cartViewModel.getNavigator()
                com.alrovik.ui.cart.CartNavigator cartViewModelGetNavigator = null;
                // cartViewModel
                com.alrovik.ui.cart.CartViewModel cartViewModel = mCartViewModel;
                // cartViewModel.getNavigator() != null
                boolean cartViewModelGetNavigatorJavaLangObjectNull = false;



                cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
                if (cartViewModelJavaLangObjectNull) {


                    cartViewModelGetNavigator = cartViewModel.getNavigator();

                    cartViewModelGetNavigatorJavaLangObjectNull = (cartViewModelGetNavigator) != (null);
                    if (cartViewModelGetNavigatorJavaLangObjectNull) {




                        cartViewModelGetNavigator.llCustomDeliveryClick();
                    }
                }
                break;
            }
            // Source id 3, from llCustomPickup.
            case 3: {
                // localize variables for thread safety
                // cartViewModel != null
                boolean cartViewModelJavaLangObjectNull = false;
                // cartViewModel.getNavigator()
                com.alrovik.ui.cart.CartNavigator cartViewModelGetNavigator = null;
                // cartViewModel
                com.alrovik.ui.cart.CartViewModel cartViewModel = mCartViewModel;
                // cartViewModel.getNavigator() != null
                boolean cartViewModelGetNavigatorJavaLangObjectNull = false;



                cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
                if (cartViewModelJavaLangObjectNull) {


                    cartViewModelGetNavigator = cartViewModel.getNavigator();

                    cartViewModelGetNavigatorJavaLangObjectNull = (cartViewModelGetNavigator) != (null);
                    if (cartViewModelGetNavigatorJavaLangObjectNull) {




                        cartViewModelGetNavigator.llCustomPickupClick();
                    }
                }
                break;
            }
            // Source id 4, from tvDeliveryDate; asks the navigator to start date selection.
            case 4: {
                // localize variables for thread safety
                // cartViewModel != null
                boolean cartViewModelJavaLangObjectNull = false;
                // cartViewModel.getNavigator()
                com.alrovik.ui.cart.CartNavigator cartViewModelGetNavigator = null;
                // cartViewModel
                com.alrovik.ui.cart.CartViewModel cartViewModel = mCartViewModel;
                // cartViewModel.getNavigator() != null
                boolean cartViewModelGetNavigatorJavaLangObjectNull = false;



                cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
                if (cartViewModelJavaLangObjectNull) {


                    cartViewModelGetNavigator = cartViewModel.getNavigator();

                    cartViewModelGetNavigatorJavaLangObjectNull = (cartViewModelGetNavigator) != (null);
                    if (cartViewModelGetNavigatorJavaLangObjectNull) {




                        cartViewModelGetNavigator.selectDateClick();
                    }
                }
                break;
            }
            // Source id 5, from llSelectProducts.
            case 5: {
                // localize variables for thread safety
                // cartViewModel != null
                boolean cartViewModelJavaLangObjectNull = false;
                // cartViewModel.getNavigator()
                com.alrovik.ui.cart.CartNavigator cartViewModelGetNavigator = null;
                // cartViewModel
                com.alrovik.ui.cart.CartViewModel cartViewModel = mCartViewModel;
                // cartViewModel.getNavigator() != null
                boolean cartViewModelGetNavigatorJavaLangObjectNull = false;



                cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
                if (cartViewModelJavaLangObjectNull) {


                    cartViewModelGetNavigator = cartViewModel.getNavigator();

                    cartViewModelGetNavigatorJavaLangObjectNull = (cartViewModelGetNavigator) != (null);
                    if (cartViewModelGetNavigatorJavaLangObjectNull) {




                        cartViewModelGetNavigator.selectProductsClick();
                    }
                }
                break;
            }
            // Source id 6, from btnApplyPromocode; the navigator method it calls has the same name
            // as the button.
            case 6: {
                // localize variables for thread safety
                // cartViewModel != null
                boolean cartViewModelJavaLangObjectNull = false;
                // cartViewModel.getNavigator()
                com.alrovik.ui.cart.CartNavigator cartViewModelGetNavigator = null;
                // cartViewModel
                com.alrovik.ui.cart.CartViewModel cartViewModel = mCartViewModel;
                // cartViewModel.getNavigator() != null
                boolean cartViewModelGetNavigatorJavaLangObjectNull = false;



                cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
                if (cartViewModelJavaLangObjectNull) {


                    cartViewModelGetNavigator = cartViewModel.getNavigator();

                    cartViewModelGetNavigatorJavaLangObjectNull = (cartViewModelGetNavigator) != (null);
                    if (cartViewModelGetNavigatorJavaLangObjectNull) {




                        cartViewModelGetNavigator.btnApplyPromocode();
                    }
                }
                break;
            }
            // Source id 7, from tvVoucherLists.
            case 7: {
                // localize variables for thread safety
                // cartViewModel != null
                boolean cartViewModelJavaLangObjectNull = false;
                // cartViewModel.getNavigator()
                com.alrovik.ui.cart.CartNavigator cartViewModelGetNavigator = null;
                // cartViewModel
                com.alrovik.ui.cart.CartViewModel cartViewModel = mCartViewModel;
                // cartViewModel.getNavigator() != null
                boolean cartViewModelGetNavigatorJavaLangObjectNull = false;



                cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
                if (cartViewModelJavaLangObjectNull) {


                    cartViewModelGetNavigator = cartViewModel.getNavigator();

                    cartViewModelGetNavigatorJavaLangObjectNull = (cartViewModelGetNavigator) != (null);
                    if (cartViewModelGetNavigatorJavaLangObjectNull) {




                        cartViewModelGetNavigator.voucherListClick();
                    }
                }
                break;
            }
            // Source id 8, from ivCloseSplit.
            case 8: {
                // localize variables for thread safety
                // cartViewModel != null
                boolean cartViewModelJavaLangObjectNull = false;
                // cartViewModel.getNavigator()
                com.alrovik.ui.cart.CartNavigator cartViewModelGetNavigator = null;
                // cartViewModel
                com.alrovik.ui.cart.CartViewModel cartViewModel = mCartViewModel;
                // cartViewModel.getNavigator() != null
                boolean cartViewModelGetNavigatorJavaLangObjectNull = false;



                cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
                if (cartViewModelJavaLangObjectNull) {


                    cartViewModelGetNavigator = cartViewModel.getNavigator();

                    cartViewModelGetNavigatorJavaLangObjectNull = (cartViewModelGetNavigator) != (null);
                    if (cartViewModelGetNavigatorJavaLangObjectNull) {




                        cartViewModelGetNavigator.placeOrderClick();
                    }
                }
                break;
            }
            // Source id 9, from tvEditOrder.
            case 9: {
                // localize variables for thread safety
                // cartViewModel != null
                boolean cartViewModelJavaLangObjectNull = false;
                // cartViewModel.getNavigator()
                com.alrovik.ui.cart.CartNavigator cartViewModelGetNavigator = null;
                // cartViewModel
                com.alrovik.ui.cart.CartViewModel cartViewModel = mCartViewModel;
                // cartViewModel.getNavigator() != null
                boolean cartViewModelGetNavigatorJavaLangObjectNull = false;



                cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
                if (cartViewModelJavaLangObjectNull) {


                    cartViewModelGetNavigator = cartViewModel.getNavigator();

                    cartViewModelGetNavigatorJavaLangObjectNull = (cartViewModelGetNavigator) != (null);
                    if (cartViewModelGetNavigatorJavaLangObjectNull) {




                        cartViewModelGetNavigator.editOrderClick();
                    }
                }
                break;
            }
            // Source id 10, from llPlaceOrder.
            case 10: {
                // localize variables for thread safety
                // cartViewModel != null
                boolean cartViewModelJavaLangObjectNull = false;
                // cartViewModel.getNavigator()
                com.alrovik.ui.cart.CartNavigator cartViewModelGetNavigator = null;
                // cartViewModel
                com.alrovik.ui.cart.CartViewModel cartViewModel = mCartViewModel;
                // cartViewModel.getNavigator() != null
                boolean cartViewModelGetNavigatorJavaLangObjectNull = false;



                cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
                if (cartViewModelJavaLangObjectNull) {


                    cartViewModelGetNavigator = cartViewModel.getNavigator();

                    cartViewModelGetNavigatorJavaLangObjectNull = (cartViewModelGetNavigator) != (null);
                    if (cartViewModelGetNavigatorJavaLangObjectNull) {




                        cartViewModelGetNavigator.placeOrderClick();
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): cartViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
