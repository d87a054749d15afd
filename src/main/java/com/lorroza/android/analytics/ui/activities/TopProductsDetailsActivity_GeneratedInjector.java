/*
 * Declares the one method Dagger uses to inject a TopProductsDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface TopProductsDetailsActivity_GeneratedInjector {
  public void injectTopProductsDetailsActivity(TopProductsDetailsActivity topProductsDetailsActivity);
}
