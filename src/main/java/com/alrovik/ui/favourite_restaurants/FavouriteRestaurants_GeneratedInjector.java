/*
 * Declares the method Dagger calls to inject dependencies into a FavouriteRestaurants instance.
 */
package com.alrovik.ui.favourite_restaurants;

public interface FavouriteRestaurants_GeneratedInjector {
  void injectFavouriteRestaurants(FavouriteRestaurants favouriteRestaurants);
}
