/*
 * Declares the member-injection method that Hilt's generated component implements to populate this
 * confirmation fragment's injected fields.
 */
package com.lorroza.android.inventory.legacy.product.common.ui.dialog;

public interface ProductDetailsDiscardChangesConfirmationFragment_GeneratedInjector {
  void injectProductDetailsDiscardChangesConfirmationFragment(
      ProductDetailsDiscardChangesConfirmationFragment productDetailsDiscardChangesConfirmationFragment);
}
