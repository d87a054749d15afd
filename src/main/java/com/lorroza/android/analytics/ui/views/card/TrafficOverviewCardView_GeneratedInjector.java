/*
 * Declares a single method that injects dependencies into a TrafficOverviewCardView.
 */
package com.lorroza.android.analytics.ui.views.card;

public interface TrafficOverviewCardView_GeneratedInjector {
  void injectTrafficOverviewCardView(TrafficOverviewCardView trafficOverviewCardView);
}
