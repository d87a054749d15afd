/*
 * Declares the single hook through which Dagger injects a VariantDetailsRootFragment's fields.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root;

public interface VariantDetailsRootFragment_GeneratedInjector {
  void injectVariantDetailsRootFragment(VariantDetailsRootFragment variantDetailsRootFragment);
}
