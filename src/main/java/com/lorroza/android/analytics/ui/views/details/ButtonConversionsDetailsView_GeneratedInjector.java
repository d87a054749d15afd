/*
 * Declares a single method that injects dependencies into a ButtonConversionsDetailsView.
 */
package com.lorroza.android.analytics.ui.views.details;

public interface ButtonConversionsDetailsView_GeneratedInjector {
  void injectButtonConversionsDetailsView(ButtonConversionsDetailsView buttonConversionsDetailsView);
}
