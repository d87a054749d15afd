/*
 * Declares the single method a component uses to inject dependencies into a tags fragment.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization.tag;

public interface ProductDetailsOrganizationTagsFragment_GeneratedInjector {
  void injectProductDetailsOrganizationTagsFragment(ProductDetailsOrganizationTagsFragment productDetailsOrganizationTagsFragment);
}
