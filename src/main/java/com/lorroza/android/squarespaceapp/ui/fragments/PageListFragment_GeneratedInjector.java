/*
 * Declares one method that injects a PageListFragment's dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface PageListFragment_GeneratedInjector {
  void injectPageListFragment(PageListFragment pageListFragment);
}
