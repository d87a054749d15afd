/*
 * Declares the hook that fills an InventorySearchActivity's injected dependencies.
 */
package com.lorroza.android.inventory.legacy.product.search;

public interface InventorySearchActivity_GeneratedInjector {
  void injectInventorySearchActivity(InventorySearchActivity inventorySearchActivity);
}
