/*
 * Declares the one method a component uses to fill an organization fragment's injected fields.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization;

public interface ProductDetailsOrganizationFragment_GeneratedInjector {
  void injectProductDetailsOrganizationFragment(
      ProductDetailsOrganizationFragment fragmentComponent);
}
