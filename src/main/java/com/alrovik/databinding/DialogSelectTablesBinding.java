/*
 * Binds the dialog_select_tables layout under a LinearLayout root. It exposes a heading and a
 * message, a RecyclerView of tables, cancel and confirm text views, action, loading and no-data
 * containers, and two Lottie animation views. inflate produces the tree, and bind resolves all ten
 * children in field order and throws on the first absent ID, so a returned binding has every field
 * set. This class changes no view state; it only holds the references.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alrovik.R;

public final class DialogSelectTablesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.animation_view, so this field appears under a camelCase name for a snake_case
   * ID. Search for the ID, not the field name, when looking in layout XML.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final RecyclerView rvTables;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMessage;

  /**
   * Arguments follow the same order as the lookups in bind. Two of them share the
   * LottieAnimationView type and four share TextView, so swapped arguments would still compile and
   * bind the wrong view.
   */
  private DialogSelectTablesBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llNoData,
      @NonNull LottieAnimationView loadingAnim, @NonNull RecyclerView rvTables,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvHeading,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.llAction = llAction;
    this.llLoading = llLoading;
    this.llNoData = llNoData;
    this.loadingAnim = loadingAnim;
    this.rvTables = rvTables;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the dialog's own root, which
    // bind needs as its base for the lookups.
    View root = inflater.inflate(R.layout.dialog_select_tables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTablesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in the fields' alphabetical order. For example, a layout lacking both llNoData
      // and tvMessage reports llNoData, because llNoData is checked fourth and tvMessage last.
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.loadingAnim;
      LottieAnimationView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.rvTables;
      RecyclerView rvTables = rootView.findViewById(id);
      if (rvTables == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views. The root still has to be a LinearLayout
      // for this cast to succeed.
      return new DialogSelectTablesBinding((LinearLayout) rootView, animationView, llAction,
          llLoading, llNoData, loadingAnim, rvTables, tvCancel, tvConfirm, tvHeading, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
