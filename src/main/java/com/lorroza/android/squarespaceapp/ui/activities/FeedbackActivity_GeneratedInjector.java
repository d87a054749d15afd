/*
 * Declares the method through which a FeedbackActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
