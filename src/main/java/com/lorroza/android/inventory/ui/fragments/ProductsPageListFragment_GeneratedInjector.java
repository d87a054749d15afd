/*
 * Declares the hook through which the dependency graph injects dependencies into a
 * ProductsPageListFragment instance.
 */
package com.lorroza.android.inventory.ui.fragments;

public interface ProductsPageListFragment_GeneratedInjector {
  void injectProductsPageListFragment(ProductsPageListFragment productsPageListFragment);
}
