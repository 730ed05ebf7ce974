/*
 * Exposes FavouriteRestaurantsViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of
 * String. create() always hands back the same shared instance, and get() delegates to the static
 * provide(), which checks the key string is non-null before returning it.
 */
package com.alrovik.ui.favourite_restaurants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavouriteRestaurantsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FavouriteRestaurantsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FavouriteRestaurantsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holding the instance in a nested class defers its creation until create() first runs, and
   * class initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final FavouriteRestaurantsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavouriteRestaurantsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
