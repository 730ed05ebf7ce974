/*
 * Builds InfoViewModel objects for Dagger. The stored NotificationRepo provider is read on each
 * get() call, and newInstance turns that repo into a new view model, so no view model is ever
 * reused.
 */
package com.alrovik.ui.notification;

import com.alrovik.data.network.repo.NotificationRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoViewModel_Factory implements Factory<InfoViewModel> {
  private final Provider<NotificationRepo> infoRepoProvider;

  public InfoViewModel_Factory(Provider<NotificationRepo> infoRepoProvider) {
    this.infoRepoProvider = infoRepoProvider;
  }

  @Override
  public InfoViewModel get() {
    // The repo comes from the provider on every call, so the provider's binding decides whether
    // view models share one repo.
    return newInstance(infoRepoProvider.get());
  }

  public static InfoViewModel_Factory create(Provider<NotificationRepo> infoRepoProvider) {
    return new InfoViewModel_Factory(infoRepoProvider);
  }

  public static InfoViewModel newInstance(NotificationRepo infoRepo) {
    return new InfoViewModel(infoRepo);
  }
}
