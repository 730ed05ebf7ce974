/*
 * Ties InfoViewModel into Hilt's view model lookup through two Dagger modules. BindsModule adds
 * the instance to a map of ViewModel keyed by a class-name string. KeyModule adds that same string
 * to a set of keys.
 */
package com.alrovik.ui.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InfoViewModel_HiltModules {
  private InfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alrovik.ui.notification.InfoViewModel")
    public abstract ViewModel binds(InfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the @StringKey in BindsModule so that the key set and the map name the
      // same entry.
      return "com.alrovik.ui.notification.InfoViewModel";
    }
  }
}
