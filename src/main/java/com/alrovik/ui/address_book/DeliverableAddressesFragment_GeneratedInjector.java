/*
 * Declares the method that injects dependencies into a DeliverableAddressesFragment.
 */
package com.alrovik.ui.address_book;

public interface DeliverableAddressesFragment_GeneratedInjector {
  void injectDeliverableAddressesFragment(DeliverableAddressesFragment deliverableAddressesFragment);
}
