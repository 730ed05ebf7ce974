/*
 * Declares the method through which Dagger injects a PhoneEmailVerification instance.
 */
package com.alrovik.ui.phone_email_verification;

public interface PhoneEmailVerification_GeneratedInjector {
  void injectPhoneEmailVerification(PhoneEmailVerification phoneEmailVerification);
}
