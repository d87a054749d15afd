/*
 * Declares the single method through which Dagger injects a CommerceOverviewDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface CommerceOverviewDetailsActivity_GeneratedInjector {
  public void injectCommerceOverviewDetailsActivity(CommerceOverviewDetailsActivity commerceOverviewDetailsActivity);
}
