/*
 * Declares one method that injects a HomeFragment's dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
