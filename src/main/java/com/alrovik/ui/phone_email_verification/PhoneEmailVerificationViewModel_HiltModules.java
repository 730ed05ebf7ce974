/*
 * Registers PhoneEmailVerificationViewModel with Hilt through two Dagger modules. BindsModule puts
 * the instance into a String-keyed map of ViewModel. KeyModule puts the matching class-name string
 * into a set. Neither holder class can be built, since both constructors are private.
 */
package com.alrovik.ui.phone_email_verification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhoneEmailVerificationViewModel_HiltModules {
  private PhoneEmailVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alrovik.ui.phone_email_verification.PhoneEmailVerificationViewModel")
    public abstract ViewModel binds(PhoneEmailVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the @StringKey in BindsModule above, or the set entry and the map entry
      // will not match.
      return "com.alrovik.ui.phone_email_verification.PhoneEmailVerificationViewModel";
    }
  }
}
