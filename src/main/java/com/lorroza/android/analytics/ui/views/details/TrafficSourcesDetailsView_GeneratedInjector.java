/*
 * Declares the single method through which a TrafficSourcesDetailsView receives its injected
 * fields.
 */
package com.lorroza.android.analytics.ui.views.details;

public interface TrafficSourcesDetailsView_GeneratedInjector {
  void injectTrafficSourcesDetailsView(TrafficSourcesDetailsView trafficSourcesDetailsView);
}
