/*
 * Declares a members-injection method taking an InventoryFragment, for a Dagger component to
 * implement.
 */
package com.lorroza.android.commerce.pos.inventory.list;

public interface InventoryFragment_GeneratedInjector {
  void injectInventoryFragment(InventoryFragment inventoryFragment);
}
