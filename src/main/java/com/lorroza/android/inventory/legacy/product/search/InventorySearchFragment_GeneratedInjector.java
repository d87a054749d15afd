/*
 * Declares the hook that fills an InventorySearchFragment's injected dependencies.
 */
package com.lorroza.android.inventory.legacy.product.search;

public interface InventorySearchFragment_GeneratedInjector {
  void injectInventorySearchFragment(InventorySearchFragment inventorySearchFragment);
}
