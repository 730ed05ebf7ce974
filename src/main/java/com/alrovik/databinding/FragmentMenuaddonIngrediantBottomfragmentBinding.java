/*
 * Gives typed, non-null handles to the views of the fragment_menuaddon_ingrediant_bottomfragment
 * layout, whose root is a LinearLayout. Both inflate overloads inflate the layout without letting
 * the inflater attach it, optionally add it to the parent, and then pass the root to bind. bind
 * looks up each of the 33 child views by id in a fixed order and stops at the first one it cannot
 * find, reporting that id by resource name in a NullPointerException. When every lookup succeeds,
 * bind builds the binding through the private constructor, which only stores the references.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;

public final class FragmentMenuaddonIngrediantBottomfragmentBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, exposed only through getRoot. It is typed as
   * LinearLayout because bind casts the passed view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnConfirmInstruction;

  @NonNull
  public final Button btnRemoveInstruction;

  @NonNull
  public final CardView cvAddSpecialInstruction;

  @NonNull
  public final EditText etSpecialInstruction;

  @NonNull
  public final EditText etSpecialInstructionPrice;

  @NonNull
  public final ImageView ivMinusModified;

  @NonNull
  public final ImageView ivPlusModified;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llAddonsSelect;

  @NonNull
  public final LinearLayout llAddonsView;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llEditQty;

  @NonNull
  public final LinearLayout llIngredientsSelect;

  @NonNull
  public final LinearLayout llIngredientsView;

  @NonNull
  public final LinearLayout llInstructions;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llLoadingView;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final RelativeLayout rlMinusModified;

  @NonNull
  public final RelativeLayout rlPlusModified;

  @NonNull
  public final RecyclerView rvProductAddons;

  @NonNull
  public final RecyclerView rvProductIngredients;

  @NonNull
  public final TextView tvAddonsSelect;

  @NonNull
  public final TextView tvIngredientsSelect;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvModifiedQuantity;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final View vAddonsSelect;

  @NonNull
  public final View vIngredientsSelect;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. The constructor does no lookups or checks of its own.
   */
  private FragmentMenuaddonIngrediantBottomfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull Button btnConfirmInstruction,
      @NonNull Button btnRemoveInstruction, @NonNull CardView cvAddSpecialInstruction,
      @NonNull EditText etSpecialInstruction, @NonNull EditText etSpecialInstructionPrice,
      @NonNull ImageView ivMinusModified, @NonNull ImageView ivPlusModified,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llAddonsSelect, @NonNull LinearLayout llAddonsView,
      @NonNull LinearLayout llData, @NonNull LinearLayout llEditQty,
      @NonNull LinearLayout llIngredientsSelect, @NonNull LinearLayout llIngredientsView,
      @NonNull LinearLayout llInstructions, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llLoadingView, @NonNull LottieAnimationView lodingView,
      @NonNull RelativeLayout rlMinusModified, @NonNull RelativeLayout rlPlusModified,
      @NonNull RecyclerView rvProductAddons, @NonNull RecyclerView rvProductIngredients,
      @NonNull TextView tvAddonsSelect, @NonNull TextView tvIngredientsSelect,
      @NonNull TextView tvMessage, @NonNull TextView tvModifiedQuantity, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull View vAddonsSelect,
      @NonNull View vIngredientsSelect) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnConfirmInstruction = btnConfirmInstruction;
    this.btnRemoveInstruction = btnRemoveInstruction;
    this.cvAddSpecialInstruction = cvAddSpecialInstruction;
    this.etSpecialInstruction = etSpecialInstruction;
    this.etSpecialInstructionPrice = etSpecialInstructionPrice;
    this.ivMinusModified = ivMinusModified;
    this.ivPlusModified = ivPlusModified;
    this.ivProduct = ivProduct;
    this.llActions = llActions;
    this.llAddonsSelect = llAddonsSelect;
    this.llAddonsView = llAddonsView;
    this.llData = llData;
    this.llEditQty = llEditQty;
    this.llIngredientsSelect = llIngredientsSelect;
    this.llIngredientsView = llIngredientsView;
    this.llInstructions = llInstructions;
    this.llLoading = llLoading;
    this.llLoadingView = llLoadingView;
    this.lodingView = lodingView;
    this.rlMinusModified = rlMinusModified;
    this.rlPlusModified = rlPlusModified;
    this.rvProductAddons = rvProductAddons;
    this.rvProductIngredients = rvProductIngredients;
    this.tvAddonsSelect = tvAddonsSelect;
    this.tvIngredientsSelect = tvIngredientsSelect;
    this.tvMessage = tvMessage;
    this.tvModifiedQuantity = tvModifiedQuantity;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.vAddonsSelect = vAddonsSelect;
    this.vIngredientsSelect = vIngredientsSelect;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root class
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuaddonIngrediantBottomfragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. Layout params declared on the root in XML are therefore
    // not resolved against any container, and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuaddonIngrediantBottomfragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Attaching here
    // would make inflate return the parent rather than the layout root, and bind needs the root.
    // Passing parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_menuaddon_ingrediant_bottomfragment, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException. The view is attached before bind runs, so a missing child id still
    // leaves it added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuaddonIngrediantBottomfragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block so it still holds the failed lookup's id after a
    // break. For example, if btnCancel is found but btnConfirm is not, id equals R.id.btnConfirm
    // when control leaves the block.
    missingId: {
      id = R.id.btnCancel;
      // findViewById searches rootView itself and all its descendants. A null result jumps
      // straight past the remaining lookups to the exception at the end of the method.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnConfirmInstruction;
      Button btnConfirmInstruction = rootView.findViewById(id);
      if (btnConfirmInstruction == null) {
        break missingId;
      }

      id = R.id.btnRemoveInstruction;
      Button btnRemoveInstruction = rootView.findViewById(id);
      if (btnRemoveInstruction == null) {
        break missingId;
      }

      id = R.id.cvAddSpecialInstruction;
      // The assignment relies on this id belonging to a CardView. A view of another class with the
      // same id fails with a ClassCastException on this line and never reaches the null check.
      CardView cvAddSpecialInstruction = rootView.findViewById(id);
      if (cvAddSpecialInstruction == null) {
        break missingId;
      }

      id = R.id.etSpecialInstruction;
      EditText etSpecialInstruction = rootView.findViewById(id);
      if (etSpecialInstruction == null) {
        break missingId;
      }

      id = R.id.etSpecialInstructionPrice;
      EditText etSpecialInstructionPrice = rootView.findViewById(id);
      if (etSpecialInstructionPrice == null) {
        break missingId;
      }

      id = R.id.ivMinusModified;
      ImageView ivMinusModified = rootView.findViewById(id);
      if (ivMinusModified == null) {
        break missingId;
      }

      id = R.id.ivPlusModified;
      ImageView ivPlusModified = rootView.findViewById(id);
      if (ivPlusModified == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = rootView.findViewById(id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llAddonsSelect;
      LinearLayout llAddonsSelect = rootView.findViewById(id);
      if (llAddonsSelect == null) {
        break missingId;
      }

      id = R.id.llAddonsView;
      LinearLayout llAddonsView = rootView.findViewById(id);
      if (llAddonsView == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llEditQty;
      LinearLayout llEditQty = rootView.findViewById(id);
      if (llEditQty == null) {
        break missingId;
      }

      id = R.id.llIngredientsSelect;
      LinearLayout llIngredientsSelect = rootView.findViewById(id);
      if (llIngredientsSelect == null) {
        break missingId;
      }

      id = R.id.llIngredientsView;
      LinearLayout llIngredientsView = rootView.findViewById(id);
      if (llIngredientsView == null) {
        break missingId;
      }

      id = R.id.llInstructions;
      LinearLayout llInstructions = rootView.findViewById(id);
      if (llInstructions == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llLoadingView;
      LinearLayout llLoadingView = rootView.findViewById(id);
      if (llLoadingView == null) {
        break missingId;
      }

      id = R.id.lodingView;
      // Same rule as the other lookups: this id must resolve to a LottieAnimationView, or the
      // assignment throws ClassCastException rather than reporting a missing id.
      LottieAnimationView lodingView = rootView.findViewById(id);
      if (lodingView == null) {
        break missingId;
      }

      id = R.id.rlMinusModified;
      RelativeLayout rlMinusModified = rootView.findViewById(id);
      if (rlMinusModified == null) {
        break missingId;
      }

      id = R.id.rlPlusModified;
      RelativeLayout rlPlusModified = rootView.findViewById(id);
      if (rlPlusModified == null) {
        break missingId;
      }

      id = R.id.rvProductAddons;
      // Both RecyclerView lookups need the AndroidX RecyclerView class in the layout, since the
      // generic findViewById result is cast to it at this assignment.
      RecyclerView rvProductAddons = rootView.findViewById(id);
      if (rvProductAddons == null) {
        break missingId;
      }

      id = R.id.rvProductIngredients;
      RecyclerView rvProductIngredients = rootView.findViewById(id);
      if (rvProductIngredients == null) {
        break missingId;
      }

      id = R.id.tvAddonsSelect;
      TextView tvAddonsSelect = rootView.findViewById(id);
      if (tvAddonsSelect == null) {
        break missingId;
      }

      id = R.id.tvIngredientsSelect;
      TextView tvIngredientsSelect = rootView.findViewById(id);
      if (tvIngredientsSelect == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvModifiedQuantity;
      TextView tvModifiedQuantity = rootView.findViewById(id);
      if (tvModifiedQuantity == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.vAddonsSelect;
      // Declared as plain View, so any view class with this id is accepted and only its presence
      // is checked.
      View vAddonsSelect = rootView.findViewById(id);
      if (vAddonsSelect == null) {
        break missingId;
      }

      id = R.id.vIngredientsSelect;
      View vIngredientsSelect = rootView.findViewById(id);
      if (vIngredientsSelect == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null. The cast requires rootView to be a
      // LinearLayout, so binding a view with a different root class throws ClassCastException here
      // instead of the missing-id error.
      return new FragmentMenuaddonIngrediantBottomfragmentBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, btnConfirmInstruction, btnRemoveInstruction, cvAddSpecialInstruction,
          etSpecialInstruction, etSpecialInstructionPrice, ivMinusModified, ivPlusModified, ivProduct,
          llActions, llAddonsSelect, llAddonsView, llData, llEditQty, llIngredientsSelect,
          llIngredientsView, llInstructions, llLoading, llLoadingView, lodingView, rlMinusModified,
          rlPlusModified, rvProductAddons, rvProductIngredients, tvAddonsSelect, tvIngredientsSelect,
          tvMessage, tvModifiedQuantity, tvPrice, tvProductName, vAddonsSelect, vIngredientsSelect);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view, such as btnCancel, rather than
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the ids after it are never checked once one
    // lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
