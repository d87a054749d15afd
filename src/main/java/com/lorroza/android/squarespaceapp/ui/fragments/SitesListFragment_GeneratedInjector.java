/*
 * Declares one injection method taking a SitesListFragment to fill.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface SitesListFragment_GeneratedInjector {
  void injectSitesListFragment(SitesListFragment sitesListFragment);
}
