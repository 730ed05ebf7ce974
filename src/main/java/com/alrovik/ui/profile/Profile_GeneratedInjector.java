/*
 * Declares the method through which Dagger injects a Profile instance.
 */
package com.alrovik.ui.profile;

public interface Profile_GeneratedInjector {
  void injectProfile(Profile profile);
}
