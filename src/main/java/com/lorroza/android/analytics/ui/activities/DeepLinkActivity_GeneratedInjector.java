/*
 * Declares the one method a component uses to inject a DeepLinkActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface DeepLinkActivity_GeneratedInjector {
  void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity);
}
