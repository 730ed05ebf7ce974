/*
 * Holds two Dagger modules tied together by the same class-name string. BindsModule puts
 * RestaurantDetailsViewModel into a ViewModel map under that key, and KeyModule adds the key to a
 * set of strings.
 */
package com.alrovik.ui.restaurant_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RestaurantDetailsViewModel_HiltModules {
  private RestaurantDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string KeyModule returns, character for character, or the map entry
     * and the key set disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.alrovik.ui.restaurant_details.RestaurantDetailsViewModel")
    public abstract ViewModel binds(RestaurantDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrovik.ui.restaurant_details.RestaurantDetailsViewModel";
    }
  }
}
