/*
 * Declares the single method an injector component uses to fill the fields of a
 * ProductDetailsVariantListFragment.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist;

public interface ProductDetailsVariantListFragment_GeneratedInjector {
  void injectProductDetailsVariantListFragment(
      ProductDetailsVariantListFragment productDetailsVariantListFragment);
}
