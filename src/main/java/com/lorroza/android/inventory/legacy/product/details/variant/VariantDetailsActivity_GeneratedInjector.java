/*
 * Declares the one hook that injects a VariantDetailsActivity's dependencies.
 */
package com.lorroza.android.inventory.legacy.product.details.variant;

public interface VariantDetailsActivity_GeneratedInjector {
  void injectVariantDetailsActivity(VariantDetailsActivity variantDetailsActivity);
}
