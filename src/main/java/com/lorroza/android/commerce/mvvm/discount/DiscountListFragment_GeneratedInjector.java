/*
 * Declares the injection call that fills a DiscountListFragment's injected members.
 */
package com.lorroza.android.commerce.mvvm.discount;

public interface DiscountListFragment_GeneratedInjector {
  void injectDiscountListFragment(DiscountListFragment discountListFragment);
}
