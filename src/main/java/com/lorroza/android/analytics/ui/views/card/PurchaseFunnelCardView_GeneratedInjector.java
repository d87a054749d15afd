/*
 * Declares the method Hilt calls to inject a PurchaseFunnelCardView instance.
 */
package com.lorroza.android.analytics.ui.views.card;

public interface PurchaseFunnelCardView_GeneratedInjector {
  void injectPurchaseFunnelCardView(PurchaseFunnelCardView purchaseFunnelCardView);
}
