/*
 * Hilt entry point that injects the fields of an OverviewToolbarView.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

public interface OverviewToolbarView_GeneratedInjector {
  void injectOverviewToolbarView(OverviewToolbarView overviewToolbarView);
}
