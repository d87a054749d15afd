/*
 * Declares one method that takes a DiscountDetailsFragment and injects its members.
 */
package com.lorroza.android.commerce.ui.fragment.discount;

public interface DiscountDetailsFragment_GeneratedInjector {
  void injectDiscountDetailsFragment(DiscountDetailsFragment discountDetailsFragment);
}
