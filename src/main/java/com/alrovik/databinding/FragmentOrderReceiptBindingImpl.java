/*
 * Concrete receipt binding. It locates the views of the inflated layout, wires the add-review text
 * to a click callback and forwards that click to the receipt model's navigator. Its state is
 * mDirtyFlags, where bit 0 marks a new model and bit 1 marks a full refresh. invalidateAll and
 * setReceiptViewModel set bits and request a rebind, and executeBindings later reads and clears
 * them. The click handler reads mReceiptViewModel at click time, so swapping the model needs no
 * rebinding of the listener.
 */
package com.alrovik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrovik.R;

public class FragmentOrderReceiptBindingImpl extends FragmentOrderReceiptBinding implements com.alrovik.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id in the layout to its slot in the bindings array that mapBindings fills.
    // Slots 0 and 1, the root layout and the add-review text, are not listed here; mapBindings
    // finds them through their layout tags instead.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.included, 2);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
    sViewsWithIds.put(R.id.nestedScrollView, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.tvOrderId, 6);
    sViewsWithIds.put(R.id.tvOrderType, 7);
    sViewsWithIds.put(R.id.tvOrderStatus, 8);
    sViewsWithIds.put(R.id.rvCartItems, 9);
    sViewsWithIds.put(R.id.tvSubTotal, 10);
    sViewsWithIds.put(R.id.tvServiceFee, 11);
    sViewsWithIds.put(R.id.tvDeliveryFee, 12);
    sViewsWithIds.put(R.id.tvRewardDiscount, 13);
    sViewsWithIds.put(R.id.tvDiscount, 14);
    sViewsWithIds.put(R.id.tvTipAmount, 15);
    sViewsWithIds.put(R.id.tvCharityAmount, 16);
    sViewsWithIds.put(R.id.tvWalletAmount, 17);
    sViewsWithIds.put(R.id.tvTotal, 18);
    sViewsWithIds.put(R.id.tvDeliveryInstructionsTitle, 19);
    sViewsWithIds.put(R.id.cvDeliveryInstruction, 20);
    sViewsWithIds.put(R.id.tvDeliveryInstructions, 21);
    sViewsWithIds.put(R.id.tvInstructionsTitle, 22);
    sViewsWithIds.put(R.id.cvInstruction, 23);
    sViewsWithIds.put(R.id.tvInstructions, 24);
    sViewsWithIds.put(R.id.tvFailedReasonLabel, 25);
    sViewsWithIds.put(R.id.cvFailedReason, 26);
    sViewsWithIds.put(R.id.tvFailedReason, 27);
    sViewsWithIds.put(R.id.ivMethod, 28);
    sViewsWithIds.put(R.id.tvCardDetails, 29);
    sViewsWithIds.put(R.id.tvAddress, 30);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Single listener for the add-review text; it calls back into _internalCallbackOnClick with
   * source id 1.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback38;

  public FragmentOrderReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 31 is the size of the bindings array: one slot for each index from 0 to 30 used by the
    // private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private FragmentOrderReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of zero means no observable values are tracked, which is why
    // onFieldChange returns false. The included toolbar gets its own binding only when its view
    // was found; otherwise null is passed.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[23]
        , bindings[2] != null ? com.alrovik.databinding.CustomToolbarWithUserAndBackBinding.bind((android.view.View) bindings[2]) : null
        , (android.widget.ImageView) bindings[28]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tags used to find these two views are cleared once the views are held in fields.
    this.mboundView0.setTag(null);
    this.tvAddReview.setTag(null);
    // Stores this binding on the root view so that later bind calls on that view can return it.
    setRootTag(root);
    // listeners
    mCallback38 = new com.alrovik.generated.callback.OnClickListener(this, 1);
    // Sets only the refresh bit and schedules the first executeBindings, which is what attaches
    // the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending bit 0 is dropped. executeBindings only sets the
        // listener, and that step reads no model value.
        mDirtyFlags = 0b10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the all-ones value the field starts with.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 31 is the variable id this class uses for the receipt model, the same id passed to
    // notifyPropertyChanged. Any other id is reported as unhandled by returning false.
    if (31 == variableId) {
      setReceiptViewModel((com.alrovik.ui.order_receipt.ReceiptViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setReceiptViewModel(@Nullable com.alrovik.ui.order_receipt.ReceiptViewModel ReceiptViewModel) {
    this.mReceiptViewModel = ReceiptViewModel;
    synchronized(this) {
      // Bit 0 marks the model as changed. Notifying observers and requesting a rebind then
      // schedule executeBindings.
      mDirtyFlags |= 0b1L;
    }
    notifyPropertyChanged(31);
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
      // Flags are read and cleared under the lock, so bits set by another thread during binding
      // are kept for the next pass. After invalidateAll and setReceiptViewModel the value is 0b11;
      // bit 1 is set, so the listener is attached. A later setReceiptViewModel alone gives 0b01,
      // and since 0b01 & 0b10 is zero the listener is left as it is.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alrovik.ui.order_receipt.ReceiptViewModel receiptViewModel = mReceiptViewModel;
    if ((dirtyFlags & 0b10L) != 0) {
      this.tvAddReview.setOnClickListener(mCallback38);
    }
  }
  // callback impls
  @SuppressWarnings("unused")
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // receiptViewModel != null
    boolean receiptViewModelJavaLangObjectNull = false;
    // receiptViewModel
    com.alrovik.ui.order_receipt.ReceiptViewModel receiptViewModel = mReceiptViewModel;



    // A click before any model is set, or when the model's navigator is null, does nothing.
    // sourceId is not checked because only one callback exists.
    receiptViewModelJavaLangObjectNull = (receiptViewModel) != (null);
    if (receiptViewModelJavaLangObjectNull) {




      com.alrovik.ui.order_receipt.OrderReceiptNavigator receiptViewModelGetNavigator = receiptViewModel.getNavigator();
      // receiptViewModel.getNavigator() != null
      boolean receiptViewModelGetNavigatorJavaLangObjectNull = false;
      // receiptViewModel.getNavigator()

      receiptViewModelGetNavigatorJavaLangObjectNull = (receiptViewModelGetNavigator) != (null);
      if (receiptViewModelGetNavigatorJavaLangObjectNull) {




        receiptViewModelGetNavigator.addReviewClick();
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): receiptViewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
