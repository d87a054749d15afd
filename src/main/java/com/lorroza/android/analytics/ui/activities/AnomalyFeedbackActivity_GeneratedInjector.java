/*
 * Declares the one method Dagger uses to inject an AnomalyFeedbackActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface AnomalyFeedbackActivity_GeneratedInjector {
  public void injectAnomalyFeedbackActivity(AnomalyFeedbackActivity anomalyFeedbackActivity);
}
