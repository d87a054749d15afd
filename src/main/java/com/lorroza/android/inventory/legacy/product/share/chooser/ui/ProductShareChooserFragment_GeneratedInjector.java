/*
 * Declares a single entry point that takes a ProductShareChooserFragment and injects its members.
 */
package com.lorroza.android.inventory.legacy.product.share.chooser.ui;

public interface ProductShareChooserFragment_GeneratedInjector {
  void injectProductShareChooserFragment(ProductShareChooserFragment productShareChooserFragment);
}
