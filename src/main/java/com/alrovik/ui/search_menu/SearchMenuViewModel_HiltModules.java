/*
 * Pairs two Dagger modules for SearchMenuViewModel. BindsModule adds it to a ViewModel map keyed
 * by its class-name string, and KeyModule puts that same string into a set of keys.
 */
package com.alrovik.ui.search_menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchMenuViewModel_HiltModules {
  private SearchMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alrovik.ui.search_menu.SearchMenuViewModel")
    public abstract ViewModel binds(SearchMenuViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrovik.ui.search_menu.SearchMenuViewModel";
    }
  }
}
