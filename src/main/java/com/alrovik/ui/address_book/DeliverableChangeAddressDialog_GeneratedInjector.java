/*
 * Declares the method that injects dependencies into a DeliverableChangeAddressDialog.
 */
package com.alrovik.ui.address_book;

public interface DeliverableChangeAddressDialog_GeneratedInjector {
  void injectDeliverableChangeAddressDialog(DeliverableChangeAddressDialog deliverableChangeAddressDialog);
}
