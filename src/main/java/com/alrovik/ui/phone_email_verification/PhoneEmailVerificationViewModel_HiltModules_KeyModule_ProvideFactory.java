/*
 * Exposes the PhoneEmailVerificationViewModel key string as a Factory<String>. create() returns
 * one shared instance, held lazily by InstanceHolder. Both get() and provide() call
 * KeyModule.provide() through a null check.
 */
package com.alrovik.ui.phone_email_verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneEmailVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhoneEmailVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Reading InstanceHolder.INSTANCE loads the holder class on first use, so every create() call
    // returns the same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhoneEmailVerificationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PhoneEmailVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneEmailVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
