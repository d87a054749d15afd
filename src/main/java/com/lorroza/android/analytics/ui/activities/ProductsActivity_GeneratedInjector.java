/*
 * Declares the method through which dependencies are injected into a ProductsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface ProductsActivity_GeneratedInjector {
  void injectProductsActivity(ProductsActivity productsActivity);
}
