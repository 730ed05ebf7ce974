/*
 * Declares the method through which Dagger injects a RestaurantOffersFragment's fields.
 */
package com.alrovik.ui.offers;

public interface RestaurantOffersFragment_GeneratedInjector {
  void injectRestaurantOffersFragment(RestaurantOffersFragment restaurantOffersFragment);
}
