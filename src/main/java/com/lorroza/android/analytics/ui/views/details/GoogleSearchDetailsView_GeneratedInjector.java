/*
 * Declares a single method that injects dependencies into a GoogleSearchDetailsView.
 */
package com.lorroza.android.analytics.ui.views.details;

public interface GoogleSearchDetailsView_GeneratedInjector {
  void injectGoogleSearchDetailsView(GoogleSearchDetailsView googleSearchDetailsView);
}
