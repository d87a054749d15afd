/*
 * Declares a single method that injects dependencies into a CommerceOverviewDetailsView.
 */
package com.lorroza.android.analytics.ui.views.details;

public interface CommerceOverviewDetailsView_GeneratedInjector {
  void injectCommerceOverviewDetailsView(CommerceOverviewDetailsView commerceOverviewDetailsView);
}
