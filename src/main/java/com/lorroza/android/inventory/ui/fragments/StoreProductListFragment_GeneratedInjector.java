/*
 * Declares the component method that injects a StoreProductListFragment's members.
 */
package com.lorroza.android.inventory.ui.fragments;

public interface StoreProductListFragment_GeneratedInjector {
  void injectStoreProductListFragment(StoreProductListFragment storeProductListFragment);
}
