/*
 * Declares the single method through which Dagger injects a ButtonConversionsDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface ButtonConversionsDetailsActivity_GeneratedInjector {
  public void injectButtonConversionsDetailsActivity(ButtonConversionsDetailsActivity buttonConversionsDetailsActivity);
}
