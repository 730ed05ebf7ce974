/*
 * Registers ExploreTabViewModel with Hilt. BindsModule adds it to a ViewModel map keyed by its
 * class-name string, and KeyModule contributes the same string to a set of keys.
 */
package com.alrovik.ui.explore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExploreTabViewModel_HiltModules {
  private ExploreTabViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey here must stay identical to the string KeyModule.provide() returns, or the key
     * set and map drift apart.
     */
    @Binds
    @IntoMap
    @StringKey("com.alrovik.ui.explore.ExploreTabViewModel")
    public abstract ViewModel binds(ExploreTabViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrovik.ui.explore.ExploreTabViewModel";
    }
  }
}
