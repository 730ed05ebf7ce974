/*
 * Declares the single answer TextView of the fragment_question_answer layout and a HelpViewModel
 * variable, with static factories that inflate or bind that layout through ViewDataBinding.
 * Overloads without a component use DataBindingUtil's default one, and a subclass supplies the
 * view and implements setHelpViewModel.
 */
package com.alrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrovik.R;
import com.alrovik.ui.help.HelpViewModel;

/**
 * Binding for R.layout.fragment_question_answer.
 */
public abstract class FragmentQuestionAnswerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAnswer;

  /**
   * Set by the subclass and read back by getHelpViewModel; null before any set.
   */
  @Bindable
  protected HelpViewModel mHelpViewModel;

  protected FragmentQuestionAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnswer = tvAnswer;
  }

  public abstract void setHelpViewModel(@Nullable HelpViewModel helpViewModel);

  @Nullable
  public HelpViewModel getHelpViewModel() {
    return mHelpViewModel;
  }

  @NonNull
  public static FragmentQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_question_answer and returns the binding made for it.
    return ViewDataBinding.<FragmentQuestionAnswerBinding>inflateInternal(inflater, R.layout.fragment_question_answer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and not attached.
    return ViewDataBinding.<FragmentQuestionAnswerBinding>inflateInternal(inflater, R.layout.fragment_question_answer, null, false, component);
  }

  public static FragmentQuestionAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id choosing a FragmentQuestionAnswerBinding subclass, so the
    // view must come from this layout.
    return (FragmentQuestionAnswerBinding)bind(component, view, R.layout.fragment_question_answer);
  }
}
