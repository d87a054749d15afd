/*
 * Declares the single method a component implements to inject a
 * CommerceUniversalSearchInventoryFragment's members.
 */
package com.lorroza.android.inventory.ui.fragments;

public interface CommerceUniversalSearchInventoryFragment_GeneratedInjector {
  void injectCommerceUniversalSearchInventoryFragment(
      CommerceUniversalSearchInventoryFragment commerceUniversalSearchInventoryFragment);
}
