/*
 * Holds typed references to the four required views of the fragment_explore_nearby layout, among
 * them a Google Maps MapView and a RecyclerView, under a LinearLayout root. inflate inflates the
 * layout and passes the root to bind. bind checks each view by ID in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.alrovik.R;

public final class FragmentExploreNearbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a widget of any class with this ID passes the lookup in bind.
   */
  @NonNull
  public final View mapImage;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvNearBy;

  private FragmentExploreNearbyBinding(@NonNull LinearLayout rootView, @NonNull View mapImage,
      @NonNull MapView mapView, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvNearBy) {
    this.rootView = rootView;
    this.mapImage = mapImage;
    this.mapView = mapView;
    this.nestedScrollView = nestedScrollView;
    this.rvNearBy = rvNearBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, the root is added to parent below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_explore_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreNearbyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapImage;
      View mapImage = rootView.findViewById(id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvNearBy;
      RecyclerView rvNearBy = rootView.findViewById(id);
      if (rvNearBy == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; a root that is not a LinearLayout
      // fails the cast here.
      return new FragmentExploreNearbyBinding((LinearLayout) rootView, mapImage, mapView,
          nestedScrollView, rvNearBy);
    }
    // id still holds the resource ID of the failed lookup, which is turned into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
