/*
 * Supplies FavouriteRestaurantsViewModel instances to Dagger. get() takes a ProfileRepo from the
 * stored provider and passes it through newInstance into the constructor, so the factory itself
 * holds no view model.
 */
package com.alrovik.ui.favourite_restaurants;

import com.alrovik.data.network.repo.ProfileRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteRestaurantsViewModel_Factory implements Factory<FavouriteRestaurantsViewModel> {
  private final Provider<ProfileRepo> profileRepoProvider;

  public FavouriteRestaurantsViewModel_Factory(Provider<ProfileRepo> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public FavouriteRestaurantsViewModel get() {
    // Each call returns a new view model. Whether the same ProfileRepo is reused across calls is
    // up to the provider's scoping.
    return newInstance(profileRepoProvider.get());
  }

  public static FavouriteRestaurantsViewModel_Factory create(
      Provider<ProfileRepo> profileRepoProvider) {
    return new FavouriteRestaurantsViewModel_Factory(profileRepoProvider);
  }

  public static FavouriteRestaurantsViewModel newInstance(ProfileRepo profileRepo) {
    return new FavouriteRestaurantsViewModel(profileRepo);
  }
}
