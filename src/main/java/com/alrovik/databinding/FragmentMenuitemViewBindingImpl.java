/*
 * Concrete binding for fragment_menuitem_view. It locates the layout's views once through a table
 * that maps view ids to array slots, hands them to the parent constructor, and tracks pending work
 * in one dirty-flag word guarded by the object's lock. The constructor ends in invalidateAll,
 * which marks the binding dirty and asks the base class for a rebind. executeBindings then only
 * clears the flags, because no view here reads the view model. setVariable is the generic entry
 * that routes one variable id to the typed setter.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;
import com.alrovik.ui.menu_detail_bottomsheet.MenuItemDetailViewModel;

@SuppressWarnings("unchecked")
public class FragmentMenuitemViewBindingImpl extends FragmentMenuitemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root.
        // Slot 1 is not listed here, yet the constructor reads standardBottomSheet from it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.tvCartTotal, 4);
        sViewsWithIds.put(R.id.ivBasket, 5);
        sViewsWithIds.put(R.id.llData, 6);
        sViewsWithIds.put(R.id.cvMenuImage, 7);
        sViewsWithIds.put(R.id.ivItem, 8);
        sViewsWithIds.put(R.id.tvMenuTitle, 9);
        sViewsWithIds.put(R.id.tvMenuItemDescription, 10);
        sViewsWithIds.put(R.id.rvMenuVariants, 11);
        sViewsWithIds.put(R.id.rvAddons, 12);
        sViewsWithIds.put(R.id.ivMinus, 13);
        sViewsWithIds.put(R.id.tvQuantity, 14);
        sViewsWithIds.put(R.id.ivPlus, 15);
        sViewsWithIds.put(R.id.llAddToBasket, 16);
        sViewsWithIds.put(R.id.tvAddToBasket, 17);
        sViewsWithIds.put(R.id.tvAddOnTotal, 18);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    public FragmentMenuitemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, one slot for each index from 0 to 18 read below. A smaller value
        // would put the higher reads outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMenuitemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: for example,
        // cvMenuImage comes from slot 7 and ivBasket from slot 5. The zero is the count of
        // observed local fields, which matches onFieldChange never reporting a change. Slot 2
        // holds the root of the included layout, which is wrapped in its own binding; null is
        // passed when that slot is empty.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , bindings[2] != null ? ShimmerMenudetailsBottomsheetBinding.bind((View) bindings[2]) : null
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[11]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (View) bindings[3]
            );
        // Slot 0 holds the root CoordinatorLayout. Its tag and standardBottomSheet's are cleared,
        // and setRootTag then attaches this binding to the root view.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        standardBottomSheet.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set every dirty bit, because it runs after
        // super() returns. invalidateAll narrows the flags to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any earlier bits are replaced by the single 0x2 bit.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this returns true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. Any other id returns false, and a value of the wrong type for
        // this id fails on the cast.
        if (23 == variableId) {
            setMenuitemViewModel((MenuItemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuitemViewModel(@Nullable MenuItemDetailViewModel MenuitemViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, so the views are
        // not refreshed by this call.
        this.mMenuitemViewModel = MenuitemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered nothing is observed, so returning false tells the base
        // class that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the view model, so a rebind pass consists only of clearing the pending
            // bits under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
