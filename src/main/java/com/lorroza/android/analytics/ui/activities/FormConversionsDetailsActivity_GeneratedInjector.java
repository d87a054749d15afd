/*
 * Declares the single method through which Dagger injects a FormConversionsDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface FormConversionsDetailsActivity_GeneratedInjector {
  public void injectFormConversionsDetailsActivity(FormConversionsDetailsActivity formConversionsDetailsActivity);
}
