/*
 * Supplies MultipleFreeItemsViewModel instances to Dagger. get() obtains a HomeRepo from the
 * stored provider and forwards it through newInstance to the constructor, so the factory holds
 * only the provider and no view model.
 */
package com.alrovik.ui.multiple_free_item;

import com.alrovik.data.network.repo.HomeRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipleFreeItemsViewModel_Factory implements Factory<MultipleFreeItemsViewModel> {
  private final Provider<HomeRepo> homeRepoProvider;

  public MultipleFreeItemsViewModel_Factory(Provider<HomeRepo> homeRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
  }

  @Override
  public MultipleFreeItemsViewModel get() {
    // A new view model is built on every call. Sharing of the HomeRepo between view models depends
    // on the provider.
    return newInstance(homeRepoProvider.get());
  }

  public static MultipleFreeItemsViewModel_Factory create(Provider<HomeRepo> homeRepoProvider) {
    return new MultipleFreeItemsViewModel_Factory(homeRepoProvider);
  }

  public static MultipleFreeItemsViewModel newInstance(HomeRepo homeRepo) {
    return new MultipleFreeItemsViewModel(homeRepo);
  }
}
