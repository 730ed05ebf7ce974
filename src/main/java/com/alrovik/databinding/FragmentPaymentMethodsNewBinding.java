/*
 * Binds the payment-methods layout, whose root is a LinearLayout, to twelve typed view references,
 * so callers reach each view through a final field instead of repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up every child id in a fixed order
 * and constructs the binding only once all twelve are found. A missing id stops the lookups at
 * that point and is raised as a NullPointerException naming the resource, so a partly filled
 * binding is never returned. The fields are set once in the constructor and the class holds no
 * other state.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;

public final class FragmentPaymentMethodsNewBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBasket;

  @NonNull
  public final ImageView ivCloseSplit;

  @NonNull
  public final ImageView ivWalletSplit;

  @NonNull
  public final LinearLayout llPlaceOrder;

  @NonNull
  public final LinearLayout llWalletSplit;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvPlaceOrder;

  @NonNull
  public final TextView tvWalletSplitInfo;

  @NonNull
  public final TextView tvWalletSplitName;

  /**
   * Only bind calls this, after every argument has been checked against null. The arguments match
   * the fields one to one, in declaration order.
   */
  private FragmentPaymentMethodsNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBasket, @NonNull ImageView ivCloseSplit,
      @NonNull ImageView ivWalletSplit, @NonNull LinearLayout llPlaceOrder,
      @NonNull LinearLayout llWalletSplit, @NonNull LottieAnimationView lodingView,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvPaymentMethods,
      @NonNull TextView tvOrderTotal, @NonNull TextView tvPlaceOrder,
      @NonNull TextView tvWalletSplitInfo, @NonNull TextView tvWalletSplitName) {
    this.rootView = rootView;
    this.ivBasket = ivBasket;
    this.ivCloseSplit = ivCloseSplit;
    this.ivWalletSplit = ivWalletSplit;
    this.llPlaceOrder = llPlaceOrder;
    this.llWalletSplit = llWalletSplit;
    this.lodingView = lodingView;
    this.pbLoading = pbLoading;
    this.rvPaymentMethods = rvPaymentMethods;
    this.tvOrderTotal = tvOrderTotal;
    this.tvPlaceOrder = tvPlaceOrder;
    this.tvWalletSplitInfo = tvWalletSplitInfo;
    this.tvWalletSplitName = tvWalletSplitName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * Use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentPaymentMethodsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attachment is done by hand below. A non-null parent
    // still lets the inflater derive the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_payment_methods_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment and only searches the root's own subtree, so the same
    // views are found whether or not it was attached.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries these ids, for example a root inflated elsewhere. The
   * root itself must be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentPaymentMethodsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so a break leaves id pointing at the view that
      // failed. For example, if ivBasket and ivCloseSplit resolve but ivWalletSplit does not, the
      // message names ivWalletSplit and the remaining nine lookups never run.
      id = R.id.ivBasket;
      ImageView ivBasket = rootView.findViewById(id);
      if (ivBasket == null) {
        break missingId;
      }

      id = R.id.ivCloseSplit;
      ImageView ivCloseSplit = rootView.findViewById(id);
      if (ivCloseSplit == null) {
        break missingId;
      }

      id = R.id.ivWalletSplit;
      ImageView ivWalletSplit = rootView.findViewById(id);
      if (ivWalletSplit == null) {
        break missingId;
      }

      id = R.id.llPlaceOrder;
      LinearLayout llPlaceOrder = rootView.findViewById(id);
      if (llPlaceOrder == null) {
        break missingId;
      }

      id = R.id.llWalletSplit;
      LinearLayout llWalletSplit = rootView.findViewById(id);
      if (llWalletSplit == null) {
        break missingId;
      }

      id = R.id.lodingView;
      LottieAnimationView lodingView = rootView.findViewById(id);
      if (lodingView == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvPaymentMethods;
      RecyclerView rvPaymentMethods = rootView.findViewById(id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tvOrderTotal;
      TextView tvOrderTotal = rootView.findViewById(id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tvPlaceOrder;
      TextView tvPlaceOrder = rootView.findViewById(id);
      if (tvPlaceOrder == null) {
        break missingId;
      }

      id = R.id.tvWalletSplitInfo;
      TextView tvWalletSplitInfo = rootView.findViewById(id);
      if (tvWalletSplitInfo == null) {
        break missingId;
      }

      id = R.id.tvWalletSplitName;
      TextView tvWalletSplitName = rootView.findViewById(id);
      if (tvWalletSplitName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new FragmentPaymentMethodsNewBinding((LinearLayout) rootView, ivBasket, ivCloseSplit,
          ivWalletSplit, llPlaceOrder, llWalletSplit, lodingView, pbLoading, rvPaymentMethods,
          tvOrderTotal, tvPlaceOrder, tvWalletSplitInfo, tvWalletSplitName);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the exception
    // shows the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
