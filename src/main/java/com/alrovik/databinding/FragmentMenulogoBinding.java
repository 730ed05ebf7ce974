package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

/**
 * Binding for the menu logo layout, which holds back and next buttons plus a logo and a menu
 * section, each with browse and edit controls.
 */
public final class FragmentMenulogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivEditLogo;

  @NonNull
  public final ImageView ivEditMenu;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvBrowseLogo;

  @NonNull
  public final TextView tvBrowseMenu;

  @NonNull
  public final TextView tvEditLogo;

  @NonNull
  public final TextView tvEditMenu;

  @NonNull
  public final TextView tvMenu;

  private FragmentMenulogoBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnNext, @NonNull ImageView ivEditLogo, @NonNull ImageView ivEditMenu,
      @NonNull LinearLayout llLogo, @NonNull LinearLayout llMenu, @NonNull TextView tvBrowseLogo,
      @NonNull TextView tvBrowseMenu, @NonNull TextView tvEditLogo, @NonNull TextView tvEditMenu,
      @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.ivEditLogo = ivEditLogo;
    this.ivEditMenu = ivEditMenu;
    this.llLogo = llLogo;
    this.llMenu = llMenu;
    this.tvBrowseLogo = tvBrowseLogo;
    this.tvBrowseMenu = tvBrowseMenu;
    this.tvEditLogo = tvEditLogo;
    this.tvEditMenu = tvEditMenu;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenulogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenulogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_menulogo, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenulogoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this block, skipping construction and reaching
    // the error below with id set to that view.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivEditLogo;
      ImageView ivEditLogo = rootView.findViewById(id);
      if (ivEditLogo == null) {
        break missingId;
      }

      id = R.id.ivEditMenu;
      ImageView ivEditMenu = rootView.findViewById(id);
      if (ivEditMenu == null) {
        break missingId;
      }

      // This field is named llLogo, but the resource ID is ll_logo; a rename in the layout has to
      // match this ID, not the field name.
      id = R.id.ll_logo;
      LinearLayout llLogo = rootView.findViewById(id);
      if (llLogo == null) {
        break missingId;
      }

      // The resource ID here is ll_menu, not llMenu, in the same way as ll_logo above.
      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tvBrowseLogo;
      TextView tvBrowseLogo = rootView.findViewById(id);
      if (tvBrowseLogo == null) {
        break missingId;
      }

      id = R.id.tvBrowseMenu;
      TextView tvBrowseMenu = rootView.findViewById(id);
      if (tvBrowseMenu == null) {
        break missingId;
      }

      id = R.id.tvEditLogo;
      TextView tvEditLogo = rootView.findViewById(id);
      if (tvEditLogo == null) {
        break missingId;
      }

      id = R.id.tvEditMenu;
      TextView tvEditMenu = rootView.findViewById(id);
      if (tvEditMenu == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root stops being a LinearLayout.
      return new FragmentMenulogoBinding((LinearLayout) rootView, btnBack, btnNext, ivEditLogo,
          ivEditMenu, llLogo, llMenu, tvBrowseLogo, tvBrowseMenu, tvEditLogo, tvEditMenu, tvMenu);
    }
    // Turns the numeric ID of the first missing view into its resource name so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
