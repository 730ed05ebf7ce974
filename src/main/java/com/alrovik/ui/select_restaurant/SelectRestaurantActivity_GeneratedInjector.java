/*
 * Declares how a component injects dependencies into a SelectRestaurantActivity.
 */
package com.alrovik.ui.select_restaurant;

public interface SelectRestaurantActivity_GeneratedInjector {
  void injectSelectRestaurantActivity(SelectRestaurantActivity selectRestaurantActivity);
}
