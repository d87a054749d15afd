/*
 * Declares a single method that injects dependencies into an AnomalyReportDetailsView.
 */
package com.lorroza.android.analytics.ui.views.details;

public interface AnomalyReportDetailsView_GeneratedInjector {
  void injectAnomalyReportDetailsView(AnomalyReportDetailsView anomalyReportDetailsView);
}
