/*
 * Declares the method Hilt's generated component uses to inject this error fragment's fields.
 */
package com.lorroza.android.inventory.legacy.product.common.ui.dialog;

public interface ProductDetailsSaveErrorFragment_GeneratedInjector {
  void injectProductDetailsSaveErrorFragment(
      ProductDetailsSaveErrorFragment productDetailsSaveErrorFragment);
}
