/*
 * Declares the single method through which a TopProductsDetailsView receives its injected fields.
 */
package com.lorroza.android.analytics.ui.views.details;

public interface TopProductsDetailsView_GeneratedInjector {
  void injectTopProductsDetailsView(TopProductsDetailsView topProductsDetailsView);
}
