/*
 * Declares the single method through which a PurchaseFunnelDetailsView receives its injected
 * fields.
 */
package com.lorroza.android.analytics.ui.views.details;

public interface PurchaseFunnelDetailsView_GeneratedInjector {
  void injectPurchaseFunnelDetailsView(PurchaseFunnelDetailsView purchaseFunnelDetailsView);
}
