/*
 * Declares the one method Dagger uses to inject an AnomalyReportDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface AnomalyReportDetailsActivity_GeneratedInjector {
  public void injectAnomalyReportDetailsActivity(AnomalyReportDetailsActivity anomalyReportDetailsActivity);
}
