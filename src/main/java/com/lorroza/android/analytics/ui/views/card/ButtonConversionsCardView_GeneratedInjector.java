/*
 * Declares the method Hilt calls to inject a ButtonConversionsCardView instance.
 */
package com.lorroza.android.analytics.ui.views.card;

public interface ButtonConversionsCardView_GeneratedInjector {
  void injectButtonConversionsCardView(ButtonConversionsCardView buttonConversionsCardView);
}
