/*
 * Declares one method that takes a VariantSheetFragment and injects into it.
 */
package com.lorroza.android.commerce.pos.variant;

public interface VariantSheetFragment_GeneratedInjector {
  void injectVariantSheetFragment(VariantSheetFragment variantSheetFragment);
}
