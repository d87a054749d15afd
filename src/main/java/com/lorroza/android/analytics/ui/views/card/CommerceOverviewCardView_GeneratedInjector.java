/*
 * Declares the method Hilt calls to inject a CommerceOverviewCardView instance.
 */
package com.lorroza.android.analytics.ui.views.card;

public interface CommerceOverviewCardView_GeneratedInjector {
  void injectCommerceOverviewCardView(CommerceOverviewCardView commerceOverviewCardView);
}
