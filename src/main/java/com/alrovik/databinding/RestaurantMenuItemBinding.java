/*
 * Keeps typed references to every view of the restaurant_menu_item layout: one FrameLayout, one
 * RoundedImageView, fifteen plain ImageViews and five TextViews. inflate produces the tree and
 * hands its root to bind. bind resolves twenty-two ids one after another and builds the holder
 * only when all are present. The first id that cannot be found stops the search and is named in a
 * NullPointerException. A view found under a matching id but of another type fails with
 * ClassCastException instead. The private constructor sets each field once, so each stays non-null
 * for the holder's life.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alrovik.R;

public final class RestaurantMenuItemBinding implements ViewBinding {
  /**
   * getRoot hands out this value. bind casts whatever view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout. bind's generic lookup casts on assignment, so the view carrying this id
   * must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout cvMenuItem;

  @NonNull
  public final ImageView ivAddToCart;

  @NonNull
  public final ImageView ivCrab;

  @NonNull
  public final ImageView ivDairy;

  @NonNull
  public final ImageView ivEggs;

  @NonNull
  public final ImageView ivFish;

  @NonNull
  public final ImageView ivGluten;

  @NonNull
  public final ImageView ivHalal;

  @NonNull
  public final ImageView ivKoshar;

  /**
   * This is the only field typed as the roundedimageview library's RoundedImageView. The view with
   * this id must be that class or a subclass, or bind fails with ClassCastException while
   * assigning it.
   */
  @NonNull
  public final RoundedImageView ivMenuItem;

  @NonNull
  public final ImageView ivMustard;

  @NonNull
  public final ImageView ivNuts;

  @NonNull
  public final ImageView ivShell;

  @NonNull
  public final ImageView ivSo2;

  @NonNull
  public final ImageView ivSulphites;

  @NonNull
  public final ImageView ivVegan;

  @NonNull
  public final ImageView ivVegetarian;

  /**
   * First of five TextView fields. Like the image views, each is searched for among the root's
   * descendants, so an id placed on the root view itself is never matched.
   */
  @NonNull
  public final TextView tvMenuItemCartCount;

  @NonNull
  public final TextView tvMenuItemDescription;

  @NonNull
  public final TextView tvMenuPrice;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvStrikedPrice;

  /**
   * Parameter order matches the single call in bind. Many neighbouring parameters share the
   * ImageView type, so swapping two arguments there would still compile and bind the wrong views.
   */
  private RestaurantMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cvMenuItem, @NonNull ImageView ivAddToCart, @NonNull ImageView ivCrab,
      @NonNull ImageView ivDairy, @NonNull ImageView ivEggs, @NonNull ImageView ivFish,
      @NonNull ImageView ivGluten, @NonNull ImageView ivHalal, @NonNull ImageView ivKoshar,
      @NonNull RoundedImageView ivMenuItem, @NonNull ImageView ivMustard, @NonNull ImageView ivNuts,
      @NonNull ImageView ivShell, @NonNull ImageView ivSo2, @NonNull ImageView ivSulphites,
      @NonNull ImageView ivVegan, @NonNull ImageView ivVegetarian,
      @NonNull TextView tvMenuItemCartCount, @NonNull TextView tvMenuItemDescription,
      @NonNull TextView tvMenuPrice, @NonNull TextView tvMenuTitle,
      @NonNull TextView tvStrikedPrice) {
    this.rootView = rootView;
    this.cvMenuItem = cvMenuItem;
    this.ivAddToCart = ivAddToCart;
    this.ivCrab = ivCrab;
    this.ivDairy = ivDairy;
    this.ivEggs = ivEggs;
    this.ivFish = ivFish;
    this.ivGluten = ivGluten;
    this.ivHalal = ivHalal;
    this.ivKoshar = ivKoshar;
    this.ivMenuItem = ivMenuItem;
    this.ivMustard = ivMustard;
    this.ivNuts = ivNuts;
    this.ivShell = ivShell;
    this.ivSo2 = ivSo2;
    this.ivSulphites = ivSulphites;
    this.ivVegan = ivVegan;
    this.ivVegetarian = ivVegetarian;
    this.tvMenuItemCartCount = tvMenuItemCartCount;
    this.tvMenuItemDescription = tvMenuItemDescription;
    this.tvMenuPrice = tvMenuPrice;
    this.tvMenuTitle = tvMenuTitle;
    this.tvStrikedPrice = tvStrikedPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching afterwards keeps root as the
    // layout's own top view, which is what bind must receive. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.restaurant_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantMenuItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported in the exception.
    int id;
    // Each lookup overwrites id before searching, so after a break id holds exactly the id that
    // failed.
    missingId: {
      id = R.id.cvMenuItem;
      FrameLayout cvMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (cvMenuItem == null) {
        break missingId;
      }

      id = R.id.ivAddToCart;
      ImageView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCart == null) {
        break missingId;
      }

      id = R.id.ivCrab;
      ImageView ivCrab = ViewBindings.findChildViewById(rootView, id);
      if (ivCrab == null) {
        break missingId;
      }

      id = R.id.ivDairy;
      ImageView ivDairy = ViewBindings.findChildViewById(rootView, id);
      if (ivDairy == null) {
        break missingId;
      }

      id = R.id.ivEggs;
      ImageView ivEggs = ViewBindings.findChildViewById(rootView, id);
      if (ivEggs == null) {
        break missingId;
      }

      id = R.id.ivFish;
      ImageView ivFish = ViewBindings.findChildViewById(rootView, id);
      if (ivFish == null) {
        break missingId;
      }

      id = R.id.ivGluten;
      ImageView ivGluten = ViewBindings.findChildViewById(rootView, id);
      if (ivGluten == null) {
        break missingId;
      }

      id = R.id.ivHalal;
      ImageView ivHalal = ViewBindings.findChildViewById(rootView, id);
      if (ivHalal == null) {
        break missingId;
      }

      id = R.id.ivKoshar;
      ImageView ivKoshar = ViewBindings.findChildViewById(rootView, id);
      if (ivKoshar == null) {
        break missingId;
      }

      id = R.id.ivMenuItem;
      // This assignment is where the generic result is cast to RoundedImageView. A plain ImageView
      // under this id throws ClassCastException here, not the missing-view error.
      RoundedImageView ivMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuItem == null) {
        break missingId;
      }

      id = R.id.ivMustard;
      ImageView ivMustard = ViewBindings.findChildViewById(rootView, id);
      if (ivMustard == null) {
        break missingId;
      }

      id = R.id.ivNuts;
      ImageView ivNuts = ViewBindings.findChildViewById(rootView, id);
      if (ivNuts == null) {
        break missingId;
      }

      id = R.id.ivShell;
      ImageView ivShell = ViewBindings.findChildViewById(rootView, id);
      if (ivShell == null) {
        break missingId;
      }

      id = R.id.ivSo2;
      ImageView ivSo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSo2 == null) {
        break missingId;
      }

      id = R.id.ivSulphites;
      ImageView ivSulphites = ViewBindings.findChildViewById(rootView, id);
      if (ivSulphites == null) {
        break missingId;
      }

      id = R.id.ivVegan;
      ImageView ivVegan = ViewBindings.findChildViewById(rootView, id);
      if (ivVegan == null) {
        break missingId;
      }

      id = R.id.ivVegetarian;
      ImageView ivVegetarian = ViewBindings.findChildViewById(rootView, id);
      if (ivVegetarian == null) {
        break missingId;
      }

      // Text views are checked only after all sixteen image lookups succeed, so a missing image id
      // hides any missing text id in the report.
      id = R.id.tvMenuItemCartCount;
      TextView tvMenuItemCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemCartCount == null) {
        break missingId;
      }

      id = R.id.tvMenuItemDescription;
      TextView tvMenuItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemDescription == null) {
        break missingId;
      }

      id = R.id.tvMenuPrice;
      TextView tvMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPrice == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tvStrikedPrice;
      TextView tvStrikedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikedPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. rootView itself is cast here,
      // so a non-LinearLayout root throws ClassCastException even when every child exists.
      return new RestaurantMenuItemBinding((LinearLayout) rootView, cvMenuItem, ivAddToCart, ivCrab,
          ivDairy, ivEggs, ivFish, ivGluten, ivHalal, ivKoshar, ivMenuItem, ivMustard, ivNuts,
          ivShell, ivSo2, ivSulphites, ivVegan, ivVegetarian, tvMenuItemCartCount,
          tvMenuItemDescription, tvMenuPrice, tvMenuTitle, tvStrikedPrice);
    }
    // The resource name has the form package:id/entry; for example, it ends in id/ivVegan when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
