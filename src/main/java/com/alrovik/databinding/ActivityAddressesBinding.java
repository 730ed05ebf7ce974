/*
 * Binds the activity_addresses layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind finds twelve required child views by ID and gives them, with the
 * root, to the private constructor. If any of them is absent, bind throws a NullPointerException
 * naming that resource, so a returned instance holds every view. The root must be a
 * CoordinatorLayout, because bind casts it to one.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;

/**
 * Instances never change: every view field is final and is set only by the private constructor,
 * and only bind calls the constructor, after all its lookups succeed.
 */
public final class ActivityAddressesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the CoordinatorLayout type
   * rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout cvCurrentLocation;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llAddAddress;

  @NonNull
  public final CardView llToastMessage;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvSavedLocations;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToastMessage;

  /**
   * Parameters follow the alphabetical field order that bind also uses. Several are TextView, so
   * passing two of them in swapped positions still compiles but binds each field to the other's
   * view.
   */
  private ActivityAddressesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cvCurrentLocation, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llAddAddress, @NonNull CardView llToastMessage,
      @NonNull LottieAnimationView lodingView, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvAddress, @NonNull TextView tvAddAddress,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvSavedLocations,
      @NonNull TextView tvTitle, @NonNull TextView tvToastMessage) {
    this.rootView = rootView;
    this.cvCurrentLocation = cvCurrentLocation;
    this.ivSelect = ivSelect;
    this.llAddAddress = llAddAddress;
    this.llToastMessage = llToastMessage;
    this.lodingView = lodingView;
    this.pbLoading = pbLoading;
    this.rvAddress = rvAddress;
    this.tvAddAddress = tvAddAddress;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvSavedLocations = tvSavedLocations;
    this.tvTitle = tvTitle;
    this.tvToastMessage = tvToastMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater builds no layout parameters for the root from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout parameters are built from it, but the inflater is
    // always told not to attach. Attaching is done below, so every path reaches bind with the same
    // root.
    View root = inflater.inflate(R.layout.activity_addresses, parent, false);
    // Precondition: parent must not be null when attachToParent is true, or the addView call
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id holding the first missing view in
    // this fixed order. For example, if cvCurrentLocation is found but ivSelect is not, id equals
    // R.id.ivSelect and no later ID is checked.
    missingId: {
      id = R.id.cvCurrentLocation;
      // findViewById searches the root and all its descendants. A view with this ID but of an
      // unrelated type fails with ClassCastException, not null.
      LinearLayout cvCurrentLocation = rootView.findViewById(id);
      if (cvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llAddAddress;
      LinearLayout llAddAddress = rootView.findViewById(id);
      if (llAddAddress == null) {
        break missingId;
      }

      id = R.id.llToastMessage;
      CardView llToastMessage = rootView.findViewById(id);
      if (llToastMessage == null) {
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

      id = R.id.rvAddress;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddAddress;
      TextView tvAddAddress = rootView.findViewById(id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvSavedLocations;
      TextView tvSavedLocations = rootView.findViewById(id);
      if (tvSavedLocations == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToastMessage;
      TextView tvToastMessage = rootView.findViewById(id);
      if (tvToastMessage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views. The cast throws
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityAddressesBinding((CoordinatorLayout) rootView, cvCurrentLocation, ivSelect,
          llAddAddress, llToastMessage, lodingView, pbLoading, rvAddress, tvAddAddress,
          tvCurrentLocation, tvSavedLocations, tvTitle, tvToastMessage);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
