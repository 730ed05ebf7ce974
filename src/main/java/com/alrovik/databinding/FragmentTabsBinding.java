/*
 * Binds the tabs layout, a LinearLayout root, to a TabLayout and ViewPager, two Lottie animation
 * views, an error LinearLayout, a progress bar and a message TextView. inflate builds the tree and
 * hands it to bind. bind looks up the seven ids in a fixed order. It returns a binding only when
 * all seven are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.alrovik.R;

public final class FragmentTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LottieAnimationView lodingView;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * From the Material components library. The view under tabLayout must be a TabLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMessage;

  /**
   * The AndroidX ViewPager, so a layout using a different pager class under this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after all seven lookups succeeded, with arguments in field order.
   */
  private FragmentTabsBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout llError,
      @NonNull LottieAnimationView lodingView, @NonNull ProgressBar pbLoading,
      @NonNull TabLayout tabLayout, @NonNull TextView tvMessage, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.llError = llError;
    this.lodingView = lodingView;
    this.pbLoading = pbLoading;
    this.tabLayout = tabLayout;
    this.tvMessage = tvMessage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tabs, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Filled from the layout id animation_view, whose spelling differs from the field. Each step
      // records its id first, so a break names the view that failed.
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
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

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // viewPager is checked last. If the first six resolve and only this one is absent, all six
      // lookups have already run and the message names viewPager.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentTabsBinding((LinearLayout) rootView, animationView, llError, lodingView,
          pbLoading, tabLayout, tvMessage, viewPager);
    }
    // Turns the id left by the failed lookup into its package:type/entry resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
