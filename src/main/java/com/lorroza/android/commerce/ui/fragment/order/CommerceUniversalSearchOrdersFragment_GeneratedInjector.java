/*
 * Declares the single injection entry point for CommerceUniversalSearchOrdersFragment instances.
 */
package com.lorroza.android.commerce.ui.fragment.order;

public interface CommerceUniversalSearchOrdersFragment_GeneratedInjector {
  void injectCommerceUniversalSearchOrdersFragment(
      CommerceUniversalSearchOrdersFragment commerceUniversalSearchOrdersFragment);
}
