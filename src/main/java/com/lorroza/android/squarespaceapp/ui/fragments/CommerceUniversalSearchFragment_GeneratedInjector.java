/*
 * Declares one method injecting a CommerceUniversalSearchFragment's dependencies, taking the
 * fragment instance.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface CommerceUniversalSearchFragment_GeneratedInjector {
  void injectCommerceUniversalSearchFragment(
      CommerceUniversalSearchFragment commerceUniversalSearchFragment);
}
