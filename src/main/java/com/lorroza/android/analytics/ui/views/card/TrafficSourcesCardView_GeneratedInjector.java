/*
 * Declares a single method that injects dependencies into a TrafficSourcesCardView.
 */
package com.lorroza.android.analytics.ui.views.card;

public interface TrafficSourcesCardView_GeneratedInjector {
  void injectTrafficSourcesCardView(TrafficSourcesCardView trafficSourcesCardView);
}
