/*
 * Hilt entry point that injects the fields of an ActivityLogToolbarView.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

public interface ActivityLogToolbarView_GeneratedInjector {
  void injectActivityLogToolbarView(ActivityLogToolbarView activityLogToolbarView);
}
