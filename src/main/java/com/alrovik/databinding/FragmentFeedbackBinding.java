/*
 * Declares the typed handle for the feedback layout: public final view fields, one bindable
 * FeedbackViewModel, and static factories. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_feedback, and the bind overloads wrap an
 * existing view. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent to the deprecated overload that takes one. A subclass
 * supplies the views through the protected constructor and implements setFeedbackViewModel.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.feedback.FeedbackViewModel;

/**
 * Binding for R.layout.fragment_feedback.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final EditText etFeedbackSubject;

  /**
   * This field holds a binding for the included toolbar layout, not a view, so its own views are
   * reached through it.
   */
  @NonNull
  public final CustomToolbarWithUserAndBackBinding included;

  @NonNull
  public final RelativeLayout rlEditextSubject;

  @NonNull
  public final RelativeLayout rlTextSubject;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvWordcounter;

  /**
   * Written only by the subclass's setter and read back by getFeedbackViewModel; it is null until
   * a model is set.
   */
  @Bindable
  protected FeedbackViewModel mFeedbackViewModel;

  /**
   * Views arrive already cast and in parameter order, which is alphabetical by field name and
   * unrelated to their slot positions. The local field count is handed straight to
   * ViewDataBinding.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, EditText etFeedback, EditText etFeedbackSubject,
      CustomToolbarWithUserAndBackBinding included, RelativeLayout rlEditextSubject,
      RelativeLayout rlTextSubject, TextView tvSubject, TextView tvWordcounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etFeedback = etFeedback;
    this.etFeedbackSubject = etFeedbackSubject;
    this.included = included;
    this.rlEditextSubject = rlEditextSubject;
    this.rlTextSubject = rlTextSubject;
    this.tvSubject = tvSubject;
    this.tvWordcounter = tvWordcounter;
  }

  /**
   * Implementations decide whether setting the model also schedules a rebind.
   */
  public abstract void setFeedbackViewModel(@Nullable FeedbackViewModel feedbackViewModel);

  @Nullable
  public FeedbackViewModel getFeedbackViewModel() {
    return mFeedbackViewModel;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. Otherwise root, if not null,
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view has no parent until the
    // caller adds it.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  /**
   * Use this for a view inflated elsewhere from fragment_feedback; it forwards with the default
   * component.
   */
  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base lookup is cast to this type, so the view must come from the
    // fragment_feedback layout for the cast to succeed.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
