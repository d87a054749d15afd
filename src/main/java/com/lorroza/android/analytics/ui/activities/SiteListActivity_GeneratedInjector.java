/*
 * Declares the one method a component uses to inject a SiteListActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface SiteListActivity_GeneratedInjector {
  void injectSiteListActivity(SiteListActivity siteListActivity);
}
