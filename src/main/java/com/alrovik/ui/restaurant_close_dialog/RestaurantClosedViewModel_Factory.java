/*
 * Builds RestaurantClosedViewModel instances for Dagger. get pulls a LoginRepo from the stored
 * provider on every call and hands it to newInstance, which calls the constructor, so each call
 * yields a new view model.
 */
package com.alrovik.ui.restaurant_close_dialog;

import com.alrovik.data.network.repo.LoginRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantClosedViewModel_Factory implements Factory<RestaurantClosedViewModel> {
  private final Provider<LoginRepo> loginRepoProvider;

  public RestaurantClosedViewModel_Factory(Provider<LoginRepo> loginRepoProvider) {
    this.loginRepoProvider = loginRepoProvider;
  }

  @Override
  public RestaurantClosedViewModel get() {
    // The provider is asked again on each call, so whether the LoginRepo is shared depends on the
    // provider's scope.
    return newInstance(loginRepoProvider.get());
  }

  public static RestaurantClosedViewModel_Factory create(Provider<LoginRepo> loginRepoProvider) {
    return new RestaurantClosedViewModel_Factory(loginRepoProvider);
  }

  public static RestaurantClosedViewModel newInstance(LoginRepo loginRepo) {
    return new RestaurantClosedViewModel(loginRepo);
  }
}
