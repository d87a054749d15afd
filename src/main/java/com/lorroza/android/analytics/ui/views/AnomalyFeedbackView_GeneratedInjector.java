/*
 * Declares the method that injects dependencies into an AnomalyFeedbackView.
 */
package com.lorroza.android.analytics.ui.views;

public interface AnomalyFeedbackView_GeneratedInjector {
  void injectAnomalyFeedbackView(AnomalyFeedbackView unused);
}
