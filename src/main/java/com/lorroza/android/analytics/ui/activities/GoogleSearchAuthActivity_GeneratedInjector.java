/*
 * Declares the one method Dagger uses to inject a GoogleSearchAuthActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface GoogleSearchAuthActivity_GeneratedInjector {
  public void injectGoogleSearchAuthActivity(GoogleSearchAuthActivity googleSearchAuthActivity);
}
