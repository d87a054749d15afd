/*
 * Declares the method that injects dependencies into an OverviewListView.
 */
package com.lorroza.android.analytics.ui.views;

public interface OverviewListView_GeneratedInjector {
  void injectOverviewListView(OverviewListView unused);
}
