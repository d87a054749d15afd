/*
 * Declares one method that injects dependencies into a DiscountSheetFragment.
 */
package com.lorroza.android.commerce.pos.discount;

public interface DiscountSheetFragment_GeneratedInjector {
  void injectDiscountSheetFragment(DiscountSheetFragment discountSheetFragment);
}
