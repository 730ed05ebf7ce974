/*
 * Declares the method that injects dependencies into a NewAddressFragment.
 */
package com.alrovik.ui.address_book;

public interface NewAddressFragment_GeneratedInjector {
  void injectNewAddressFragment(NewAddressFragment newAddressFragment);
}
