/*
 * Supplies FeedbackViewModel instances to Dagger. get() requests a FeedbackRepo from the stored
 * provider and passes it through newInstance to the constructor, so each call yields a separate
 * view model.
 */
package com.alrovik.ui.feedback;

import com.alrovik.data.network.FeedbackRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<FeedbackRepo> feedbackRepoProvider;

  public FeedbackViewModel_Factory(Provider<FeedbackRepo> feedbackRepoProvider) {
    this.feedbackRepoProvider = feedbackRepoProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // The repository is fetched per call rather than cached here, so its lifetime follows the
    // provider's scoping.
    return newInstance(feedbackRepoProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<FeedbackRepo> feedbackRepoProvider) {
    return new FeedbackViewModel_Factory(feedbackRepoProvider);
  }

  public static FeedbackViewModel newInstance(FeedbackRepo feedbackRepo) {
    return new FeedbackViewModel(feedbackRepo);
  }
}
