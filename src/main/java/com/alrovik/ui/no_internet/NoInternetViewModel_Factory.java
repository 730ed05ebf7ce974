/*
 * Supplies NoInternetViewModel, which takes no dependencies. One shared factory from
 * InstanceHolder serves every create() call, while get() still builds a new view model each time.
 */
package com.alrovik.ui.no_internet;

import dagger.internal.Factory;

public final class NoInternetViewModel_Factory implements Factory<NoInternetViewModel> {
  @Override
  public NoInternetViewModel get() {
    return newInstance();
  }

  public static NoInternetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoInternetViewModel newInstance() {
    return new NoInternetViewModel();
  }

  /**
   * The holder class defers building the single factory until the first create() call.
   */
  private static final class InstanceHolder {
    private static final NoInternetViewModel_Factory INSTANCE = new NoInternetViewModel_Factory();
  }
}
