/*
 * Declares the one hook through which a DiscountsFragment receives its injected members.
 */
package com.lorroza.android.commerce.ui.fragment.discount;

public interface DiscountsFragment_GeneratedInjector {
  void injectDiscountsFragment(DiscountsFragment discountsFragment);
}
