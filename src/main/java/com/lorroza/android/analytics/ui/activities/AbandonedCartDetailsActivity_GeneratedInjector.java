/*
 * Declares the one method Dagger uses to inject an AbandonedCartDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface AbandonedCartDetailsActivity_GeneratedInjector {
  public void injectAbandonedCartDetailsActivity(AbandonedCartDetailsActivity abandonedCartDetailsActivity);
}
