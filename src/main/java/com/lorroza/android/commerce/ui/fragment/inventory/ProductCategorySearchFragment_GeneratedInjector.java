/*
 * Declares the single injection entry point for ProductCategorySearchFragment instances.
 */
package com.lorroza.android.commerce.ui.fragment.inventory;

public interface ProductCategorySearchFragment_GeneratedInjector {
  void injectProductCategorySearchFragment(ProductCategorySearchFragment productCategorySearchFragment);
}
