/*
 * Dagger injection entry point that fills the members of a SortRestaurant instance.
 */
package com.alrovik.ui.sort_restaurant;

public interface SortRestaurant_GeneratedInjector {
  void injectSortRestaurant(SortRestaurant sortRestaurant);
}
