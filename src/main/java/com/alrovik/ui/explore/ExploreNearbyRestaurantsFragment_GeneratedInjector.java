/*
 * Declares the method Dagger calls to inject dependencies into an
 * ExploreNearbyRestaurantsFragment.
 */
package com.alrovik.ui.explore;

public interface ExploreNearbyRestaurantsFragment_GeneratedInjector {
  void injectExploreNearbyRestaurantsFragment(
      ExploreNearbyRestaurantsFragment exploreNearbyRestaurantsFragment);
}
