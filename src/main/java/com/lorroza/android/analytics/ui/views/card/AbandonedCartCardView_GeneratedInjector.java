/*
 * Declares the method Hilt calls to inject an AbandonedCartCardView instance.
 */
package com.lorroza.android.analytics.ui.views.card;

public interface AbandonedCartCardView_GeneratedInjector {
  void injectAbandonedCartCardView(AbandonedCartCardView abandonedCartCardView);
}
