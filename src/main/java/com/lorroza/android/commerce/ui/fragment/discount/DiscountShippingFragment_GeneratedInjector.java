/*
 * Declares one method that takes a DiscountShippingFragment and injects its members.
 */
package com.lorroza.android.commerce.ui.fragment.discount;

public interface DiscountShippingFragment_GeneratedInjector {
  void injectDiscountShippingFragment(DiscountShippingFragment discountShippingFragment);
}
