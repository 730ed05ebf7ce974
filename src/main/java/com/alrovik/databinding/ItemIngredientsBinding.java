/*
 * Wraps the item_ingredients layout, a LinearLayout root holding ten required child views, in an
 * object that exposes each child as a final field. A caller gets an instance in one of two ways.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind can also
 * be called directly on a tree the caller already has. bind looks up every child by ID in a fixed
 * order and stops at the first one that is absent, so a binding it returns never holds a null
 * view.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

public final class ItemIngredientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMinusModified;

  @NonNull
  public final ImageView ivPlusModified;

  @NonNull
  public final RelativeLayout llEditQty;

  @NonNull
  public final RelativeLayout rlMinusModified;

  @NonNull
  public final RelativeLayout rlPlusModified;

  @NonNull
  public final TextView tvIngredientName;

  @NonNull
  public final TextView tvIngredientPrice;

  @NonNull
  public final TextView tvIngredientQty;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvRemoved;

  /**
   * The constructor is private, so bind is the only way to create an instance. It stores the views
   * without checking them, because bind has already rejected any null.
   */
  private ItemIngredientsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMinusModified,
      @NonNull ImageView ivPlusModified, @NonNull RelativeLayout llEditQty,
      @NonNull RelativeLayout rlMinusModified, @NonNull RelativeLayout rlPlusModified,
      @NonNull TextView tvIngredientName, @NonNull TextView tvIngredientPrice,
      @NonNull TextView tvIngredientQty, @NonNull TextView tvRemove,
      @NonNull TextView tvRemoved) {
    this.rootView = rootView;
    this.ivMinusModified = ivMinusModified;
    this.ivPlusModified = ivPlusModified;
    this.llEditQty = llEditQty;
    this.rlMinusModified = rlMinusModified;
    this.rlPlusModified = rlPlusModified;
    this.tvIngredientName = tvIngredientName;
    this.tvIngredientPrice = tvIngredientPrice;
    this.tvIngredientQty = tvIngredientQty;
    this.tvRemove = tvRemove;
    this.tvRemoved = tvRemoved;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters of the parent's type
    // for the root. Attaching is left false here and done by hand below, so bind always gets the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_ingredients, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIngredientsBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, that view's ID is stored in id. A null result breaks out of this
    // labelled block and leaves id naming the first missing view, in the order listed.
    missingId: {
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

      id = R.id.llEditQty;
      RelativeLayout llEditQty = rootView.findViewById(id);
      if (llEditQty == null) {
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

      id = R.id.tvIngredientName;
      TextView tvIngredientName = rootView.findViewById(id);
      if (tvIngredientName == null) {
        break missingId;
      }

      id = R.id.tvIngredientPrice;
      TextView tvIngredientPrice = rootView.findViewById(id);
      if (tvIngredientPrice == null) {
        break missingId;
      }

      id = R.id.tvIngredientQty;
      TextView tvIngredientQty = rootView.findViewById(id);
      if (tvIngredientQty == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvRemoved;
      TextView tvRemoved = rootView.findViewById(id);
      if (tvRemoved == null) {
        break missingId;
      }

      // The bound view must itself be a LinearLayout. Otherwise this cast throws
      // ClassCastException, even after all ten lookups have succeeded.
      return new ItemIngredientsBinding((LinearLayout) rootView, ivMinusModified, ivPlusModified,
          llEditQty, rlMinusModified, rlPlusModified, tvIngredientName, tvIngredientPrice,
          tvIngredientQty, tvRemove, tvRemoved);
    }
    // This line is reached only through a break. For example, if the layout lacked
    // tvIngredientPrice, the six lookups before it succeed, id equals R.id.tvIngredientPrice, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
