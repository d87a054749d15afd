/*
 * Declares one method that a Dagger component implements to inject a ProductVariantsListFragment's
 * members.
 */
package com.lorroza.android.commerce.ui.fragments;

public interface ProductVariantsListFragment_GeneratedInjector {
  void injectProductVariantsListFragment(
      ProductVariantsListFragment productVariantsListFragment);
}
