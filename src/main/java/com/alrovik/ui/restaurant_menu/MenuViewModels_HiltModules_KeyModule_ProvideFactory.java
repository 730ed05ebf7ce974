/*
 * Exposes MenuViewModels_HiltModules.KeyModule's string as a Dagger Factory. get and the static
 * provide both delegate to it, and create returns the one holder instance.
 */
package com.alrovik.ui.restaurant_menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuViewModels_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MenuViewModels_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, instead of passing null into the set.
    return Preconditions.checkNotNullFromProvides(MenuViewModels_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MenuViewModels_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuViewModels_HiltModules_KeyModule_ProvideFactory();
  }
}
