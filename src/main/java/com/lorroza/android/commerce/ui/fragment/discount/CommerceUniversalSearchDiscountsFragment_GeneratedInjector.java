/*
 * Declares one method that takes a CommerceUniversalSearchDiscountsFragment and injects that
 * fragment's members.
 */
package com.lorroza.android.commerce.ui.fragment.discount;

public interface CommerceUniversalSearchDiscountsFragment_GeneratedInjector {
  void injectCommerceUniversalSearchDiscountsFragment(
      CommerceUniversalSearchDiscountsFragment commerceUniversalSearchDiscountsFragment);
}
