/*
 * Declares how a component injects dependencies into a SearchMenu.
 */
package com.alrovik.ui.search_menu;

public interface SearchMenu_GeneratedInjector {
  void injectSearchMenu(SearchMenu searchMenu);
}
