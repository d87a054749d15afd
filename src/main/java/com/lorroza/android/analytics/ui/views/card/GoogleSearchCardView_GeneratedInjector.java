/*
 * Declares the method Hilt calls to inject a GoogleSearchCardView instance.
 */
package com.lorroza.android.analytics.ui.views.card;

public interface GoogleSearchCardView_GeneratedInjector {
  void injectGoogleSearchCardView(GoogleSearchCardView googleSearchCardView);
}
