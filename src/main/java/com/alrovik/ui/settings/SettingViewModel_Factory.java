/*
 * Builds SettingViewModel instances for Dagger. get draws a LoginRepo from the stored provider and
 * passes it to newInstance, as RestaurantClosedViewModel_Factory does for its view model.
 */
package com.alrovik.ui.settings;

import com.alrovik.data.network.repo.LoginRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<LoginRepo> loginRepoProvider;

  public SettingViewModel_Factory(Provider<LoginRepo> loginRepoProvider) {
    this.loginRepoProvider = loginRepoProvider;
  }

  @Override
  public SettingViewModel get() {
    // Every call yields a new SettingViewModel.
    return newInstance(loginRepoProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<LoginRepo> loginRepoProvider) {
    return new SettingViewModel_Factory(loginRepoProvider);
  }

  public static SettingViewModel newInstance(LoginRepo loginRepo) {
    return new SettingViewModel(loginRepo);
  }
}
