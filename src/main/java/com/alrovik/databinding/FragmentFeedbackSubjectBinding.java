/*
 * Declares the typed handle for the feedback-subject layout: seven radio buttons, a confirm button
 * and a bindable FeedbackViewModel. It uses the same model type as FragmentFeedbackBinding, but
 * here it is stored under the name subjectViewModel. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.fragment_feedback_subject, and the bind overloads
 * cast the binding found for an existing view. A subclass supplies the views and the setter.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.feedback.FeedbackViewModel;

/**
 * Binding for R.layout.fragment_feedback_subject.
 */
public abstract class FragmentFeedbackSubjectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RadioButton rbCrashed;

  @NonNull
  public final RadioButton rbDataInaccurate;

  @NonNull
  public final RadioButton rbNotWorking;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbPayment;

  @NonNull
  public final RadioButton rbSlow;

  @NonNull
  public final RadioButton rbSuggestions;

  /**
   * This is the model slot behind getSubjectViewModel. It stays null until the subclass setter
   * assigns it.
   */
  @Bindable
  protected FeedbackViewModel mSubjectViewModel;

  /**
   * Parameters are in alphabetical field order, so btnConfirm comes first even though its slot is
   * last. A subclass must pass each radio button in this exact order, or the fields swap views of
   * the same type without any error.
   */
  protected FragmentFeedbackSubjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, RadioButton rbCrashed, RadioButton rbDataInaccurate,
      RadioButton rbNotWorking, RadioButton rbOther, RadioButton rbPayment, RadioButton rbSlow,
      RadioButton rbSuggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.rbCrashed = rbCrashed;
    this.rbDataInaccurate = rbDataInaccurate;
    this.rbNotWorking = rbNotWorking;
    this.rbOther = rbOther;
    this.rbPayment = rbPayment;
    this.rbSlow = rbSlow;
    this.rbSuggestions = rbSuggestions;
  }

  /**
   * Implementations choose whether storing the model also requests a rebind.
   */
  public abstract void setSubjectViewModel(@Nullable FeedbackViewModel subjectViewModel);

  @Nullable
  public FeedbackViewModel getSubjectViewModel() {
    return mSubjectViewModel;
  }

  @NonNull
  public static FragmentFeedbackSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only provides layout parameters; with
    // true, the inflated view is added to root.
    return ViewDataBinding.<FragmentFeedbackSubjectBinding>inflateInternal(inflater, R.layout.fragment_feedback_subject, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with neither a parent nor attachment, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<FragmentFeedbackSubjectBinding>inflateInternal(inflater, R.layout.fragment_feedback_subject, null, false, component);
  }

  public static FragmentFeedbackSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_feedback_subject.
    return (FragmentFeedbackSubjectBinding)bind(component, view, R.layout.fragment_feedback_subject);
  }
}
