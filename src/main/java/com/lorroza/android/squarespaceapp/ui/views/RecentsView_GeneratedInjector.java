/*
 * Declares a single method that receives a RecentsView to have its dependencies injected.
 */
package com.lorroza.android.squarespaceapp.ui.views;

public interface RecentsView_GeneratedInjector {
  void injectRecentsView(RecentsView recentsView);
}
