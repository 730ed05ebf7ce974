/*
 * Registers NoInternetViewModel with Hilt. BindsModule places it in a ViewModel map under its
 * class-name string, and KeyModule adds the same string to a set of keys.
 */
package com.alrovik.ui.no_internet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NoInternetViewModel_HiltModules {
  private NoInternetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey here must equal the string KeyModule.provide() returns, or the key set and the
     * map would refer to different entries.
     */
    @Binds
    @IntoMap
    @StringKey("com.alrovik.ui.no_internet.NoInternetViewModel")
    public abstract ViewModel binds(NoInternetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrovik.ui.no_internet.NoInternetViewModel";
    }
  }
}
