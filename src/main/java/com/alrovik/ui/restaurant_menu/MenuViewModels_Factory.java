/*
 * Builds MenuViewModels for Dagger from a provider of RestaurantDetailsRepo, the same repo type
 * the details and search view models take. get fetches one repo per call and passes it to
 * newInstance.
 */
package com.alrovik.ui.restaurant_menu;

import com.alrovik.data.network.repo.RestaurantDetailsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuViewModels_Factory implements Factory<MenuViewModels> {
  private final Provider<RestaurantDetailsRepo> restaurantDetailsRepoProvider;

  public MenuViewModels_Factory(Provider<RestaurantDetailsRepo> restaurantDetailsRepoProvider) {
    this.restaurantDetailsRepoProvider = restaurantDetailsRepoProvider;
  }

  @Override
  public MenuViewModels get() {
    // Each call returns a new MenuViewModels, with a repo freshly requested from the provider.
    return newInstance(restaurantDetailsRepoProvider.get());
  }

  public static MenuViewModels_Factory create(
      Provider<RestaurantDetailsRepo> restaurantDetailsRepoProvider) {
    return new MenuViewModels_Factory(restaurantDetailsRepoProvider);
  }

  public static MenuViewModels newInstance(RestaurantDetailsRepo restaurantDetailsRepo) {
    return new MenuViewModels(restaurantDetailsRepo);
  }
}
