/*
 * Registers MenuViewModels with Dagger under its full class name. BindsModule maps that string to
 * the instance in a ViewModel map, and KeyModule contributes the same string to a set.
 */
package com.alrovik.ui.restaurant_menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MenuViewModels_HiltModules {
  private MenuViewModels_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alrovik.ui.restaurant_menu.MenuViewModels")
    public abstract ViewModel binds(MenuViewModels vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey on binds above, or the key set and the map disagree.
      return "com.alrovik.ui.restaurant_menu.MenuViewModels";
    }
  }
}
