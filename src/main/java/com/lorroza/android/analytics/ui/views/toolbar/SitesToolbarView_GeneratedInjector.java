/*
 * Declares the hook through which Hilt injects a SitesToolbarView's fields.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

public interface SitesToolbarView_GeneratedInjector {
  void injectSitesToolbarView(SitesToolbarView sitesToolbarView);
}
