/*
 * Declares the method Dagger calls to inject dependencies into an ExploreTab instance.
 */
package com.alrovik.ui.explore;

public interface ExploreTab_GeneratedInjector {
  void injectExploreTab(ExploreTab exploreTab);
}
