/*
 * Concrete binding for the new-address form. The static table assigns slots 1 to 11 to view ids,
 * mapBindings fills a 12-slot array with the root in slot 0, and the constructor passes the
 * entries to the parent in its parameter order. Pending work is tracked in one dirty-flag word
 * under the object's lock: invalidateAll sets it and requests a rebind, and executeBindings simply
 * clears it because nothing in the layout reads the view model. The view model can still be set
 * directly or through setVariable.
 */
package com.alrovik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.address_book.AddressBookViewModel;

@SuppressWarnings("unchecked")
public class FragmentNewAddressBindingImpl extends FragmentNewAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Covers slots 1 to 11. Slot 0, the root, is not in this table.
        sViewsWithIds.put(R.id.etPostcode, 1);
        sViewsWithIds.put(R.id.btnSearch, 2);
        sViewsWithIds.put(R.id.etStreet, 3);
        sViewsWithIds.put(R.id.etCity, 4);
        sViewsWithIds.put(R.id.etFlatNo, 5);
        sViewsWithIds.put(R.id.rgAddressTitle, 6);
        sViewsWithIds.put(R.id.rbHome, 7);
        sViewsWithIds.put(R.id.rbWork, 8);
        sViewsWithIds.put(R.id.rbOther, 9);
        sViewsWithIds.put(R.id.tvCancel, 10);
        sViewsWithIds.put(R.id.tvConfirm, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentNewAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot in the table, so it matches indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNewAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in parameter order, not slot order. For example, etPostcode comes from slot
        // 1 but is the fourth view argument, after btnSearch (slot 2), etCity (slot 4) and
        // etFlatNo (slot 5). Likewise rbOther (slot 9) comes before rbWork (slot 8).
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[8]
            , (RadioGroup) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        // Slot 0 holds the root LinearLayout. Its tag is cleared, and setRootTag then attaches
        // this binding to the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit, because it runs after super()
        // returns. invalidateAll narrows the flags to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so whatever was pending collapses to 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero flags, which holds from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A value of another type for this id throws on the cast.
        if (3 == variableId) {
            setAddressBookViewModel((AddressBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressBookViewModel(@Nullable AddressBookViewModel AddressBookViewModel) {
        // Stores the reference only: it sets no dirty bit and requests no rebind, and nothing in
        // executeBindings reads it.
        this.mAddressBookViewModel = AddressBookViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, since a count of 0 was passed to the parent, so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only resets the flags, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
