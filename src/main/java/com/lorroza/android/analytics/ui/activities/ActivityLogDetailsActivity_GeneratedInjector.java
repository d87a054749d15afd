/*
 * Declares the one method Dagger uses to inject an ActivityLogDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface ActivityLogDetailsActivity_GeneratedInjector {
  public void injectActivityLogDetailsActivity(ActivityLogDetailsActivity activityLogDetailsActivity);
}
