/*
 * Registers EditProfileViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a ViewModel map under its class-name string, and KeyModule adds that same string to a
 * set of keys.
 */
package com.alrovik.ui.edit_profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditProfileViewModel_HiltModules {
  private EditProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string returned by KeyModule.provide() are identical. If they diverged,
     * the key set and the map would stop pointing at the same entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.alrovik.ui.edit_profile.EditProfileViewModel")
    public abstract ViewModel binds(EditProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alrovik.ui.edit_profile.EditProfileViewModel";
    }
  }
}
