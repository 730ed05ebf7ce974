/*
 * Declares the method that injects dependencies into a MainActivity.
 */
package com.alrovik.ui.base;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
