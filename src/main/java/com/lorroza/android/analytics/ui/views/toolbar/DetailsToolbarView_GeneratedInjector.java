/*
 * Hilt entry point that injects the fields of a DetailsToolbarView.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

public interface DetailsToolbarView_GeneratedInjector {
  void injectDetailsToolbarView(DetailsToolbarView detailsToolbarView);
}
