/*
 * Declares the single method an injector component uses to fill the fields of a
 * ProductDetailsVisibilityFragment.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.visibility;

public interface ProductDetailsVisibilityFragment_GeneratedInjector {
  void injectProductDetailsVisibilityFragment(
      ProductDetailsVisibilityFragment productDetailsVisibilityFragment);
}
