/*
 * Hilt entry point that injects the fields of a TableToolbarView.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

public interface TableToolbarView_GeneratedInjector {
  void injectTableToolbarView(TableToolbarView tableToolbarView);
}
