/*
 * Declares how a component injects dependencies into a Setting instance.
 */
package com.alrovik.ui.settings;

public interface Setting_GeneratedInjector {
  void injectSetting(Setting setting);
}
