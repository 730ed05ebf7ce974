/*
 * Declares the method Dagger calls to inject dependencies into an EditProfile instance.
 */
package com.alrovik.ui.edit_profile;

public interface EditProfile_GeneratedInjector {
  void injectEditProfile(EditProfile editProfile);
}
