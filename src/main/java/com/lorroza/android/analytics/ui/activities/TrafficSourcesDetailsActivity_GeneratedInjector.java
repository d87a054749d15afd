/*
 * Declares the single method through which Dagger injects a TrafficSourcesDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface TrafficSourcesDetailsActivity_GeneratedInjector {
  public void injectTrafficSourcesDetailsActivity(TrafficSourcesDetailsActivity trafficSourcesDetailsActivity);
}
