/*
 * Wraps the select_country_bottomsheet_fragment layout, whose only bound child is the RecyclerView
 * rvCountries. inflate creates the tree and passes its root to bind. bind looks up that one id and
 * either returns a holder with the LinearLayout root and the list, or throws an exception naming
 * the missing id.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.R;

public final class SelectCountryBottomsheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed. Nothing in this class sets the list's adapter or layout manager, so
   * that is left to the caller.
   */
  @NonNull
  public final RecyclerView rvCountries;

  private SelectCountryBottomsheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCountries) {
    this.rootView = rootView;
    this.rvCountries = rvCountries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCountryBottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCountryBottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards means bind always gets the layout's own
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.select_country_bottomsheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryBottomsheetFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      id = R.id.rvCountries;
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      return new SelectCountryBottomsheetFragmentBinding((LinearLayout) rootView, rvCountries);
    }
    // With only one lookup, a failure here can only name rvCountries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
