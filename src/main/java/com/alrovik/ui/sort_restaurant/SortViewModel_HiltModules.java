/*
 * Registers SortViewModel with Hilt through two Dagger modules: BindsModule puts it into a
 * ViewModel map keyed by its class-name string, and KeyModule adds that same string to a set of
 * keys.
 */
package com.alrovik.ui.sort_restaurant;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SortViewModel_HiltModules {
  private SortViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alrovik.ui.sort_restaurant.SortViewModel")
    public abstract ViewModel binds(SortViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds so that this key matches the map entry.
      return "com.alrovik.ui.sort_restaurant.SortViewModel";
    }
  }
}
