/*
 * Holds the single WebView of the about web-view layout and a bindable AboutWebViewModel slot. The
 * inflate and bind overloads all end in ViewDataBinding calls keyed to
 * R.layout.fragment_about_webview, and they use the default component when none is given. The
 * subclass implements the setter, and the getter returns whatever it stored.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.about_web_view.AboutWebViewModel;

/**
 * Binding for R.layout.fragment_about_webview, a single web view.
 */
public abstract class FragmentAboutWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Null until setAboutWebViewModel runs in the subclass.
   */
  @Bindable
  protected AboutWebViewModel mAboutWebViewModel;

  protected FragmentAboutWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    // The WebView is fixed at construction, so every read of webView returns the same instance for
    // the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setAboutWebViewModel(@Nullable AboutWebViewModel aboutWebViewModel);

  @Nullable
  public AboutWebViewModel getAboutWebViewModel() {
    return mAboutWebViewModel;
  }

  @NonNull
  public static FragmentAboutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutWebviewBinding>inflateInternal(inflater, R.layout.fragment_about_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return ViewDataBinding.<FragmentAboutWebviewBinding>inflateInternal(inflater, R.layout.fragment_about_webview, null, false, component);
  }

  public static FragmentAboutWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_about_webview layout; the fixed layout id tells
    // bind which binding to build.
    return (FragmentAboutWebviewBinding)bind(component, view, R.layout.fragment_about_webview);
  }
}
