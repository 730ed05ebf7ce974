/*
 * Holds direct references to the three views of the profile_menu_item layout, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each view by id under that root, then either builds the holder or throws an
 * exception naming the first absent id. Instances come only from bind, so every public field is
 * set once and is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.R;

public final class ProfileMenuItemBinding implements ViewBinding {
  /**
   * This is the same view that getRoot returns. bind casts whatever view it receives to
   * LinearLayout, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvProfileMenu;

  @NonNull
  public final ImageView ivProfileMenuIcon;

  @NonNull
  public final TextView tvProfileMenuTitle;

  private ProfileMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvProfileMenu, @NonNull ImageView ivProfileMenuIcon,
      @NonNull TextView tvProfileMenuTitle) {
    this.rootView = rootView;
    this.cvProfileMenu = cvProfileMenu;
    this.ivProfileMenuIcon = ivProfileMenuIcon;
    this.tvProfileMenuTitle = tvProfileMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, which the caller adds to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while the return value stays the
    // layout's own root; with true, inflate would return parent instead. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.profile_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMenuItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      id = R.id.cvProfileMenu;
      LinearLayout cvProfileMenu = ViewBindings.findChildViewById(rootView, id);
      if (cvProfileMenu == null) {
        break missingId;
      }

      id = R.id.ivProfileMenuIcon;
      ImageView ivProfileMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileMenuIcon == null) {
        break missingId;
      }

      id = R.id.tvProfileMenuTitle;
      TextView tvProfileMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMenuTitle == null) {
        break missingId;
      }

      return new ProfileMenuItemBinding((LinearLayout) rootView, cvProfileMenu, ivProfileMenuIcon,
          tvProfileMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
