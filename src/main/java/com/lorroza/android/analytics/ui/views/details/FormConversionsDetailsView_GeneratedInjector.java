/*
 * Declares a single method that injects dependencies into a FormConversionsDetailsView.
 */
package com.lorroza.android.analytics.ui.views.details;

public interface FormConversionsDetailsView_GeneratedInjector {
  void injectFormConversionsDetailsView(FormConversionsDetailsView formConversionsDetailsView);
}
