/*
 * Registers FavouriteRestaurantsViewModel with Hilt through two Dagger modules. BindsModule
 * contributes the view model to a ViewModel map keyed by its class-name string, and KeyModule
 * contributes that same string to a set of keys.
 */
package com.alrovik.ui.favourite_restaurants;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavouriteRestaurantsViewModel_HiltModules {
  private FavouriteRestaurantsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey and the value returned by KeyModule.provide() must match character for
     * character, or the two collections no longer refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.alrovik.ui.favourite_restaurants.FavouriteRestaurantsViewModel")
    public abstract ViewModel binds(FavouriteRestaurantsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrovik.ui.favourite_restaurants.FavouriteRestaurantsViewModel";
    }
  }
}
