/*
 * Declares the single method through which a PopularContentDetailsView receives its injected
 * fields.
 */
package com.lorroza.android.analytics.ui.views.details;

public interface PopularContentDetailsView_GeneratedInjector {
  void injectPopularContentDetailsView(PopularContentDetailsView popularContentDetailsView);
}
