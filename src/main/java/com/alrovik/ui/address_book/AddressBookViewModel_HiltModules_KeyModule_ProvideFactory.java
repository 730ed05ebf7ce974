/*
 * Factory that exposes the KeyModule key string: get and provide both delegate to
 * KeyModule.provide and reject a null result through Preconditions. create returns one shared
 * instance held in a nested holder class, which the JVM initializes on its first use.
 */
package com.alrovik.ui.address_book;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressBookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddressBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddressBookViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddressBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressBookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
