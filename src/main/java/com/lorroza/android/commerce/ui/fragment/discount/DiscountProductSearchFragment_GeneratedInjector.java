/*
 * Declares one method that takes a DiscountProductSearchFragment and injects that fragment's
 * members.
 */
package com.lorroza.android.commerce.ui.fragment.discount;

public interface DiscountProductSearchFragment_GeneratedInjector {
  void injectDiscountProductSearchFragment(DiscountProductSearchFragment discountProductSearchFragment);
}
