/*
 * Builds RecentOrdersViewModel objects for Dagger. It keeps a HomeRepo provider, and each get()
 * call reads it and returns a new view model from newInstance.
 */
package com.alrovik.ui.recent_orders;

import com.alrovik.data.network.repo.HomeRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentOrdersViewModel_Factory implements Factory<RecentOrdersViewModel> {
  private final Provider<HomeRepo> homeRepoProvider;

  public RecentOrdersViewModel_Factory(Provider<HomeRepo> homeRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
  }

  @Override
  public RecentOrdersViewModel get() {
    return newInstance(homeRepoProvider.get());
  }

  public static RecentOrdersViewModel_Factory create(Provider<HomeRepo> homeRepoProvider) {
    return new RecentOrdersViewModel_Factory(homeRepoProvider);
  }

  public static RecentOrdersViewModel newInstance(HomeRepo homeRepo) {
    // This is the one place the constructor is called, so a new dependency must be added here and
    // in get().
    return new RecentOrdersViewModel(homeRepo);
  }
}
