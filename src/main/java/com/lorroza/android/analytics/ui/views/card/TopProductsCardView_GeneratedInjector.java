/*
 * Declares the method Hilt calls to inject a TopProductsCardView instance.
 */
package com.lorroza.android.analytics.ui.views.card;

public interface TopProductsCardView_GeneratedInjector {
  void injectTopProductsCardView(TopProductsCardView topProductsCardView);
}
