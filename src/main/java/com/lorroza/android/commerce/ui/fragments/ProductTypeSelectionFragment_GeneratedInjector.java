/*
 * Declares one method that a Dagger component implements to inject a
 * ProductTypeSelectionFragment's members.
 */
package com.lorroza.android.commerce.ui.fragments;

public interface ProductTypeSelectionFragment_GeneratedInjector {
  void injectProductTypeSelectionFragment(
      ProductTypeSelectionFragment productTypeSelectionFragment);
}
