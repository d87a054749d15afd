/*
 * Declares the one method a component uses to inject a WelcomeActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
