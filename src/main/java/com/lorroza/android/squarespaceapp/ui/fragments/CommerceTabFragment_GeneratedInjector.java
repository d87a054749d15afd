/*
 * Declares one method that injects a CommerceTabFragment's dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface CommerceTabFragment_GeneratedInjector {
  void injectCommerceTabFragment(CommerceTabFragment commerceTabFragment);
}
