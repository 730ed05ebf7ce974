/*
 * Wraps SearchMenuViewModel_HiltModules.KeyModule.provide in a Dagger Factory, and create returns
 * one lazily built shared instance.
 */
package com.alrovik.ui.search_menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method raises an exception here rather than entering the key set.
    return Preconditions.checkNotNullFromProvides(SearchMenuViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
