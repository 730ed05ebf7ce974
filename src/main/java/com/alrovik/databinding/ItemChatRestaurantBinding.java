/*
 * Binds the item_chat_restaurant layout. Each inflate method builds the view tree and hands its
 * root to bind, which looks up five required child views by ID. bind then wraps them, with the
 * root, in a holder whose public fields callers read instead of searching the tree. A missing
 * child makes bind throw, so a holder never exists with a null field.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatRestaurantBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out only through getRoot. bind casts the given view to
   * LinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivRestaurantLogo;

  @NonNull
  public final RelativeLayout rlUnreadCount;

  @NonNull
  public final TextView tvChatDate;

  @NonNull
  public final TextView tvRestaurant;

  @NonNull
  public final TextView tvUnreadCount;

  private ItemChatRestaurantBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivRestaurantLogo, @NonNull RelativeLayout rlUnreadCount,
      @NonNull TextView tvChatDate, @NonNull TextView tvRestaurant,
      @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivRestaurantLogo = ivRestaurantLogo;
    this.rlUnreadCount = rlUnreadCount;
    this.tvChatDate = tvChatDate;
    this.tvRestaurant = tvRestaurant;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters. The view is added afterwards by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRestaurantBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before searching, so a break leaves id naming
    // the first view not found. For example, if tvChatDate is absent, id holds R.id.tvChatDate
    // when control reaches the throw below.
    missingId: {
      id = R.id.ivRestaurantLogo;
      CircleImageView ivRestaurantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantLogo == null) {
        break missingId;
      }

      id = R.id.rlUnreadCount;
      RelativeLayout rlUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (rlUnreadCount == null) {
        break missingId;
      }

      id = R.id.tvChatDate;
      TextView tvChatDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDate == null) {
        break missingId;
      }

      id = R.id.tvRestaurant;
      TextView tvRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurant == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      return new ItemChatRestaurantBinding((LinearLayout) rootView, ivRestaurantLogo,
          rlUnreadCount, tvChatDate, tvRestaurant, tvUnreadCount);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
