/*
 * Declares the single method through which Dagger injects a GeographyOverviewDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface GeographyOverviewDetailsActivity_GeneratedInjector {
  public void injectGeographyOverviewDetailsActivity(GeographyOverviewDetailsActivity geographyOverviewDetailsActivity);
}
