/*
 * Declares the single method through which a component injects dependencies into a categories
 * fragment instance.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization.category;

public interface ProductDetailsOrganizationCategoriesFragment_GeneratedInjector {
  void injectProductDetailsOrganizationCategoriesFragment(ProductDetailsOrganizationCategoriesFragment productDetailsOrganizationCategoriesFragment);
}
