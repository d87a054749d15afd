/*
 * Declares the one method Dagger uses to inject a SubscribersDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface SubscribersDetailsActivity_GeneratedInjector {
  public void injectSubscribersDetailsActivity(SubscribersDetailsActivity subscribersDetailsActivity);
}
