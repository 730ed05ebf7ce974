/*
 * Binds the activity_dinein layout, rooted at a RelativeLayout, to twenty required child views.
 * These include a LottieAnimationView and a CodeScannerView from their libraries. inflate creates
 * the tree and passes its root to bind. bind checks each child in a fixed alphabetical order and
 * builds the binding only if every one exists. A missing child ends binding with a
 * NullPointerException naming its resource, so callers can use every public field without null
 * checks.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.budiyev.android.codescanner.CodeScannerView;
import com.alrovik.R;

/**
 * Each field is final and set only in the private constructor, which bind calls once all twenty
 * lookups have found their views.
 */
public final class ActivityDineinBinding implements ViewBinding {
  /**
   * Stored as RelativeLayout because bind casts the root to that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the resource ID animation_view, whose spelling differs from this field name. A
   * rename must change the lookup in bind, not the field.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnCodeSubmit;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etTableNumber;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final LinearLayout llAfterScan;

  @NonNull
  public final LinearLayout llBeforeScan;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llTableNumber;

  /**
   * Filled from the resource ID scanner_view. The view must be the scanner library's
   * CodeScannerView or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final TextView tvDineInInfo;

  @NonNull
  public final TextView tvGuestCount;

  @NonNull
  public final TextView tvRestaurant;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvTableNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments match the field order and bind's lookup order. tvSubtitle and tvSubtitle2 are both
   * TextView, so exchanging them here compiles but binds each field to the other's view.
   */
  private ActivityDineinBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnCodeSubmit,
      @NonNull Button btnConfirm, @NonNull EditText etCode, @NonNull EditText etTableNumber,
      @NonNull ImageView ivBackArrow, @NonNull ImageView ivDecrease, @NonNull ImageView ivIncrease,
      @NonNull LinearLayout llAfterScan, @NonNull LinearLayout llBeforeScan,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llTableNumber,
      @NonNull CodeScannerView scannerView, @NonNull TextView tvDineInInfo,
      @NonNull TextView tvGuestCount, @NonNull TextView tvRestaurant, @NonNull TextView tvSubtitle,
      @NonNull TextView tvSubtitle2, @NonNull TextView tvTableNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnCodeSubmit = btnCodeSubmit;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.etTableNumber = etTableNumber;
    this.ivBackArrow = ivBackArrow;
    this.ivDecrease = ivDecrease;
    this.ivIncrease = ivIncrease;
    this.llAfterScan = llAfterScan;
    this.llBeforeScan = llBeforeScan;
    this.llLoading = llLoading;
    this.llTableNumber = llTableNumber;
    this.scannerView = scannerView;
    this.tvDineInInfo = tvDineInInfo;
    this.tvGuestCount = tvGuestCount;
    this.tvRestaurant = tvRestaurant;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTableNumber = tvTableNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDineinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters for the root; the caller attaches
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDineinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through, so bind always gets the inflated root and not the
    // parent. The manual add below does the attaching.
    View root = inflater.inflate(R.layout.activity_dinein, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDineinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a break exits this block id names the first view
    // not found. For example, if the first eleven lookups succeed but llTableNumber is absent, id
    // equals R.id.llTableNumber and the scanner and text views are never searched.
    missingId: {
      // The ID name here is animation_view, not animationView. A view matching the ID but not the
      // declared type throws ClassCastException instead of breaking.
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnCodeSubmit;
      Button btnCodeSubmit = rootView.findViewById(id);
      if (btnCodeSubmit == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etTableNumber;
      EditText etTableNumber = rootView.findViewById(id);
      if (etTableNumber == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      ImageView ivBackArrow = rootView.findViewById(id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.ivDecrease;
      ImageView ivDecrease = rootView.findViewById(id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.ivIncrease;
      ImageView ivIncrease = rootView.findViewById(id);
      if (ivIncrease == null) {
        break missingId;
      }

      id = R.id.llAfterScan;
      LinearLayout llAfterScan = rootView.findViewById(id);
      if (llAfterScan == null) {
        break missingId;
      }

      id = R.id.llBeforeScan;
      LinearLayout llBeforeScan = rootView.findViewById(id);
      if (llBeforeScan == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llTableNumber;
      LinearLayout llTableNumber = rootView.findViewById(id);
      if (llTableNumber == null) {
        break missingId;
      }

      // The ID name scanner_view, like animation_view above, follows a different naming pattern
      // from the field it fills.
      id = R.id.scanner_view;
      CodeScannerView scannerView = rootView.findViewById(id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.tvDineInInfo;
      TextView tvDineInInfo = rootView.findViewById(id);
      if (tvDineInInfo == null) {
        break missingId;
      }

      id = R.id.tvGuestCount;
      TextView tvGuestCount = rootView.findViewById(id);
      if (tvGuestCount == null) {
        break missingId;
      }

      id = R.id.tvRestaurant;
      TextView tvRestaurant = rootView.findViewById(id);
      if (tvRestaurant == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      TextView tvSubtitle2 = rootView.findViewById(id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tvTableNumber;
      TextView tvTableNumber = rootView.findViewById(id);
      if (tvTableNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned views. The cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityDineinBinding((RelativeLayout) rootView, animationView, btnCodeSubmit,
          btnConfirm, etCode, etTableNumber, ivBackArrow, ivDecrease, ivIncrease, llAfterScan,
          llBeforeScan, llLoading, llTableNumber, scannerView, tvDineInInfo, tvGuestCount,
          tvRestaurant, tvSubtitle, tvSubtitle2, tvTableNumber, tvTitle);
    }
    // Runs only after a break. The resource name of the failed ID makes the message point at the
    // exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
