/*
 * Declares the one method that injects a ProductDetailsActivity's dependencies.
 */
package com.lorroza.android.inventory.legacy.product.details;

public interface ProductDetailsActivity_GeneratedInjector {
  void injectProductDetailsActivity(ProductDetailsActivity productDetailsActivity);
}
