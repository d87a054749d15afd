/*
 * Declares the one method Dagger uses to inject an AppFeedbackActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface AppFeedbackActivity_GeneratedInjector {
  public void injectAppFeedbackActivity(AppFeedbackActivity appFeedbackActivity);
}
