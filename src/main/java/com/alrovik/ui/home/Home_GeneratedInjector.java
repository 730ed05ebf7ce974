/*
 * Declares the method Dagger calls to inject dependencies into a Home instance.
 */
package com.alrovik.ui.home;

public interface Home_GeneratedInjector {
  void injectHome(Home home);
}
