/*
 * Wraps ExploreTabViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String.
 * create() returns one shared instance, and both get() and the static provide() return the key
 * string after a non-null check.
 */
package com.alrovik.ui.explore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExploreTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExploreTabViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class is initialised on the first create() call, which gives lazy,
   * thread-safe creation of the single instance.
   */
  private static final class InstanceHolder {
    private static final ExploreTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExploreTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
