/*
 * Declares a single method that receives a FeedbackView to have its dependencies injected.
 */
package com.lorroza.android.squarespaceapp.ui.views;

public interface FeedbackView_GeneratedInjector {
  void injectFeedbackView(FeedbackView feedbackView);
}
