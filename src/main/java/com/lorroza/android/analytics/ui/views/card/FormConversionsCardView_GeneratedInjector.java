/*
 * Declares the method Hilt calls to inject a FormConversionsCardView instance.
 */
package com.lorroza.android.analytics.ui.views.card;

public interface FormConversionsCardView_GeneratedInjector {
  void injectFormConversionsCardView(FormConversionsCardView formConversionsCardView);
}
