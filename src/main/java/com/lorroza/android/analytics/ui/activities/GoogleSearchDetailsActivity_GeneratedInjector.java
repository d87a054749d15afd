/*
 * Declares the one method Dagger uses to inject a GoogleSearchDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface GoogleSearchDetailsActivity_GeneratedInjector {
  public void injectGoogleSearchDetailsActivity(GoogleSearchDetailsActivity googleSearchDetailsActivity);
}
