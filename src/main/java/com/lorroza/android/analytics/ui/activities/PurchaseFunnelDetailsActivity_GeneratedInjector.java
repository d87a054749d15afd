/*
 * Declares the single method through which Dagger injects a PurchaseFunnelDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface PurchaseFunnelDetailsActivity_GeneratedInjector {
  public void injectPurchaseFunnelDetailsActivity(PurchaseFunnelDetailsActivity purchaseFunnelDetailsActivity);
}
