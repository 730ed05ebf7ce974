/*
 * Wraps NoInternetViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String.
 * create() returns a single shared instance, and get() and the static provide() return the key
 * after a non-null check.
 */
package com.alrovik.ui.no_internet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoInternetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NoInternetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NoInternetViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialisation of this holder builds the single instance lazily and thread-safely on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final NoInternetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoInternetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
