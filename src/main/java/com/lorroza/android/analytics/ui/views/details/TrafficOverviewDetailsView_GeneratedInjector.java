/*
 * Declares the single method through which a TrafficOverviewDetailsView receives its injected
 * fields.
 */
package com.lorroza.android.analytics.ui.views.details;

public interface TrafficOverviewDetailsView_GeneratedInjector {
  void injectTrafficOverviewDetailsView(TrafficOverviewDetailsView trafficOverviewDetailsView);
}
