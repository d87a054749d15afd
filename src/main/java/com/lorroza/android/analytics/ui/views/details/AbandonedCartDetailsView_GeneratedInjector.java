/*
 * Declares a single method that injects dependencies into an AbandonedCartDetailsView.
 */
package com.lorroza.android.analytics.ui.views.details;

public interface AbandonedCartDetailsView_GeneratedInjector {
  void injectAbandonedCartDetailsView(AbandonedCartDetailsView abandonedCartDetailsView);
}
