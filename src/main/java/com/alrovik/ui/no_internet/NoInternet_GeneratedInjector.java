/*
 * Declares the method Dagger calls to inject dependencies into a NoInternet instance.
 */
package com.alrovik.ui.no_internet;

public interface NoInternet_GeneratedInjector {
  void injectNoInternet(NoInternet noInternet);
}
