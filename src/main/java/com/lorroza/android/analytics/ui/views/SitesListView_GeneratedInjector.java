/*
 * Declares the hook through which Hilt injects a SitesListView's fields.
 */
package com.lorroza.android.analytics.ui.views;

public interface SitesListView_GeneratedInjector {
  void injectSitesListView(SitesListView sitesListView);
}
