/*
 * Declares the injection hook that supplies dependencies to a ProductsToolbarView.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

public interface ProductsToolbarView_GeneratedInjector {
  void injectProductsToolbarView(ProductsToolbarView productsToolbarView);
}
