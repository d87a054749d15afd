/*
 * Declares the method Hilt's generated component implements to fill this fragment's injected
 * fields.
 */
package com.lorroza.android.inventory.legacy.product.common.ui.dialog;

public interface ProductDetailsDeleteConfirmationFragment_GeneratedInjector {
  void injectProductDetailsDeleteConfirmationFragment(
      ProductDetailsDeleteConfirmationFragment productDetailsDeleteConfirmationFragment);
}
