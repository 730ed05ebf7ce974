/*
 * Dagger factory that builds a new SortViewModel with no dependencies on each get call, while
 * create always returns one shared factory from the lazy holder class.
 */
package com.alrovik.ui.sort_restaurant;

import dagger.internal.Factory;

public final class SortViewModel_Factory implements Factory<SortViewModel> {
  @Override
  public SortViewModel get() {
    return newInstance();
  }

  public static SortViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortViewModel newInstance() {
    return new SortViewModel();
  }

  private static final class InstanceHolder {
    private static final SortViewModel_Factory INSTANCE = new SortViewModel_Factory();
  }
}
