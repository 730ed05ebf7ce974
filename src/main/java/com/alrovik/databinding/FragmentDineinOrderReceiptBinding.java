/*
 * Keeps direct, typed references to the views of the fragment_dinein_order_receipt layout, so
 * callers can read and update them without repeated lookups. An instance is made only through
 * bind. bind can run on a view tree that is already inflated, or inflate can inflate the layout
 * first and then hand its root to bind. bind looks up all 32 required child views by ID in a fixed
 * order and builds the object only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first ID it cannot find. The fields are final and set once, so
 * the object keeps pointing at the views that existed when bind ran.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

/**
 * Implements ViewBinding, whose single method getRoot lets code that only knows the interface
 * obtain the top view of this layout.
 */
public final class FragmentDineinOrderReceiptBinding implements ViewBinding {
  /**
   * Top view of the bound tree. It is private and reached only through getRoot, and it is typed
   * LinearLayout because bind casts the view it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on holds one view found under rootView by its own resource ID.
   * bind refuses to construct the object if any lookup returns null, so none of these fields is
   * null on a built instance.
   */
  @NonNull
  public final LinearLayout cvDeliveryInstruction;

  @NonNull
  public final LinearLayout cvFailedReason;

  @NonNull
  public final LinearLayout cvInstruction;

  @NonNull
  public final ImageView ivMethod;

  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAddReview;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCardDetails;

  @NonNull
  public final TextView tvCharityAmount;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDeliveryInstructions;

  @NonNull
  public final TextView tvDeliveryInstructionsTitle;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFailedReason;

  @NonNull
  public final TextView tvFailedReasonTitle;

  @NonNull
  public final TextView tvGuestCount;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvInstructionsTitle;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvRewardDiscount;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTableNumber;

  @NonNull
  public final TextView tvTipAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWalletAmount;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null. The parameter order must match the argument order in bind's final return,
   * because many parameters share a type and a swap would still compile but bind the wrong views.
   */
  private FragmentDineinOrderReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvDeliveryInstruction, @NonNull LinearLayout cvFailedReason,
      @NonNull LinearLayout cvInstruction, @NonNull ImageView ivMethod,
      @NonNull LinearLayout llPaymentMethod, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvCartItems, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAddReview, @NonNull TextView tvAddress, @NonNull TextView tvCardDetails,
      @NonNull TextView tvCharityAmount, @NonNull TextView tvDeliveryFee,
      @NonNull TextView tvDeliveryInstructions, @NonNull TextView tvDeliveryInstructionsTitle,
      @NonNull TextView tvDiscount, @NonNull TextView tvFailedReason,
      @NonNull TextView tvFailedReasonTitle, @NonNull TextView tvGuestCount,
      @NonNull TextView tvInstructions, @NonNull TextView tvInstructionsTitle,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderType,
      @NonNull TextView tvRewardDiscount, @NonNull TextView tvServiceFee,
      @NonNull TextView tvSubTotal, @NonNull TextView tvTableNumber, @NonNull TextView tvTipAmount,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull TextView tvWalletAmount) {
    // Only stores the references; no checks happen here because bind has already made them.
    this.rootView = rootView;
    this.cvDeliveryInstruction = cvDeliveryInstruction;
    this.cvFailedReason = cvFailedReason;
    this.cvInstruction = cvInstruction;
    this.ivMethod = ivMethod;
    this.llPaymentMethod = llPaymentMethod;
    this.nestedScrollView = nestedScrollView;
    this.rvCartItems = rvCartItems;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddReview = tvAddReview;
    this.tvAddress = tvAddress;
    this.tvCardDetails = tvCardDetails;
    this.tvCharityAmount = tvCharityAmount;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDeliveryInstructions = tvDeliveryInstructions;
    this.tvDeliveryInstructionsTitle = tvDeliveryInstructionsTitle;
    this.tvDiscount = tvDiscount;
    this.tvFailedReason = tvFailedReason;
    this.tvFailedReasonTitle = tvFailedReasonTitle;
    this.tvGuestCount = tvGuestCount;
    this.tvInstructions = tvInstructions;
    this.tvInstructionsTitle = tvInstructionsTitle;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderType = tvOrderType;
    this.tvRewardDiscount = tvRewardDiscount;
    this.tvServiceFee = tvServiceFee;
    this.tvSubTotal = tvSubTotal;
    this.tvTableNumber = tvTableNumber;
    this.tvTipAmount = tvTipAmount;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvWalletAmount = tvWalletAmount;
  }

  /**
   * Returns the same view that was passed to bind, which for inflate is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout params for the root are not built from
   * its layout attributes until a caller adds getRoot to a container.
   */
  @NonNull
  public static FragmentDineinOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, the new root is also added to
   * parent as its last child.
   */
  @NonNull
  public static FragmentDineinOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root itself. When a parent is given, it is
    // still used to build the root's layout params, and the attach decision is made just below.
    View root = inflater.inflate(R.layout.fragment_dinein_order_receipt, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, and findViewById searches only the root and its descendants,
    // never the parent.
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree whose root must be a LinearLayout; any other root
   * makes the final cast throw ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static FragmentDineinOrderReceiptBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the ID of the failed lookup is still in scope
    // after break.
    int id;
    // Each step stores the ID before looking it up and leaves the block at the first null, so only
    // one missing view is reported even when several are absent. Reaching the end of the block
    // returns and skips the throw below.
    missingId: {
      id = R.id.cvDeliveryInstruction;
      LinearLayout cvDeliveryInstruction = rootView.findViewById(id);
      // findViewById returns null when no view under the root has this ID. A view with the right
      // ID but a different class would instead fail with ClassCastException on assignment.
      if (cvDeliveryInstruction == null) {
        break missingId;
      }

      id = R.id.cvFailedReason;
      LinearLayout cvFailedReason = rootView.findViewById(id);
      if (cvFailedReason == null) {
        break missingId;
      }

      id = R.id.cvInstruction;
      LinearLayout cvInstruction = rootView.findViewById(id);
      if (cvInstruction == null) {
        break missingId;
      }

      id = R.id.ivMethod;
      ImageView ivMethod = rootView.findViewById(id);
      if (ivMethod == null) {
        break missingId;
      }

      id = R.id.llPaymentMethod;
      LinearLayout llPaymentMethod = rootView.findViewById(id);
      if (llPaymentMethod == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvCartItems;
      RecyclerView rvCartItems = rootView.findViewById(id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAddReview;
      TextView tvAddReview = rootView.findViewById(id);
      if (tvAddReview == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCardDetails;
      TextView tvCardDetails = rootView.findViewById(id);
      if (tvCardDetails == null) {
        break missingId;
      }

      id = R.id.tvCharityAmount;
      TextView tvCharityAmount = rootView.findViewById(id);
      if (tvCharityAmount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFee;
      TextView tvDeliveryFee = rootView.findViewById(id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tvDeliveryInstructions;
      TextView tvDeliveryInstructions = rootView.findViewById(id);
      if (tvDeliveryInstructions == null) {
        break missingId;
      }

      id = R.id.tvDeliveryInstructionsTitle;
      TextView tvDeliveryInstructionsTitle = rootView.findViewById(id);
      if (tvDeliveryInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvFailedReason;
      TextView tvFailedReason = rootView.findViewById(id);
      if (tvFailedReason == null) {
        break missingId;
      }

      id = R.id.tvFailedReasonTitle;
      TextView tvFailedReasonTitle = rootView.findViewById(id);
      if (tvFailedReasonTitle == null) {
        break missingId;
      }

      // For example, if the tree has every earlier view but no tvGuestCount, id still holds
      // R.id.tvGuestCount when the block is left, and the exception message ends with that
      // resource's name.
      id = R.id.tvGuestCount;
      TextView tvGuestCount = rootView.findViewById(id);
      if (tvGuestCount == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = rootView.findViewById(id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvInstructionsTitle;
      TextView tvInstructionsTitle = rootView.findViewById(id);
      if (tvInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvRewardDiscount;
      TextView tvRewardDiscount = rootView.findViewById(id);
      if (tvRewardDiscount == null) {
        break missingId;
      }

      id = R.id.tvServiceFee;
      TextView tvServiceFee = rootView.findViewById(id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = rootView.findViewById(id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tvTableNumber;
      TextView tvTableNumber = rootView.findViewById(id);
      if (tvTableNumber == null) {
        break missingId;
      }

      id = R.id.tvTipAmount;
      TextView tvTipAmount = rootView.findViewById(id);
      if (tvTipAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWalletAmount;
      TextView tvWalletAmount = rootView.findViewById(id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      // All 32 lookups succeeded; the argument order here must track the constructor's parameter
      // order one for one.
      return new FragmentDineinOrderReceiptBinding((LinearLayout) rootView, cvDeliveryInstruction,
          cvFailedReason, cvInstruction, ivMethod, llPaymentMethod, nestedScrollView, rvCartItems,
          swipeRefreshLayout, tvAddReview, tvAddress, tvCardDetails, tvCharityAmount, tvDeliveryFee,
          tvDeliveryInstructions, tvDeliveryInstructionsTitle, tvDiscount, tvFailedReason,
          tvFailedReasonTitle, tvGuestCount, tvInstructions, tvInstructionsTitle, tvOrderId,
          tvOrderStatus, tvOrderType, tvRewardDiscount, tvServiceFee, tvSubTotal, tvTableNumber,
          tvTipAmount, tvTitle, tvTotal, tvWalletAmount);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. If the
    // ID is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and inflate therefore get either a complete binding or an exception, never
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
