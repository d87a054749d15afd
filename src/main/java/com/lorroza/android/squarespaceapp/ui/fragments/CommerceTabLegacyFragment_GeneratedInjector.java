/*
 * Declares the one method that injects dependencies into a CommerceTabLegacyFragment.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface CommerceTabLegacyFragment_GeneratedInjector {
  void injectCommerceTabLegacyFragment(CommerceTabLegacyFragment commerceTabLegacyFragment);
}
