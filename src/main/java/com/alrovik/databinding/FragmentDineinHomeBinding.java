/*
 * Binds the views of the fragment_dinein_home layout to typed public fields, so callers reach each
 * widget without doing their own lookups. The inflate overloads build the view tree from that
 * layout and hand its root to bind. bind looks up every required id in a fixed order and passes
 * the results to the private constructor, which only stores them. If any lookup fails, bind throws
 * a NullPointerException naming the first missing id, so a binding either holds every view or is
 * never created. The fields are final and set once; getRoot returns the tree's root for the
 * fragment to display.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.alrovik.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class FragmentDineinHomeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationPostcode;

  @NonNull
  public final RelativeLayout customToolbar;

  @NonNull
  public final LottieAnimationView dineinAnimationView;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final EditText etSearch;

  /**
   * Typed as the Material AppBarLayout, so its app bar methods can be called without a cast.
   */
  @NonNull
  public final AppBarLayout filterAppbar;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivBackArrowTop;

  @NonNull
  public final ImageView ivBasket;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivReservation;

  @NonNull
  public final ImageView ivRestaurant;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchTop;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout llCheckout;

  /**
   * Typed as a CoordinatorLayout, not a LinearLayout, so only CoordinatorLayout and ViewGroup
   * methods apply to it.
   */
  @NonNull
  public final CoordinatorLayout llData;

  @NonNull
  public final LinearLayout llDineIn;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RelativeLayout llMiniSnippet;

  @NonNull
  public final LinearLayout llOffers;

  @NonNull
  public final LinearLayout llPostcode;

  /**
   * Both indicator fields use the same ScrollingPagerIndicator type, so nothing but the id lookup
   * in bind tells them apart.
   */
  @NonNull
  public final ScrollingPagerIndicator offersIndicator;

  @NonNull
  public final ScrollingPagerIndicator recyclerIndicator;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvMenuCategory;

  @NonNull
  public final RecyclerView rvMenuSubCategory;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final RecyclerView rvSnippetItems;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final TextView tvCheckout;

  /**
   * The only text field typed as AppCompatTextView; the other text fields are plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvRestaurant;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserName;

  /**
   * Performs no checks of its own and relies on bind having already rejected any null lookup,
   * which is what makes the NonNull annotations hold.
   */
  private FragmentDineinHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationPostcode, @NonNull RelativeLayout customToolbar,
      @NonNull LottieAnimationView dineinAnimationView, @NonNull EditText etPostcode,
      @NonNull EditText etSearch, @NonNull AppBarLayout filterAppbar, @NonNull ImageView ivBackArrow,
      @NonNull ImageView ivBackArrowTop, @NonNull ImageView ivBasket,
      @NonNull ImageView ivCurrentLocation, @NonNull ImageView ivReservation,
      @NonNull ImageView ivRestaurant, @NonNull ImageView ivSearch, @NonNull ImageView ivSearchTop,
      @NonNull ImageView ivShare, @NonNull RelativeLayout llCheckout,
      @NonNull CoordinatorLayout llData, @NonNull LinearLayout llDineIn,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llLocation, @NonNull RelativeLayout llMiniSnippet,
      @NonNull LinearLayout llOffers, @NonNull LinearLayout llPostcode,
      @NonNull ScrollingPagerIndicator offersIndicator,
      @NonNull ScrollingPagerIndicator recyclerIndicator, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvMenuCategory, @NonNull RecyclerView rvMenuSubCategory,
      @NonNull RecyclerView rvOffers, @NonNull RecyclerView rvSnippetItems,
      @NonNull TextView tvChangeLocation, @NonNull TextView tvCheckout,
      @NonNull AppCompatTextView tvLocation, @NonNull TextView tvRestaurant,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull TextView tvUserName) {
    // Plain field stores with no dependencies between them, so their order has no effect.
    this.rootView = rootView;
    this.animationPostcode = animationPostcode;
    this.customToolbar = customToolbar;
    this.dineinAnimationView = dineinAnimationView;
    this.etPostcode = etPostcode;
    this.etSearch = etSearch;
    this.filterAppbar = filterAppbar;
    this.ivBackArrow = ivBackArrow;
    this.ivBackArrowTop = ivBackArrowTop;
    this.ivBasket = ivBasket;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivReservation = ivReservation;
    this.ivRestaurant = ivRestaurant;
    this.ivSearch = ivSearch;
    this.ivSearchTop = ivSearchTop;
    this.ivShare = ivShare;
    this.llCheckout = llCheckout;
    this.llData = llData;
    this.llDineIn = llDineIn;
    this.llFilter = llFilter;
    this.llLoading = llLoading;
    this.llLocation = llLocation;
    this.llMiniSnippet = llMiniSnippet;
    this.llOffers = llOffers;
    this.llPostcode = llPostcode;
    this.offersIndicator = offersIndicator;
    this.recyclerIndicator = recyclerIndicator;
    this.rvMenu = rvMenu;
    this.rvMenuCategory = rvMenuCategory;
    this.rvMenuSubCategory = rvMenuSubCategory;
    this.rvOffers = rvOffers;
    this.rvSnippetItems = rvSnippetItems;
    this.tvChangeLocation = tvChangeLocation;
    this.tvCheckout = tvCheckout;
    this.tvLocation = tvLocation;
    this.tvRestaurant = tvRestaurant;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same root that was passed to bind, so attaching it or reading its children reaches
   * the views held in the fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches. With a null parent, LayoutInflater does not create
   * layout params from the root's layout attributes, so the caller must supply params when adding
   * the root to a container.
   */
  @NonNull
  public static FragmentDineinHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used during inflation to create layout params for the root; it is
   * attached only if attachToParent is true.
   */
  @NonNull
  public static FragmentDineinHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate would return the parent
    // rather than the inflated root, and bind would then search from the wrong view and cast the
    // wrong type.
    View root = inflater.inflate(R.layout.fragment_dinein_home, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      // The root is added at the end of the parent's children, using the layout params set up
      // during inflation.
      parent.addView(root);
    }
    // Hands off to the same lookup path that external callers can use on a tree they inflated
    // themselves.
    return bind(root);
  }

  /**
   * Accepts any view, but it only succeeds if that view is a LinearLayout and every required id is
   * found somewhere under it.
   */
  @NonNull
  public static FragmentDineinHomeBinding bind(@NonNull View rootView) {
    // Every lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the error code with id still holding the id that failed. Views already found are
    // simply dropped.
    missingId: {
      // Storing the id before each lookup is what lets the error report name the culprit. For
      // example, if etSearch is absent, the lookups for animationPostcode through etPostcode
      // succeed, id is R.id.etSearch when the break fires, and the message names that entry.
      id = R.id.animationPostcode;
      // findViewById checks rootView itself and then its descendants. The generic result is cast
      // at this assignment, so a view whose class does not match the declared type throws a
      // ClassCastException here rather than reaching the null check.
      LottieAnimationView animationPostcode = rootView.findViewById(id);
      if (animationPostcode == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      RelativeLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.dinein_animation_view;
      LottieAnimationView dineinAnimationView = rootView.findViewById(id);
      if (dineinAnimationView == null) {
        break missingId;
      }

      id = R.id.etPostcode;
      EditText etPostcode = rootView.findViewById(id);
      if (etPostcode == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filterAppbar;
      AppBarLayout filterAppbar = rootView.findViewById(id);
      if (filterAppbar == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      ImageView ivBackArrow = rootView.findViewById(id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.ivBackArrowTop;
      ImageView ivBackArrowTop = rootView.findViewById(id);
      if (ivBackArrowTop == null) {
        break missingId;
      }

      id = R.id.ivBasket;
      ImageView ivBasket = rootView.findViewById(id);
      if (ivBasket == null) {
        break missingId;
      }

      id = R.id.ivCurrentLocation;
      ImageView ivCurrentLocation = rootView.findViewById(id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ivReservation;
      ImageView ivReservation = rootView.findViewById(id);
      if (ivReservation == null) {
        break missingId;
      }

      id = R.id.ivRestaurant;
      ImageView ivRestaurant = rootView.findViewById(id);
      if (ivRestaurant == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchTop;
      ImageView ivSearchTop = rootView.findViewById(id);
      if (ivSearchTop == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llCheckout;
      RelativeLayout llCheckout = rootView.findViewById(id);
      if (llCheckout == null) {
        break missingId;
      }

      // The layout must declare this id on a CoordinatorLayout or a subclass of it, or the
      // assignment fails with a ClassCastException.
      id = R.id.llData;
      CoordinatorLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llDineIn;
      LinearLayout llDineIn = rootView.findViewById(id);
      if (llDineIn == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llMiniSnippet;
      RelativeLayout llMiniSnippet = rootView.findViewById(id);
      if (llMiniSnippet == null) {
        break missingId;
      }

      id = R.id.llOffers;
      LinearLayout llOffers = rootView.findViewById(id);
      if (llOffers == null) {
        break missingId;
      }

      id = R.id.llPostcode;
      LinearLayout llPostcode = rootView.findViewById(id);
      if (llPostcode == null) {
        break missingId;
      }

      id = R.id.offersIndicator;
      ScrollingPagerIndicator offersIndicator = rootView.findViewById(id);
      if (offersIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerIndicator;
      ScrollingPagerIndicator recyclerIndicator = rootView.findViewById(id);
      if (recyclerIndicator == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rvMenuCategory;
      RecyclerView rvMenuCategory = rootView.findViewById(id);
      if (rvMenuCategory == null) {
        break missingId;
      }

      id = R.id.rvMenuSubCategory;
      RecyclerView rvMenuSubCategory = rootView.findViewById(id);
      if (rvMenuSubCategory == null) {
        break missingId;
      }

      id = R.id.rvOffers;
      RecyclerView rvOffers = rootView.findViewById(id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.rvSnippetItems;
      RecyclerView rvSnippetItems = rootView.findViewById(id);
      if (rvSnippetItems == null) {
        break missingId;
      }

      id = R.id.tvChangeLocation;
      TextView tvChangeLocation = rootView.findViewById(id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tvCheckout;
      TextView tvCheckout = rootView.findViewById(id);
      if (tvCheckout == null) {
        break missingId;
      }

      // The view under this id must be an AppCompatTextView, not just any TextView, for the cast
      // to succeed.
      id = R.id.tvLocation;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRestaurant;
      TextView tvRestaurant = rootView.findViewById(id);
      if (tvRestaurant == null) {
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

      // This is the last of the required lookups; only when it also succeeds does control reach
      // the constructor below.
      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has passed. A root of another type
      // therefore fails with a ClassCastException, not the missing-view exception.
      return new FragmentDineinHomeBinding((LinearLayout) rootView, animationPostcode,
          customToolbar, dineinAnimationView, etPostcode, etSearch, filterAppbar, ivBackArrow,
          ivBackArrowTop, ivBasket, ivCurrentLocation, ivReservation, ivRestaurant, ivSearch,
          ivSearchTop, ivShare, llCheckout, llData, llDineIn, llFilter, llLoading, llLocation,
          llMiniSnippet, llOffers, llPostcode, offersIndicator, recyclerIndicator, rvMenu,
          rvMenuCategory, rvMenuSubCategory, rvOffers, rvSnippetItems, tvChangeLocation, tvCheckout,
          tvLocation, tvRestaurant, tvTitle, tvTotal, tvUserName);
    }
    // Reached only through a break, so id is always the one lookup that returned null.
    // getResourceName returns the id's full resource name, in the package:type/entry form, for use
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate are not required to catch it. In
    // practice it surfaces when the layout and the field list disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
