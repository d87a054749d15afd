/*
 * Declares the single method through which Dagger injects a TrafficOverviewDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface TrafficOverviewDetailsActivity_GeneratedInjector {
  public void injectTrafficOverviewDetailsActivity(TrafficOverviewDetailsActivity trafficOverviewDetailsActivity);
}
