/*
 * Binds the activity_reservation_history layout, rooted at a CoordinatorLayout, to three required
 * children: a TabLayout, an androidx Toolbar and a ViewPager. inflate creates the tree and passes
 * the root to bind. bind checks the children in that order and returns a binding only if all three
 * are present. Otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alrovik.R;

public final class ActivityReservationHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the androidx appcompat Toolbar, so a platform android.widget.Toolbar at this ID fails
   * the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpReservations;

  private ActivityReservationHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager vpReservations) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.vpReservations = vpReservations;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is done by the following
    // check and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reservation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id first, so a break leaves the name of the missing view
    // there. For example, a missing vpReservations is reported only after tabLayout and toolbar
    // were found.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpReservations;
      ViewPager vpReservations = rootView.findViewById(id);
      if (vpReservations == null) {
        break missingId;
      }

      // Reached only when all three views exist; casting a root that is not a CoordinatorLayout
      // throws ClassCastException.
      return new ActivityReservationHistoryBinding((CoordinatorLayout) rootView, tabLayout, toolbar,
          vpReservations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
