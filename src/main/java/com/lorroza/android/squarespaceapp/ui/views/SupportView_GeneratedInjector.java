/*
 * Declares a single method that receives a SupportView to have its dependencies injected.
 */
package com.lorroza.android.squarespaceapp.ui.views;

public interface SupportView_GeneratedInjector {
  void injectSupportView(SupportView supportView);
}
