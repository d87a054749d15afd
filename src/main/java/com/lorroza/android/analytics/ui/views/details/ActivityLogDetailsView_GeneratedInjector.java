/*
 * Declares a single method that injects dependencies into an ActivityLogDetailsView.
 */
package com.lorroza.android.analytics.ui.views.details;

public interface ActivityLogDetailsView_GeneratedInjector {
  void injectActivityLogDetailsView(ActivityLogDetailsView activityLogDetailsView);
}
