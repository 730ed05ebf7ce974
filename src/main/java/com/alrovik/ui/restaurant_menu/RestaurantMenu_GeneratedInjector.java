/*
 * Declares how a component injects dependencies into a RestaurantMenu instance.
 */
package com.alrovik.ui.restaurant_menu;

public interface RestaurantMenu_GeneratedInjector {
  void injectRestaurantMenu(RestaurantMenu restaurantMenu);
}
