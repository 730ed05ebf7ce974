/*
 * Declares the method Dagger calls to inject dependencies into an ExploreCategoryFragment.
 */
package com.alrovik.ui.explore;

public interface ExploreCategoryFragment_GeneratedInjector {
  void injectExploreCategoryFragment(ExploreCategoryFragment exploreCategoryFragment);
}
