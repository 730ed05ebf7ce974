/*
 * Creates RestaurantDetailsViewModel objects for Dagger from a provider of RestaurantDetailsRepo.
 * get asks the provider for a repo each time and passes it to newInstance, which calls the
 * constructor. The static create and newInstance let callers build a factory, or a view model,
 * without writing the constructor call.
 */
package com.alrovik.ui.restaurant_details;

import com.alrovik.data.network.repo.RestaurantDetailsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantDetailsViewModel_Factory implements Factory<RestaurantDetailsViewModel> {
  private final Provider<RestaurantDetailsRepo> restaurantDetailsRepoProvider;

  public RestaurantDetailsViewModel_Factory(
      Provider<RestaurantDetailsRepo> restaurantDetailsRepoProvider) {
    this.restaurantDetailsRepoProvider = restaurantDetailsRepoProvider;
  }

  @Override
  public RestaurantDetailsViewModel get() {
    // Nothing is cached here, so two get calls return two distinct view models.
    return newInstance(restaurantDetailsRepoProvider.get());
  }

  public static RestaurantDetailsViewModel_Factory create(
      Provider<RestaurantDetailsRepo> restaurantDetailsRepoProvider) {
    return new RestaurantDetailsViewModel_Factory(restaurantDetailsRepoProvider);
  }

  public static RestaurantDetailsViewModel newInstance(
      RestaurantDetailsRepo restaurantDetailsRepo) {
    return new RestaurantDetailsViewModel(restaurantDetailsRepo);
  }
}
