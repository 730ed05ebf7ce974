/*
 * Plain view binding for fragment_restaurant_closed_dialog that exposes only the root FrameLayout.
 * It has no bindable variables and no dirty flags. inflate creates the view, attaches it if asked,
 * and then hands it to bind, which wraps it.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrovik.R;

public final class FragmentRestaurantClosedDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentRestaurantClosedDialogBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRestaurantClosedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRestaurantClosedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then attaches explicitly below. When attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_restaurant_closed_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRestaurantClosedDialogBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException named after the parameter, even though
        // the parameter is annotated non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast assumes the layout's root element is a FrameLayout. Any other root type fails
        // here.
        return new FragmentRestaurantClosedDialogBinding((FrameLayout) rootView);
    }
}
