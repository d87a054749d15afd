/*
 * Declares the single method through which Dagger injects a PopularContentDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface PopularContentDetailsActivity_GeneratedInjector {
  public void injectPopularContentDetailsActivity(PopularContentDetailsActivity popularContentDetailsActivity);
}
