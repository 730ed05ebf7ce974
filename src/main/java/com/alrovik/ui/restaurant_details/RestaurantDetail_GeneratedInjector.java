/*
 * Declares the single method a component uses to inject dependencies into a RestaurantDetail.
 */
package com.alrovik.ui.restaurant_details;

public interface RestaurantDetail_GeneratedInjector {
  void injectRestaurantDetail(RestaurantDetail restaurantDetail);
}
