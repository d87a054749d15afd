/*
 * Declares the one method used to inject dependencies into the root fragment.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.root;

public interface ProductDetailsRootFragment_GeneratedInjector {
  void injectProductDetailsRootFragment(ProductDetailsRootFragment productDetailsRootFragment);
}
