/*
 * Declares the method through which a SiteListActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface SiteListActivity_GeneratedInjector {
  void injectSiteListActivity(SiteListActivity siteListActivity);
}
