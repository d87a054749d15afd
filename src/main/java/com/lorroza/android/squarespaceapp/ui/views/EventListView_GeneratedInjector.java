/*
 * Declares a single method that receives an EventListView to have its dependencies injected.
 */
package com.lorroza.android.squarespaceapp.ui.views;

public interface EventListView_GeneratedInjector {
  void injectEventListView(EventListView eventListView);
}
