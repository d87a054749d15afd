/*
 * Declares the one method a component uses to inject an OverviewActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface OverviewActivity_GeneratedInjector {
  void injectOverviewActivity(OverviewActivity overviewActivity);
}
