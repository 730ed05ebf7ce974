/*
 * Supplies ExploreTabViewModel instances to Dagger. get() pulls a HomeRepo from the stored
 * provider and hands it through newInstance to the constructor.
 */
package com.alrovik.ui.explore;

import com.alrovik.data.network.repo.HomeRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreTabViewModel_Factory implements Factory<ExploreTabViewModel> {
  private final Provider<HomeRepo> homeRepoProvider;

  public ExploreTabViewModel_Factory(Provider<HomeRepo> homeRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
  }

  @Override
  public ExploreTabViewModel get() {
    // A fresh view model comes back on every call, and any sharing of HomeRepo is decided by the
    // provider.
    return newInstance(homeRepoProvider.get());
  }

  public static ExploreTabViewModel_Factory create(Provider<HomeRepo> homeRepoProvider) {
    return new ExploreTabViewModel_Factory(homeRepoProvider);
  }

  public static ExploreTabViewModel newInstance(HomeRepo homeRepo) {
    return new ExploreTabViewModel(homeRepo);
  }
}
