/*
 * Dagger factory that builds a SplashViewModel around a LoginRepo. Unlike a singleton factory,
 * create returns a new factory that wraps the given provider. Each get call asks that provider for
 * a LoginRepo and then constructs a new view model.
 */
package com.alrovik.ui.splash;

import com.alrovik.data.network.repo.LoginRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<LoginRepo> loginRepoProvider;

  public SplashViewModel_Factory(Provider<LoginRepo> loginRepoProvider) {
    this.loginRepoProvider = loginRepoProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(loginRepoProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<LoginRepo> loginRepoProvider) {
    return new SplashViewModel_Factory(loginRepoProvider);
  }

  public static SplashViewModel newInstance(LoginRepo loginRepo) {
    return new SplashViewModel(loginRepo);
  }
}
