/*
 * Declares the one method Dagger uses to inject a TrafficAlertsPromoActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface TrafficAlertsPromoActivity_GeneratedInjector {
  public void injectTrafficAlertsPromoActivity(TrafficAlertsPromoActivity trafficAlertsPromoActivity);
}
