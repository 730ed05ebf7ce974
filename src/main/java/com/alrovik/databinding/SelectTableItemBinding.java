/*
 * Binds the select_table_item layout: a LinearLayout root with a check box, a card and a text
 * view, each required and exposed as a final field. inflate builds the tree and calls bind. bind
 * finds the three children in order and creates the binding only when all of them are present.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

public final class SelectTableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final CardView cvTables;

  @NonNull
  public final TextView tvTableName;

  private SelectTableItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull CardView cvTables, @NonNull TextView tvTableName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.cvTables = cvTables;
    this.tvTableName = tvTableName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run cbSelect, cvTables, then tvTableName. When more than one is missing, the
      // exception names the earliest in that order.
      id = R.id.cbSelect;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.cvTables;
      CardView cvTables = rootView.findViewById(id);
      if (cvTables == null) {
        break missingId;
      }

      id = R.id.tvTableName;
      TextView tvTableName = rootView.findViewById(id);
      if (tvTableName == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException after all three lookups pass.
      return new SelectTableItemBinding((LinearLayout) rootView, cbSelect, cvTables, tvTableName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
