/*
 * Binding for fragment_restaurant_agreement that exposes a back button, a next button and an
 * agreement checkbox, plus one bindable BecomePartnerViewModel slot. Every factory resolves the
 * concrete binding class through the data binding runtime by that layout id. This constructor is
 * therefore reached only through a subclass that supplies the located views. The setter is
 * abstract, and the getter returns whatever the subclass stored, or null before any call.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.become_partner.BecomePartnerViewModel;

public abstract class FragmentRestaurantAgreementBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final AppCompatCheckBox cbAgreed;
    /**
     * Written by the subclass setter and read by getBecomePartnerViewModel. It is null until set.
     */
    @Bindable
    protected BecomePartnerViewModel mBecomePartnerViewModel;

    /**
     * The three views arrive already found in the layout and are kept as final references. The
     * subclass must pass them in this order: back, next, checkbox.
     */
    protected FragmentRestaurantAgreementBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, Button btnBack, Button btnNext, AppCompatCheckBox cbAgreed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.cbAgreed = cbAgreed;
    }

    public abstract void setBecomePartnerViewModel(@Nullable BecomePartnerViewModel becomePartnerViewModel);

    @Nullable
    public BecomePartnerViewModel getBecomePartnerViewModel() {
        return mBecomePartnerViewModel;
    }

    @NonNull
    public static FragmentRestaurantAgreementBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload called with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRestaurantAgreementBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root. If it is false, root is
        // used only for layout parameters.
        return ViewDataBinding.<FragmentRestaurantAgreementBinding>inflateInternal(inflater, R.layout.fragment_restaurant_agreement, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRestaurantAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRestaurantAgreementBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        // Inflates detached, so the caller adds the root view to a parent.
        return ViewDataBinding.<FragmentRestaurantAgreementBinding>inflateInternal(inflater, R.layout.fragment_restaurant_agreement, null, false, component);
    }

    public static FragmentRestaurantAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRestaurantAgreementBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        // Works only for a view from fragment_restaurant_agreement. The cast relies on the runtime
        // mapping that layout id to this binding type.
        return (FragmentRestaurantAgreementBinding)bind(component, view, R.layout.fragment_restaurant_agreement);
    }
}
