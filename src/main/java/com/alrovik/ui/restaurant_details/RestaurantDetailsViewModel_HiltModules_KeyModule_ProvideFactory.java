/*
 * Supplies KeyModule's key string through a Dagger Factory, and every create call returns the one
 * instance held by InstanceHolder.
 */
package com.alrovik.ui.restaurant_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestaurantDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RestaurantDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so null never reaches the
    // key set.
    return Preconditions.checkNotNullFromProvides(RestaurantDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until create first touches it.
   */
  private static final class InstanceHolder {
    private static final RestaurantDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RestaurantDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
