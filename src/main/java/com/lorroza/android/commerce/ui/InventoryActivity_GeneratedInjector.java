/*
 * Declares a single method that injects members into an InventoryActivity.
 */
package com.lorroza.android.commerce.ui;

public interface InventoryActivity_GeneratedInjector {
  void injectInventoryActivity(InventoryActivity inventoryActivity);
}
