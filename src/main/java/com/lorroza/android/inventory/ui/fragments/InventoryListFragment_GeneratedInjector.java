/*
 * Declares the component method that injects an InventoryListFragment's members.
 */
package com.lorroza.android.inventory.ui.fragments;

public interface InventoryListFragment_GeneratedInjector {
  void injectInventoryListFragment(InventoryListFragment inventoryListFragment);
}
