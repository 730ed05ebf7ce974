/*
 * Creates SearchMenuViewModel objects for Dagger, each built from a RestaurantDetailsRepo taken
 * from the stored provider. get is the instance path, create wraps a provider in a new factory,
 * and newInstance calls the constructor with a repo already in hand.
 */
package com.alrovik.ui.search_menu;

import com.alrovik.data.network.repo.RestaurantDetailsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMenuViewModel_Factory implements Factory<SearchMenuViewModel> {
  private final Provider<RestaurantDetailsRepo> restaurantDetailsRepoProvider;

  public SearchMenuViewModel_Factory(
      Provider<RestaurantDetailsRepo> restaurantDetailsRepoProvider) {
    this.restaurantDetailsRepoProvider = restaurantDetailsRepoProvider;
  }

  @Override
  public SearchMenuViewModel get() {
    // Each call builds a new view model.
    return newInstance(restaurantDetailsRepoProvider.get());
  }

  public static SearchMenuViewModel_Factory create(
      Provider<RestaurantDetailsRepo> restaurantDetailsRepoProvider) {
    return new SearchMenuViewModel_Factory(restaurantDetailsRepoProvider);
  }

  public static SearchMenuViewModel newInstance(RestaurantDetailsRepo restaurantDetailsRepo) {
    return new SearchMenuViewModel(restaurantDetailsRepo);
  }
}
