/*
 * Binds the multiple free-items layout to a MultipleFreeItemsViewModel and turns taps on the
 * confirm button into a call on the view model's navigator. The constructor locates four views,
 * builds one click callback with source id 1, and calls invalidateAll; the rebind pass that
 * follows attaches that callback to btnConfirm. The dirty bits split the work: 0x1 is set when the
 * view model changes and 0x2 by invalidateAll, and only 0x2 makes executeBindings touch the
 * button. The click handler reads the view model at tap time, so replacing it later takes effect
 * without reattaching the listener.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;
import com.alrovik.generated.callback.OnClickListener;
import com.alrovik.ui.multiple_free_item.MultipleFreeItemsNavigator;
import com.alrovik.ui.multiple_free_item.MultipleFreeItemsViewModel;

@SuppressWarnings("unchecked")
public class FragmentMultipleOffersBindingImpl extends FragmentMultipleOffersBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 are found by id. Slot 1, the confirm button, is not listed, and the
        // constructor clears its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.rvOffers, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created once in the constructor and reused, so every pass that sets it gives the button the
     * same listener instance.
     */
    private final android.view.View.OnClickListener mCallback66;

    public FragmentMultipleOffersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers slots 0 to 4: the root, button, close icon, offers list and subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMultipleOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the tags on the button and the root; setRootTag then attaches this binding to the
        // root.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the field is already non-null when executeBindings reads
        // it. The 1 is the source id passed back on each click.
        mCallback66 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false. A matching id with a value of another type fails on the
        // cast.
        if (17 == variableId) {
            setFreeitemViewModel((MultipleFreeItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFreeitemViewModel(@Nullable MultipleFreeItemsViewModel FreeitemViewModel) {
        this.mFreeitemViewModel = FreeitemViewModel;
        // ORs in bit 0x1 so that pending bits from invalidateAll survive. notifyPropertyChanged
        // then reports the same id that setVariable accepts, and requestRebind schedules a pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            // Copies and clears the flags under the lock, so a change that arrives during the pass
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MultipleFreeItemsViewModel freeitemViewModel = mFreeitemViewModel;
        // Example: after a bare setFreeitemViewModel the copy is 0x1, and 0x1 & 0x2 is 0, so the
        // listener is not reattached. After invalidateAll the copy includes 0x2, so it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnConfirm.setOnClickListener(mCallback66);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MultipleFreeItemsViewModel freeitemViewModel = mFreeitemViewModel;
        // The view model was read once into a local, so the null check and the call act on the
        // same object even if the field is replaced meanwhile. With no view model or no navigator,
        // the tap does nothing. sourceId is not consulted, because only one callback exists.
        if (freeitemViewModel != null) {
            MultipleFreeItemsNavigator navigator = freeitemViewModel.getNavigator();
            if (navigator != null) {
                navigator.confirmClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
