/*
 * Declares the one method a component uses to inject a StartupActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface StartupActivity_GeneratedInjector {
  void injectStartupActivity(StartupActivity startupActivity);
}
