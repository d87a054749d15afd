/*
 * Lets a Hilt component inject the dependencies of a ReceiptFragment.
 */
package com.lorroza.android.commerce.pos.aftersale.receipt;

public interface ReceiptFragment_GeneratedInjector {
  void injectReceiptFragment(ReceiptFragment receiptFragment);
}
