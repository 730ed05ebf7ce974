/*
 * Shared factory that exposes KeyModule's class-name key to Dagger; both get and provide call
 * KeyModule.provide.
 */
package com.alrovik.ui.sort_restaurant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SortViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returned null, because a Dagger
    // binding may not be null.
    return Preconditions.checkNotNullFromProvides(SortViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SortViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SortViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
