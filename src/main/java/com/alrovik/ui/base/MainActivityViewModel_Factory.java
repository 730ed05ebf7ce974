/*
 * Dagger factory for MainActivityViewModel: get takes a HomeRepo from the provider on each call
 * and builds a new view model through newInstance. create wraps a provider, and newInstance builds
 * one straight from a repo.
 */
package com.alrovik.ui.base;

import com.alrovik.data.network.repo.HomeRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<HomeRepo> mainRepoProvider;

  public MainActivityViewModel_Factory(Provider<HomeRepo> mainRepoProvider) {
    this.mainRepoProvider = mainRepoProvider;
  }

  @Override
  public MainActivityViewModel get() {
    return newInstance(mainRepoProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<HomeRepo> mainRepoProvider) {
    return new MainActivityViewModel_Factory(mainRepoProvider);
  }

  public static MainActivityViewModel newInstance(HomeRepo mainRepo) {
    return new MainActivityViewModel(mainRepo);
  }
}
