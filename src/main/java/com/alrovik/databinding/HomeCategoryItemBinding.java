/*
 * Binds the category item layout, which is a LinearLayout root holding a radio button and a title
 * text. bind resolves both children by id and throws a NullPointerException naming the first one
 * that is absent. The inflate overloads create the layout and pass it to bind.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.R;

public final class HomeCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbTitle;

  @NonNull
  public final TextView tvTitle;

  private HomeCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rbTitle = rbTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching happens below, so the view handed to
    // bind is the item itself.
    View root = inflater.inflate(R.layout.home_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCategoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the error names rbTitle.
      id = R.id.rbTitle;
      RadioButton rbTitle = ViewBindings.findChildViewById(rootView, id);
      if (rbTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new HomeCategoryItemBinding((LinearLayout) rootView, rbTitle, tvTitle);
    }
    // getResourceName gives a readable name in package:type/entry form, so the message shows which
    // id is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
