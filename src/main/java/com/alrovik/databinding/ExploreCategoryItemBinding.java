/*
 * Wraps the explore category item layout: a LinearLayout root holding a card, an image, a text
 * view and a plain view, each exposed as a final field. inflate creates the tree and passes it to
 * bind. bind resolves all four children by id in order and returns the wrapper, or throws
 * NullPointerException naming the first id that has no matching view.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.R;

public final class ExploreCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCuisine;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final View vCategory;

  /**
   * Private, so bind is the only path that builds an instance, and by then all four views have
   * been found.
   */
  private ExploreCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvCuisine,
      @NonNull ImageView ivCategory, @NonNull TextView tvCategory, @NonNull View vCategory) {
    this.rootView = rootView;
    this.cvCuisine = cvCuisine;
    this.ivCategory = ivCategory;
    this.tvCategory = tvCategory;
    this.vCategory = vCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes attachToRoot false, so the parent only supplies layout params here.
    // attachToParent true requires a non-null parent because addView is called on it below.
    View root = inflater.inflate(R.layout.explore_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a break leaves the block it names the failing
    // view. For example, cvCuisine and ivCategory found but tvCategory missing gives an exception
    // for tvCategory, and vCategory is never looked up.
    missingId: {
      id = R.id.cvCuisine;
      // The found view must actually be a CardView, or the assignment throws ClassCastException
      // instead of the missing-view exception.
      CardView cvCuisine = ViewBindings.findChildViewById(rootView, id);
      if (cvCuisine == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // vCategory is typed as plain View, so any widget with this id passes.
      id = R.id.vCategory;
      View vCategory = ViewBindings.findChildViewById(rootView, id);
      if (vCategory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new ExploreCategoryItemBinding((LinearLayout) rootView, cvCuisine, ivCategory,
          tvCategory, vCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
