/*
 * Declares the one method that injects dependencies into a ProductsView.
 */
package com.lorroza.android.analytics.ui.views;

public interface ProductsView_GeneratedInjector {
  void injectProductsView(ProductsView view);
}
